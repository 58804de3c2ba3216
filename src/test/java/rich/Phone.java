package rich;

import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

import static org.junit.Assert.assertTrue;

// Starts the game headless in MicroEmulator, once for each test JVM, and works it as the phone's keys do.
class Phone
{
  static MainGame game;
  
  static synchronized MainGame start()
  {
    if (game == null)
    {
      Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "rich.MainGame" });
      game = (MainGame)MIDletBridge.getCurrentMIDlet();
    }
    return game;
  }
  
  static void key(int paramInt)
  {
    game.canvas.keyPressed(game.canvas.getKeyCode(paramInt));
  }
  
  // Fires the command with this label on the current screen, as the soft keys' menu does.
  static void command(String paramString)
  {
    DisplayAccess localDisplayAccess = MIDletBridge.getMIDletAccess().getDisplayAccess();
    Enumeration localEnumeration = localDisplayAccess.getCurrentUI().getCommandsUI().elements();
    while (localEnumeration.hasMoreElements())
    {
      Command localCommand = ((CommandUI)localEnumeration.nextElement()).getCommand();
      if (localCommand.getLabel().equals(paramString))
      {
        localDisplayAccess.commandAction(localCommand, localDisplayAccess.getCurrent());
        return;
      }
    }
    throw new AssertionError("no command " + paramString);
  }
  
  static void waitFor(BooleanSupplier paramBooleanSupplier)
  {
    long l = System.currentTimeMillis() + 10000L;
    while (!paramBooleanSupplier.getAsBoolean())
    {
      assertTrue("timed out", System.currentTimeMillis() < l);
      sleep(10);
    }
  }
  
  static void sleep(int paramInt)
  {
    try
    {
      Thread.sleep(paramInt);
    }
    catch (InterruptedException localInterruptedException) {}
  }
  
  static Board board()
  {
    try
    {
      Field localField = GameCanvas.class.getDeclaredField("board");
      localField.setAccessible(true);
      return (Board)localField.get(game.canvas);
    }
    catch (Exception localException)
    {
      throw new AssertionError(localException);
    }
  }
  
  // Restarts at this level and waits until the new board has taken its first tick, so that a
  // layout set now holds until the level's next row.
  static Board newBoard(int paramInt)
  {
    final Board localBoard = board();
    game.canvas.levelIndex = paramInt;
    game.canvas.setState(4);
    waitFor(() -> board() != localBoard && board() != null && game.canvas.state == 0 && board().lastTickTime != 0L);
    return board();
  }
  
  // Empties the board, then sets its bottom rows, one character a cell: '.' is empty, '1' to '5' a
  // colour.
  static void layout(Board paramBoard, String... paramVarArgs)
  {
    int k = game.canvas.gridRows - paramVarArgs.length;
    for (int j = 0; j < game.canvas.gridRows; j++) {
      for (int i = 0; i < game.canvas.gridCols; i++) {
        paramBoard.getCell(i, j).setColor(j < k || i >= paramVarArgs[j - k].length() || paramVarArgs[j - k].charAt(i) == '.' ? 0 : paramVarArgs[j - k].charAt(i) - '0');
      }
    }
  }
}
