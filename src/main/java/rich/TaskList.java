package rich;

import java.util.Vector;

/////////////////////////////////////////////////////////////////////////////////////////////////////
///
/// 	Handle collision enabled DinamicSprites. Takes care of updating
/// 	every task on the scene
/// 
/////////////////////////////////////////////////////////////////////////////////////////////////////
class TaskList {
	
  Vector tasks;

  public TaskList () {
    this.tasks = new Vector ();
  }
  
  void addTask (Sprite dynsprite) {
    this.tasks.addElement(dynsprite);
  }
  
  void clearTasks(){
    this.tasks.removeAllElements(); // optional, garbage collector should care
  }

  
  void removeTask (Sprite dynsprite) {
    // Removes only the first matching entry, so a sprite added twice stays listed once more.
    this.tasks.removeElement(dynsprite);
  }

  void updateAll () {
    Sprite tmpSprite;
    for (int i=0; i<this.tasks.size(); i++) {
      tmpSprite = (Sprite) tasks.elementAt(i);
      // This pass only draws; finished tasks stay listed until pruneFinished runs.
      tmpSprite.draw();
    }
  }


  /// Removes finished tasks and updates the remaining ones
  void pruneFinished () {
    Sprite tmpSprite;
    for (int i=0; i<this.tasks.size(); i++) {
      tmpSprite = (Sprite) tasks.elementAt(i);
      if (tmpSprite.isFinished()) {
	this.tasks.removeElementAt(i);
	// Step back because removeElementAt shifts later tasks down one slot; without it the task
	// after a removed one would be skipped this pass.
	i--;
	tmpSprite = null;
      } else {
	tmpSprite.update();
      }
    }
  }


  /// Only the first task is checked against dynsprite; returns true if the list is not empty
  boolean notifyOthers (Sprite dynsprite) {
    int i;
    for (i=0; i<this.tasks.size(); i++) {
      if (tasks.elementAt(i) != dynsprite ) {
				((Sprite)tasks.elementAt(i)).isBlockedBy(dynsprite);
      }
      return true;
    }
    return false;
  }

}
