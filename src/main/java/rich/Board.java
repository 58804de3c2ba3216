/*
 * Holds the grid of coloured cells for one level and applies the match-removal rules to it. The
 * constructor sizes the grid from the canvas in 12-pixel cells, fills it with random colours and
 * calls compact so the cells settle. GameCanvas calls removeAt for the cell under the cursor.
 * removeAt flood-fills the same-coloured group, blanks it to BLACK and compacts again. On a timer
 * that depends on the level, update pushes a fresh random row in from the bottom, and draw paints
 * the grid into the shared off-screen graphics.
 */
package rich;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Board
  extends Sprite
{
  private int width;
  private int columns;
  private int rows;
  private int canvasWidth;
  private int canvasHeight;
  /**
   * Pixel origin of the grid: it is centred horizontally and sits one pixel above the bottom edge.
   * GameCanvas computes the same values to place its cursor.
   */
  int offsetX;
  int offsetY;
  /**
   * Number of cells visited by the current removeGroup pass; removeAt resets it and returns it as
   * the score for the move.
   */
  private int removedCount;
  /**
   * Set true by hasNeighborMatch whenever a cell has a same-coloured neighbour; compact resets it
   * and rescans.
   */
  public boolean hasMoves;
  public boolean gameOver;
  private Colors colorPalette;
  /**
   * Indexed [column][row]; row 0 is the top of the screen and row numbers grow downward.
   */
  private Cell[][] cells;
  /**
   * Indexed by colour code 1 to 5; slot 0 stays empty because BLACK cells are drawn as a filled
   * rectangle.
   */
  private Image[] cellImages;
  
  /**
   * Milliseconds between new rows, indexed by level: level 0 waits 15000 ms and level 1 waits
   * 10000 ms, with the wait shrinking as the level rises.
   */
  private final int[] levelDelays = {
    15000, 10000, 7000, 5000, 4000, 3000, 2000, 1000, 800, 600, 500, 400, 200,100 };
  
  public Board(int paramInt1, int paramInt2, int paramInt3)
  {
    // The canvas size is passed as the sprite position and the level as its kind.
    super(paramInt1, paramInt2, paramInt3);
    
    setTickInterval(levelDelays[paramInt3]);
    
    removedCount = 0;
    hasMoves = false;
    gameOver = false;
    
    Random localRandom = new Random();
    
    width = paramInt1;
    // Counts the whole 12-pixel cells that fit, e.g. a 176 x 208 canvas gives 14 columns and 17
    // rows, offsetX (176 - 168) / 2 = 4 and offsetY 208 - 204 - 1 = 3.
    columns = (paramInt1 / 12);
    rows = (paramInt2 / 12);
    
    canvasWidth = paramInt1;
    canvasHeight = paramInt2;
    
    offsetX = ((canvasWidth - 12 * columns) / 2);
    offsetY = (canvasHeight - 12 * rows - 1);
    
    cells = new Cell[columns][rows];
    
    // only the top two rows start filled
    for (int j = 0; j < rows; j++) {
      for (int i = 0; i < columns; i++)
      {
        // nextInt() % 5 lies in -4..4, so its absolute value plus 1 gives a colour from RED (1) to
        // WHITE (5), never BLACK.
        int k = 1 + Math.abs(localRandom.nextInt() % 5);
        if (j > 1) {
          k = Colors.BLACK;
        }
        cells[i][j] = new Cell(i, j, k);
      }
    }
    cellImages = new Image[6];
    // A failed load is swallowed, leaving that slot null.
    try
    {
      cellImages[1] = Image.createImage("/images/n1.png");
      cellImages[2] = Image.createImage("/images/n2.png");
      cellImages[3] = Image.createImage("/images/n3.png");
      cellImages[4] = Image.createImage("/images/n4.png");
      cellImages[5] = Image.createImage("/images/n5.png");
    }
    catch (Exception localException) {}
    // Compacting here lets the two filled rows fall to the bottom of each column and sets hasMoves
    // for the starting layout.
    compact();
  }
  
  public void draw()
  {
    for (int j = 0; j < rows; j++) {
      for (int i = 0; i < columns; i++) {
        // BLACK cells are painted as solid black squares; every other colour uses its tile image
        // at the cell's pixel position.
        if (getCell(i, j).getColor() == Colors.BLACK)
        {
          GameCanvas.graphics.setColor(0);
          GameCanvas.graphics.fillRect(offsetX + i * 12, offsetY + j * 12, 12, 12);
        }
        else
        {
          GameCanvas.graphics.drawImage(cellImages[getCell(i, j).getColor()], offsetX + i * 12, offsetY + j * 12, Graphics.TOP | Graphics.LEFT);
        }
      }
    }
  }
  
  public void update()
  {
    // The first call after construction is already due, since the tick timer starts at zero.
    if (!isTickDue()) {
      return;
    }
    // A filled cell in the top row means the stack has reached the ceiling. finish flags the
    // board, and GameCanvas then shows the failure message and ignores keys.
    for (int i = 0; i < columns; i++) {
      if (cells[i][0].getColor() != Colors.BLACK) {
        finish();
      }
    }
     // A row is added on every due tick, including the tick that finished the board.
     addNewRow(1);
  }
  
  public Cell getCell(int paramInt1, int paramInt2)
  {
    return cells[paramInt1][paramInt2];
  }
  
  /**
   * Returns true when the cell at (column, row) is not BLACK and at least one of its four
   * in-bounds orthogonal neighbours has the same colour. A true result also sets hasMoves, which
   * is how compact detects that a move remains.
   */
  private boolean hasNeighborMatch(int paramInt1, int paramInt2)
  {
    boolean found = false;
    
    int i = cells[paramInt1][paramInt2].getColor();
    if (i != Colors.BLACK)
    {
      if (paramInt1 < columns - 1) {
        if (cells[(paramInt1 + 1)][paramInt2].getColor() == i) {
          found = true;
        }
      }
      if (paramInt1 > 0) {
        if (cells[(paramInt1 - 1)][paramInt2].getColor() == i) {
          found = true;
        }
      }
      if (paramInt2 < rows - 1) {
        if (cells[paramInt1][(paramInt2 + 1)].getColor() == i) {
          found = true;
        }
      }
      if (paramInt2 > 0) {
        if (cells[paramInt1][(paramInt2 - 1)].getColor() == i) {
          found = true;
        }
      }
      if (found) {
        hasMoves = true;
      }
    }
    return found;
  }
  
  // flood fill over the connected cells of the same color
  private void removeGroup(int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean)
  {
    // Arguments are column, row, target colour and whether to clear. A cell that is out of range
    // or has a different colour ends that branch of the recursion.
    if ((paramInt1 < 0) || (paramInt1 >= columns) || (paramInt2 < 0) || (paramInt2 >= rows)) {
      return;
    }
    if (cells[paramInt1][paramInt2].getColor() != paramInt3) {
      return; 
    }
    // In counting mode (false) the mark stops a cell being counted twice. In clearing mode the
    // cell is set to BLACK below, so the colour test already stops revisits.
    if ((cells[paramInt1][paramInt2].isMarked()) && (!paramBoolean)) {
      return;
    }
    cells[paramInt1][paramInt2].mark();
    if (paramBoolean)
    {
      cells[paramInt1][paramInt2].setColor(Colors.BLACK);
      cells[paramInt1][paramInt2].clearMark();
    }
    // Each visited cell adds one to the count and spawns an explosion and a sparkle at its pixel
    // position; the recursion can go as deep as the group is large.
    removedCount += 1;
    if (removedCount > 0)
    {
      GameCanvas.sprites.addTask(new ExplodeEffect(offsetX + paramInt1 * 12, offsetY + paramInt2 * 12, 4));
      GameCanvas.sprites.addTask(new SparkleEffect(offsetX + paramInt1 * 12, offsetY + paramInt2 * 12, 4));
    }
    // Visits right, down, left and up in turn. E.g. entering a horizontal run of three reds at the
    // middle cell clears it, counts the right cell, then the left one, giving removedCount 3.
    removeGroup(paramInt1 + 1, paramInt2, paramInt3, paramBoolean);
    removeGroup(paramInt1, paramInt2 + 1, paramInt3, paramBoolean);
    removeGroup(paramInt1 - 1, paramInt2, paramInt3, paramBoolean);
    removeGroup(paramInt1, paramInt2 - 1, paramInt3, paramBoolean);
  }
  
  /**
   * Removes the group containing (column, row) and returns its size, or 0 when the cell has no
   * same-coloured neighbour, so a single cell can never be removed. With clear set, the cells turn
   * BLACK and compact closes the gaps. A ScorePopup showing the count is placed at the chosen
   * cell.
   */
  public int removeAt(int paramInt1, int paramInt2, boolean paramBoolean)
  {
    removedCount = 0;
    if (hasNeighborMatch(paramInt1, paramInt2))
    {
      // The colour is read before removeGroup, which turns the starting cell BLACK.
      int i = cells[paramInt1][paramInt2].getColor();
      removedCount = 0;
      removeGroup(paramInt1, paramInt2, i, paramBoolean);
      if (paramBoolean) {
        compact();
      }
      GameCanvas.sprites.addTask(new ScorePopup(offsetX + paramInt1 * 12, offsetY + paramInt2 * 12, removedCount));
    }
    return removedCount;
  }
  
  /**
   * Closes a gap at (column, row) by copying colour and state from each cell above into the one
   * below it, working from row up to row 1, then blanks row 0 to BLACK.
   */
  private void shiftColumnDown(int paramInt1, int paramInt2)
  {
    for (int i = paramInt2; i > 0; i--)
    {
      cells[paramInt1][i].setColor(cells[paramInt1][(i - 1)].getColor());
      cells[paramInt1][i].setState(cells[paramInt1][(i - 1)].getState());
    }
    cells[paramInt1][0].setColor(Colors.BLACK);
    cells[paramInt1][0].clearMark();
  }
  
  /**
   * Closes a gap at (column, row) by copying each cell from its right-hand neighbour up to the
   * last column, which is then blanked to BLACK.
   */
  private void shiftRowLeft(int paramInt1, int paramInt2)
  {
    for (int i = paramInt1; i < columns - 1; i++)
    {
      cells[i][paramInt2].setColor(cells[(i + 1)][paramInt2].getColor());
      cells[i][paramInt2].setState(cells[(i + 1)][paramInt2].getState());
    }
    cells[(columns - 1)][paramInt2].setColor(Colors.BLACK);
    cells[(columns - 1)][paramInt2].clearMark();
  }
  
  // removes empty columns, lets cells fall into gaps and checks for remaining moves
  public void compact()
  {
    // k counts the columns still in use; emptied columns are pushed past it to the right.
    int k = columns;
    for (int i = 0; i < k; i++)
    {
      boolean empty = true;
      for (int m = 0; m < rows; m++) {
        if (cells[i][m].isFilled()) {
          empty = false;
        }
      }
      // Shifting every row left pulls the next column into index i, so i-- re-examines the same
      // index and k-- stops the loop from rescanning columns that are now blank.
      if (empty)
      {
        for (int m = 0; m < rows; m++) {
          shiftRowLeft(i, m);
        }
        k--;
        i--;
      }
    }
    // Each column is scanned top to bottom, and every BLACK cell pulls the cells above it down by
    // one. After the pass, filled cells rest against the bottom. Marks left by a counting pass are
    // cleared on the way.
    for (int i = 0; i < k; i++) {
      for (int m = 0; m < rows; m++)
      {
        if (cells[i][m].getColor() == Colors.BLACK) {
          shiftColumnDown(i, m);
        }
        if (cells[i][m].isMarked()) {
          cells[i][m].clearMark();
        }
      }
    }
    // hasMoves starts false and only hasNeighborMatch sets it. The scan runs from the bottom row
    // upward and stops at the first matching pair.
    hasMoves = false;
    for (int i = 0; (i < k) && (!hasMoves); i++) {
      for (int m = rows - 1; (m > 0) && (!hasMoves); m--) {
        hasNeighborMatch(i, m);
      }
    }
  }
  
  /**
   * Scrolls the grid up by one row. Each row takes the Cell objects of the row below, the top
   * row's cells are dropped, and the bottom row gets new random colours from 1 to 5.
   */
  public void addNewRow(int paramInt)
  {
    Random localRandom = new Random();
    for (int j = 0; j < rows; j++) {
      for (int i = 0; i < columns; i++)
      {
        if (j < rows - 1) {
          cells[i][j] = cells[i][(j + 1)];
        }
        if (j == rows - 1)
        {
          paramInt = 1 + Math.abs(localRandom.nextInt() % 5);
          cells[i][j] = new Cell(i, j, paramInt);
        }
      }
    }
  }
  
  /**
   * The board takes no part in hits or collisions.
   */
  public void onHit(HitInfo paramHitInfo) {}
  
  public boolean collidesWith(Sprite paramSprite)
  {
    return false;
  }
}
