/*
 * The MIDlet entry point. Its constructor builds the soft-key commands from the Strings table,
 * creates the GameCanvas and starts its run loop on a new thread. As a result, the loop is already
 * running before startApp makes the canvas visible. commandAction routes the commands: restart
 * goes to the canvas, and exit ends the application. Help and about pause the game and show a form
 * whose OK command calls activate to return.
 */
package rich;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

// 游戏主类(MIDlet)
public class MainGame
  extends MIDlet
  implements CommandListener
{
  Display display;
  GameCanvas canvas;
  
  private Command restartCommand;
  private Command levelCommand;
  private Command exitCommand = new Command(Strings.texts[0][4], Command.EXIT, 99);
  private Command helpCommand;
  private Command okCommand;
  private Command aboutCommand;
  private Form helpForm;
  private Form aboutForm;
  
  Thread gameThread;
  
  public MainGame()
  {
    // Priority values passed here are restart 0, OK 1, help 2, about 3 and exit 99.
    restartCommand = new Command(Strings.texts[0][0], Command.SCREEN, 0);
    
    helpCommand = new Command(Strings.texts[0][2], Command.SCREEN, 2);
    
    aboutCommand = new Command(Strings.texts[0][3], Command.SCREEN, 3);
    
    okCommand = new Command(Strings.texts[0][5], Command.SCREEN, 1);
    
    display = Display.getDisplay(this);
    
    canvas = new GameCanvas(this.display);
    
    canvas.addCommand(this.restartCommand);
    canvas.addCommand(this.exitCommand);
    canvas.addCommand(aboutCommand);
    canvas.addCommand(helpCommand);
    canvas.setCommandListener(this);
    
    gameThread = new Thread(canvas);
    gameThread.start();
  }
  
  public void commandAction(Command paramCommand, Displayable paramDisplayable)
  {
    if (paramCommand == this.restartCommand)
    {
      canvas.restartGame();
    }
    else if (paramCommand == this.okCommand)
    {
      canvas.activate();
    }
    else if (paramCommand == helpCommand)
    {
      canvas.pause();
      showHelp();
    }
    else if (paramCommand == aboutCommand)
    {
      canvas.pause();
      showAbout();
    }
    else if (paramCommand == exitCommand)
    {
      try
      {
        // destroyApp(false) only runs canvas cleanup; notifyDestroyed then tells the platform the
        // MIDlet has ended.
        destroyApp(false);
        notifyDestroyed();
      }
      catch (Exception localException) {}
    }
  }
  
  public void destroyApp(boolean paramBoolean)
    throws MIDletStateChangeException
  {
    try
    {
      canvas.cleanup();
    }
    catch (Exception localException) {}
  }
  
  public void pauseApp()
  {
    // Pausing the MIDlet only sets the canvas's paused flag; startApp clears it again through
    // activate.
    canvas.pause();
  }

  void showHelp() {
    // The form is built on first use and then reused; the same OK command is attached each time it
    // is shown.
    if (helpForm == null) {
      helpForm = new Form(Strings.texts[0][6]);
      helpForm.append(Strings.texts[0][7]);
    }
    helpForm.addCommand(okCommand);
    helpForm.setCommandListener(this);
    display.setCurrent(helpForm);
  }

  void showAbout() {
    if (aboutForm == null) {
      aboutForm = new Form(Strings.texts[0][8]);
      aboutForm.append(Strings.texts[0][9]);
    }
    aboutForm.addCommand(okCommand);
    aboutForm.setCommandListener(this);
    display.setCurrent(aboutForm);
  }

  public void startApp() throws MIDletStateChangeException {
    canvas.activate();
  }

}
