/*
 * Plays the one shared game through Phone as a player would: keys move the cursor and fire, menu
 * commands go through the current screen, and Phone.newBoard restarts at a chosen level. The game
 * thread acts on input later, so each check reads the canvas or live Board only after a waitFor on
 * its result.
 */
package rich;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

public class GameTest
{
  static GameCanvas canvas;
  
  @BeforeClass
  public static void start()
  {
    canvas = Phone.start().canvas;
    // Tests begin only once the opening states are over and state 0 is reached.
    Phone.waitFor(() -> canvas.state == 0);
  }
  
  /**
   * Pressing left and up once per column and row pins the cursor at (0, 0) against the edges, and
   * then the target is counted out.
   */
  static void moveTo(int paramInt1, int paramInt2)
  {
    for (int i = 0; i < canvas.gridCols; i++) {
      Phone.key(Canvas.LEFT);
    }
    for (int i = 0; i < canvas.gridRows; i++) {
      Phone.key(Canvas.UP);
    }
    for (int i = 0; i < paramInt1; i++) {
      Phone.key(Canvas.RIGHT);
    }
    for (int i = 0; i < paramInt2; i++) {
      Phone.key(Canvas.DOWN);
    }
  }
  
  static void fire()
  {
    Phone.key(Canvas.FIRE);
    // The key only sets a request for the game thread, so results are read once it clears.
    Phone.waitFor(() -> !canvas.fireRequested);
  }
  
  @Test
  public void cursorMovesOneCellAndStopsAtTheEdges()
  {
    Phone.newBoard(0);
    moveTo(0, 0);
    assertEquals(0, canvas.cursorCol);
    assertEquals(0, canvas.cursorRow);
    Phone.key(Canvas.RIGHT);
    Phone.key(Canvas.DOWN);
    assertEquals(1, canvas.cursorCol);
    assertEquals(1, canvas.cursorRow);
    moveTo(canvas.gridCols + 1, canvas.gridRows + 1);
    assertEquals(canvas.gridCols - 1, canvas.cursorCol);
    assertEquals(canvas.gridRows - 1, canvas.cursorRow);
  }
  
  @Test
  public void fireRemovesTheGroupDropsCellsAndClosesEmptyColumns()
  {
    Board localBoard = Phone.newBoard(0);
    int i = canvas.gridRows - 2;
    Phone.layout(localBoard, "3...", "112.");
    moveTo(0, i + 1);
    fire();
    // The two 1s score 2. The 3 drops to the bottom, and the emptied column 1 takes the 2 from
    // column 2.
    assertEquals(2, canvas.score);
    assertEquals(3, localBoard.getCell(0, i + 1).getColor());
    assertEquals(0, localBoard.getCell(0, i).getColor());
    assertEquals(2, localBoard.getCell(1, i + 1).getColor());
    assertEquals(0, localBoard.getCell(2, i + 1).getColor());
  }
  
  @Test
  public void fireOnAnEmptyOrLoneCellChangesNothing()
  {
    Board localBoard = Phone.newBoard(0);
    int i = canvas.gridRows - 1;
    Phone.layout(localBoard, "12..");
    moveTo(1, i);
    fire();
    moveTo(3, i);
    fire();
    assertEquals(0, canvas.score);
    assertEquals(1, localBoard.getCell(0, i).getColor());
    assertEquals(2, localBoard.getCell(1, i).getColor());
  }
  
  @Test
  public void rowsRiseAtTheLevelIntervalUntilTheTopRowFills()
  {
    Board localBoard = Phone.newBoard(8);
    int i = canvas.gridRows - 1;
    Phone.layout(localBoard, "3");
    long l = localBoard.lastTickTime;
    // At level 8 the new row pushes the 3 up no sooner than 800 ms after the recorded tick.
    Phone.waitFor(() -> localBoard.getCell(0, i - 1).getColor() == 3);
    assertTrue(localBoard.lastTickTime - l >= 800L);
    for (int j = 0; j < canvas.gridCols; j++) {
      assertTrue(localBoard.getCell(j, i).getColor() >= 1 && localBoard.getCell(j, i).getColor() <= 5);
    }
    assertFalse(localBoard.finished);
    // A filled cell in the top row makes the next rise end the board.
    localBoard.getCell(0, 0).setColor(1);
    Phone.waitFor(() -> localBoard.finished);
    int j = canvas.cursorCol;
    // A move that could happen is refused once the board is finished.
    Phone.key(canvas.cursorCol > 0 ? Canvas.LEFT : Canvas.RIGHT);
    assertEquals(j, canvas.cursorCol);
    assertEquals(0, canvas.state);
  }
  
  @Test
  public void clearingTheTargetStartsTheNextLevel()
  {
    Board localBoard = Phone.newBoard(0);
    for (int i = 0; i < canvas.gridCols; i++) {
      for (int j = 0; j < canvas.gridRows; j++) {
        localBoard.getCell(i, j).setColor(4);
      }
    }
    // With every cell colour 4, fire at the cursor takes the whole board, past level 0's target.
    fire();
    assertTrue(canvas.score > canvas.targetScores[0]);
    Phone.waitFor(() -> canvas.state == 8);
    // State 8 holds for over 1.5 s before level 1 starts afresh.
    long l = System.currentTimeMillis();
    Phone.waitFor(() -> canvas.levelIndex == 1 && canvas.state == 0 && Phone.board() != localBoard);
    assertTrue(System.currentTimeMillis() - l > 1500L);
    assertEquals(0, canvas.score);
    assertTrue(canvas.levelTimer.isRunning());
  }
  
  @Test
  public void restartGoesBackToLevelZero()
  {
    Board localBoard = Phone.newBoard(3);
    canvas.score = 7;
    Phone.command(Strings.texts[0][0]);
    Phone.waitFor(() -> canvas.state == 0 && Phone.board() != localBoard);
    assertEquals(0, canvas.levelIndex);
    assertEquals(0, canvas.score);
  }
  
  @Test
  public void helpAndAboutShowTheirTextAndOkReturns()
  {
    // For i = 2 and 3 the Form's title and text sit at 2i+2 and 2i+3, so 6 and 7, then 8 and 9;
    // texts[0][5] is OK.
    for (int i = 2; i <= 3; i++)
    {
      // Commands are looked up on the current screen, so the loop waits for the canvas first.
      Phone.waitFor(() -> canvas.isShown());
      Phone.command(Strings.texts[0][i]);
      Phone.waitFor(() -> canvas.display.getCurrent() instanceof Form);
      Form localForm = (Form)canvas.display.getCurrent();
      assertEquals(Strings.texts[0][2 * i + 2], localForm.getTitle());
      assertEquals(Strings.texts[0][2 * i + 3], ((StringItem)localForm.get(0)).getText());
      Phone.command(Strings.texts[0][5]);
      Phone.waitFor(() -> canvas.display.getCurrent() == canvas);
    }
  }
  
  @Test
  public void helpPausesTheGameUntilOk()
  {
    Phone.waitFor(() -> canvas.isShown());
    Phone.command(Strings.texts[0][2]);
    Phone.waitFor(() -> canvas.display.getCurrent() instanceof Form);
    // The frame count holds still for 300 ms under the help Form and grows again after OK.
    int i = canvas.frames;
    Phone.sleep(300);
    assertEquals(i, canvas.frames);
    Phone.command(Strings.texts[0][5]);
    Phone.waitFor(() -> canvas.frames > i);
  }
}
