/*
 * Checks removal, compaction and the rising row on Boards of the game canvas's size that no game
 * loop ticks. board() builds them from bottom rows given as strings, and column() reads them back.
 * Only the shared canvas's sizes are used.
 */
package rich;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

// Board's own rules, on a board of the canvas's size that the game does not run.
public class BoardTest
{
  static GameCanvas canvas;
  
  @BeforeClass
  public static void start()
  {
    canvas = Phone.start().canvas;
  }
  
  static Board board(String... paramVarArgs)
  {
    Board localBoard = new Board(canvas.width, canvas.height, 0);
    Phone.layout(localBoard, paramVarArgs);
    return localBoard;
  }
  
  /**
   * Reads the bottom four cells of a column, top to bottom, as colour digits, so an empty cell
   * gives '0'.
   */
  static String column(Board paramBoard, int paramInt)
  {
    String str = "";
    for (int j = canvas.gridRows - 4; j < canvas.gridRows; j++) {
      str = str + paramBoard.getCell(paramInt, j).getColor();
    }
    return str;
  }
  
  @Test
  public void floodFillTakesOnlyTheOrthogonallyConnectedGroup()
  {
    Board localBoard = board("2.1", "11.", "21.", "111");
    // The six 1s linked to the bottom-middle cell go. The top 1 of column 2 touches only empties,
    // so it stays and slides into the emptied column 1.
    assertEquals(6, localBoard.removeAt(1, canvas.gridRows - 1, true));
    assertEquals("0022", column(localBoard, 0));
    assertEquals("0001", column(localBoard, 1));
    assertEquals(0, localBoard.removeAt(1, canvas.gridRows - 1, true));
  }
  
  @Test
  public void compactDropsEveryGapAndClosesNeighbouringEmptyColumns()
  {
    Board localBoard = board("1..3", "...", "2..4", "...5");
    localBoard.compact();
    assertEquals("0012", column(localBoard, 0));
    assertEquals("0345", column(localBoard, 1));
    assertEquals("0000", column(localBoard, 2));
    // No two neighbours share a colour, so no move is left; one more 1 above the other makes a
    // pair.
    assertFalse(localBoard.hasMoves);
    localBoard.getCell(0, canvas.gridRows - 3).setColor(1);
    localBoard.compact();
    assertEquals("0112", column(localBoard, 0));
    assertTrue(localBoard.hasMoves);
  }
  
  @Test
  public void addNewRowPushesCellsUpAndFillsTheBottom()
  {
    Board localBoard = board("3", "4");
    localBoard.getCell(0, 0).setColor(5);
    // Row 1 was empty, so moving it up leaves the top cell at 0.
    localBoard.addNewRow(0);
    assertEquals(0, localBoard.getCell(0, 0).getColor());
    assertEquals("034", column(localBoard, 0).substring(0, 3));
    for (int i = 0; i < canvas.gridCols; i++) {
      int j = localBoard.getCell(i, canvas.gridRows - 1).getColor();
      assertTrue(j >= 1 && j <= 5);
    }
  }
}
