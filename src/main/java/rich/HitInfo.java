/*
 * Carries a position, a value and a kind for Sprite.onHit, widening its short and byte arguments
 * to int.
 */
package rich;

class HitInfo
{
  int value;
  int kind;
  int x;
  int y;
  
  public HitInfo(short paramShort1, short paramShort2, short paramShort3, byte paramByte)
  {
    value = paramShort3;
    kind = paramByte;
    
    x = paramShort1;
    y = paramShort2;
  }
}
