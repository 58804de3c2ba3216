/*
 * Defines the integer colour codes stored in board cells, with BLACK (0) meaning an empty cell,
 * and maps each code to a 0xRRGGBB value.
 */
package rich;

public class Colors
{
  public static final int BLACK = 0;
  public static final int RED = 1;
  public static final int GREEN = 2;
  public static final int BLUE = 3;
  public static final int YELLOW = 4;
  public static final int WHITE = 5;
  
  public Colors() {}
  
  public static int toRgb(int paramInt)
  {
    int i = 0;
    // Unknown codes fall through to 0, the same as BLACK; e.g. RED gives 0xFF0000.
    switch (paramInt)
    {
    case BLACK: 
      i = 0;
      break;
    case RED: 
      i = 16711680;
      break;
    case GREEN: 
      i = 65280;
      break;
    case BLUE: 
      i = 255;
      break;
    case YELLOW: 
      i = 16776960;
      break;
    case WHITE: 
      i = 16777215;
    }
    return i;
  }
}
