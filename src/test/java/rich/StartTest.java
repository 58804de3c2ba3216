/*
 * Starts the game and checks that it opens in state 10 with its thread alive. It then reaches
 * state 0 more than 1.5 s after the canvas shows, at level 0 with score 0 and the level timer
 * running.
 */
package rich;

import org.junit.Test;

import static org.junit.Assert.*;

public class StartTest
{
  @Test
  public void showsTitleThenPlaysWithLevelBanner()
  {
    MainGame localMainGame = Phone.start();
    assertEquals(10, localMainGame.canvas.state);
    assertTrue(localMainGame.gameThread.isAlive());
    Phone.waitFor(() -> localMainGame.display.getCurrent() == localMainGame.canvas);
    long l = System.currentTimeMillis();
    Phone.waitFor(() -> localMainGame.canvas.state == 0);
    assertTrue(System.currentTimeMillis() - l > 1500L);
    assertTrue(localMainGame.canvas.levelTimer.isRunning());
    assertEquals(0, localMainGame.canvas.score);
    assertEquals(0, localMainGame.canvas.levelIndex);
  }
}
