/*
 * Runs the game: a Runnable Canvas whose run loop is a state machine that updates and draws
 * everything into an off-screen image, which paint then copies to the screen. The image's Graphics
 * and the sprite task list are static fields that Board and the effects draw into and get added
 * to. Keys move a cursor over the same 12-pixel grid that Board uses. The level advances when the
 * score exceeds a per-level target, and the board is rebuilt each time.
 */
package rich;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas
  extends Canvas
  implements Runnable
{
  Display display;
  int state;
  /**
   * Counts loop iterations; the cursor outline is drawn while frames / 10 is even, so it blinks
   * every 10 frames.
   */
  int frames;
  long timeStamp;
  long clock;
  private static final int MAX_LEVEL = 5;
  /**
   * Grid geometry computed with the same 12-pixel formula as Board, so the cursor lines up with
   * Board's cells.
   */
  int gridCols;
  int gridRows;
  int width;
  int height;
  int centerX;
  int centerY;
  int cellWidth;
  int cellHeight;
  int panelX;
  int boardX;
  int boardY;
  /**
   * Cursor cell, kept within 0..gridCols-1 and 0..gridRows-1 by keyPressed.
   */
  int cursorCol;
  int cursorRow;
  /**
   * Size of the last removed group, added to score.
   */
  int lastRemoved = 0;
  int score = 0;
  private Board board;
  boolean paused = false;
  Image buffer;
  Image handImage;
  /**
   * Drawing target for the off-screen buffer, used by every sprite's draw.
   */
  static Graphics graphics;
  /**
   * Holds the board and the effects; run calls updateAll and drawAll on it once per frame.
   */
  static TaskList sprites;
  Image logoImage;
  Image spareImage;
  long startTime;
  /**
   * Times the 2-second title screen, the level banner and the level-cleared message.
   */
  Countdown levelTimer;
  /**
   * Score the player must exceed to clear each level, e.g. 51 points clears level 0.
   */
  int[] targetScores = { 50, 100, 200, 400, 800, 1600, 3200, 6400, 120000 };
  int levelIndex;
  /**
   * Set by keyPressed on the UI thread and cleared by run after one removal.
   */
  boolean fireRequested;
  
  public GameCanvas(Display paramDisplay)
  {
    display = paramDisplay;
    
    width = getWidth();
    height = getHeight();
    
    centerY = (height / 2);
    centerX = (width / 2);
    
    gridCols = (width / 12);
    gridRows = (height / 12);
    
    cellWidth = 12;
    cellHeight = 12;
    
    boardX = ((width - cellWidth * gridCols) / 2);
    boardY = (height - cellHeight * gridRows - 1);
    
    fireRequested = false;
    
    board = new Board(width, height, levelIndex);
    cursorCol = (gridCols / 2);
    cursorRow = (gridRows / 2);
    
    // The static graphics must exist before any sprite draws, since Board and the effects reach it
    // through GameCanvas.graphics.
    buffer = Image.createImage(width, height);
    graphics = buffer.getGraphics();
    graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
    try
    {
      logoImage = Image.createImage("/images/conver2.png");
      handImage = Image.createImage("/images/hand.png");
      
      sprites = new TaskList();
    }
    catch (Exception localException) {}
    // Starts on the title screen; run switches to play once the 2-second timer below runs out.
    setState(10);
    
    sprites.addTask(board);
    
    levelTimer = new Countdown();
    levelTimer.start(2000);
    
    startTime = System.currentTimeMillis();
  }
  
  void cleanup() {}
  
  public synchronized void keyPressed(int paramInt)
  {
    // Fire only sets a flag, so the board is changed solely on the game thread.
    paramInt = getGameAction(paramInt);
    // Input is ignored once the board is finished, whether the level was lost or cleared.
    if ((board != null) && (!board.finished))
    {
      switch (paramInt)
      {
      case UP: 
        if (cursorRow > 0) {
          cursorRow -= 1;
        }
        break;
      case DOWN: 
        if (cursorRow < gridRows - 1) {
          cursorRow += 1;
        }
        break;
      case LEFT: 
        if (cursorCol > 0) {
          cursorCol -= 1;
        }
        break;
      case RIGHT: 
        if (cursorCol < gridCols - 1) {
          cursorCol += 1;
        }
        break;
      case FIRE: 
        fireRequested = true;
      }
      
    }
  }
  
  protected void paint(Graphics paramGraphics)
  {
    // Only copies the buffer; all drawing happens in run.
    paramGraphics.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
  }
  
  void pause()
  {
    paused = true;
  }
  
  /**
   * Called by startApp and by the OK command on the help and about forms to bring the canvas back.
   */
  void activate()
  {
    paused = false;
    display.setCurrent(this);
    
    repaint();
  }
  
  public void restartGame()
  {
    // State 4 makes the next loop iteration build a fresh level 0 board.
    levelIndex = 0;
    setState(4);
  }

boolean isBusy()
{
	  return  false ;
      
}
  
  // states: 0 playing, 4 start level, 8 level cleared, 10 title screen
  public void run()
  {
    while (true)
    {
      // Each iteration requests garbage collection and yields; while paused, it skips drawing and
      // repainting.
      System.gc();
      
      Thread.yield();
      if (paused) {
        continue;
      }
      frames++;
      switch (state)
      {
      case 0: 
        graphics.setColor(0);
        graphics.fillRect(0, 0, width - 1, height - 1);
        graphics.drawRect(boardX, boardY, width - 1 - boardX, height - 1 - boardY);
        if (fireRequested)
        {
          // The removal happens here on the game thread with clearing on, and the score grows by
          // the group size.
          lastRemoved = board.removeAt(cursorCol, cursorRow, true);
          score += lastRemoved;
          fireRequested = false;
        }
        sprites.updateAll();
        sprites.drawAll();
        
        graphics.setColor(16777215);
        if ((frames / 10 & 0x1) == 0) {
          graphics.drawRect(boardX + cellWidth * cursorCol, boardY + cellHeight * cursorRow, 11, 11);
        }
        graphics.drawImage(handImage, boardX + cellWidth * cursorCol + 5, boardY + cellHeight * cursorRow + 5, Graphics.TOP | Graphics.LEFT);
        
        graphics.setColor(255);
        graphics.fillRect(0, 0, width, Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL).getHeight());
        
        graphics.setColor(16711680);
        // The red bar's length is width * score / target, e.g. on a 176-pixel screen, 25 of 50
        // points fills 88 pixels.
        graphics.fillRect(0, 0, width * score / targetScores[levelIndex], Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL).getHeight());
        
        graphics.setColor(16777215);
        graphics.drawString(Strings.texts[0][12] + Integer.toString(score) + "/" + targetScores[levelIndex] + "  " + Strings.texts[0][13] + Integer.toString(levelIndex), centerX - Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL).stringWidth(Strings.texts[0][12]) / 2 - 30, 0, 0);
        // Exceeding the target finishes the board, which blocks input, and moves to the cleared
        // state with a 2-second message.
        if (score > targetScores[levelIndex])
        {
          board.finish();
          levelTimer.start(2000);
          setState(8);
          break;
        }
        // The level banner shows for 2 seconds after the level starts.
        if (levelTimer.isRunning())
        {
          graphics.setColor(255);
          graphics.fillRect(centerX - Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL).stringWidth(Strings.texts[0][13] + Integer.toString(levelIndex)) / 2 - 5, centerY - 5, Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL).stringWidth(Strings.texts[0][13] + Integer.toString(levelIndex)) + 10, Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL).getHeight() + 10);
          
          graphics.setColor(16777215);
          graphics.drawString(Strings.texts[0][13] + Integer.toString(levelIndex), centerX - Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL).stringWidth(Strings.texts[0][13] + Integer.toString(levelIndex)) / 2, centerY, Graphics.TOP | Graphics.LEFT);
        }
        // Board.update sets finished when the top row fills, so this shows the failure text. The
        // success path leaves the switch above before reaching here.
        if (board.finished)
        {
          graphics.setColor(255);
          graphics.fillRect(centerX - Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL).stringWidth(Strings.texts[0][10]) / 2 - 5, centerY - 5, Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL).stringWidth(Strings.texts[0][10]) + 10, Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL).getHeight() + 10);
          
          graphics.setColor(16777215);
          graphics.drawString(Strings.texts[0][10], centerX - Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL).stringWidth(Strings.texts[0][10]) / 2, centerY, Graphics.TOP | Graphics.LEFT);
        }
        break;
      case 8: 
        // After 2 seconds, the level index rises and state 4 builds the next board.
        if (levelTimer.isRunning())
        {
          graphics.setColor(16711935);
          graphics.fillRect(centerX - Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL).stringWidth("过关了!") / 2 - 5, centerY - 5, Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL).stringWidth("过关了!") + 10, Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL).getHeight() + 10);
          
          graphics.setColor(16777215);
          graphics.drawString(Strings.texts[0][11], centerX - Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL).stringWidth(Strings.texts[0][11]) / 2, centerY, Graphics.TOP | Graphics.LEFT);
        }
        else
        {
          levelIndex += 1;
          setState(4);
        }
        break;
      case 4: 
        board = null;
        score = 0;
        // Clearing the task list drops the old board and any running effects before the new board
        // is added.
        sprites.clearTasks();
        
        board = new Board(width, height, levelIndex);
        sprites.addTask(board);
        
        setState(0);
        
        // Restarting the timer shows the level banner for the first 2 seconds of play.
        levelTimer.start(2000);
        break;
      case 10: 
        // The logo is centred on a white screen until the startup timer runs out; then play begins
        // with a fresh 2-second banner.
        if (levelTimer.isRunning())
        {
          graphics.setColor(16777215);
          graphics.fillRect(0, 0, width, height);
          graphics.drawImage(logoImage, centerX - logoImage.getWidth() / 2, centerY - logoImage.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
        }
        else
        {
          setState(0);
          levelTimer.start(2000);
        }
        break;
      }
      repaint();
      // serviceRepaints returns only after the pending paint has copied this frame, so the next
      // iteration does not draw into the buffer while it is being shown.
      serviceRepaints();
    }
  }
  
  /**
   * Synchronized on this, the same monitor as keyPressed, because restartGame calls it from the
   * command callback rather than the game thread.
   */
  public void setState(int paramInt)
  {
    synchronized (this)
    {
      state = paramInt;
    }
  }
}
