package rich;

import java.util.Vector;

/////////////////////////////////////////////////////////////////////////////////////////////////////
///
/// 	Handle collision enabled Sprites. Takes care of updating
/// 	every task on the scene
/// 
/////////////////////////////////////////////////////////////////////////////////////////////////////
class TaskList {
	
  Vector tasks;

  public TaskList () {
    this.tasks = new Vector ();
  }
  
  void addTask (Sprite sprite) {
    this.tasks.addElement(sprite);
  }
  
  void clearTasks(){
    this.tasks.removeAllElements(); // optional, garbage collector should care
  }

  
  void removeTask (Sprite sprite) {
    // Removes only the first matching entry, so a sprite added twice stays listed once more.
    this.tasks.removeElement(sprite);
  }

  void drawAll () {
    Sprite tmpSprite;
    for (int i=0; i<this.tasks.size(); i++) {
      tmpSprite = (Sprite) tasks.elementAt(i);
      // This pass only draws; finished tasks stay listed until updateAll runs.
      tmpSprite.draw();
    }
  }


  /// Removes finished tasks and updates the remaining ones
  void updateAll () {
    Sprite tmpSprite;
    for (int i=0; i<this.tasks.size(); i++) {
      tmpSprite = (Sprite) tasks.elementAt(i);
      if (tmpSprite.isFinished()) {
	this.tasks.removeElementAt(i);
	// Step back because removeElementAt shifts later tasks down one slot; without it the task
	// after a removed one would be skipped this pass.
	i--;
      } else {
	tmpSprite.update();
      }
    }
  }


  /// Only the first task is checked against sprite; returns true if the list is not empty
  boolean notifyOthers (Sprite sprite) {
    int i;
    for (i=0; i<this.tasks.size(); i++) {
      if (tasks.elementAt(i) != sprite ) {
				((Sprite)tasks.elementAt(i)).isBlockedBy(sprite);
      }
      return true;
    }
    return false;
  }

}
