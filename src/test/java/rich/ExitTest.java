/*
 * Starts the shared game and waits until its canvas is shown. Then it fires the exit command and
 * checks that MicroEmulator no longer holds the game as a running MIDlet.
 */
package rich;

import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.*;

public class ExitTest
{
  @Test
  public void exitEndsTheMidlet()
  {
    MainGame localMainGame = Phone.start();
    Phone.waitFor(() -> localMainGame.display.getCurrent() == localMainGame.canvas);
    Phone.command(Strings.texts[0][4]);
    assertNull(MIDletBridge.getMIDletContext(localMainGame));
    assertNotSame(localMainGame, MIDletBridge.getCurrentMIDlet());
  }
}
