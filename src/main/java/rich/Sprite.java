/*
 * Base for the board and the effects: it holds a position, a kind, a finished flag and a
 * per-sprite tick timer. Subclasses check the timer at the top of update so their logic runs at
 * their own rate.
 */
package rich;

abstract class Sprite
{
  int x;
  int y;
  int kind;
  long lastTickTime;
  int tickInterval;
  boolean finished;
  
  public Sprite(int paramInt1, int paramInt2, int paramInt3)
  {
    x = paramInt1;
    y = paramInt2;
    kind = paramInt3;
  }
  
  public abstract void update();
  
  public abstract void draw();
  
  public abstract void onHit(HitInfo paramHitInfo);
  
  public abstract boolean collidesWith(Sprite paramSprite);
  
  void finish()
  {
    // Only flags the sprite. GameCanvas drops it through sprites.updateAll.
    finished = true;
  }
  
  boolean isFinished()
  {
    return finished;
  }
  
  void setPosition(int paramInt1, int paramInt2)
  {
    x = paramInt1;
    y = paramInt2;
  }
  
  int getX()
  {
    return x;
  }
  
  int getY()
  {
    return y;
  }
  
  void setTickInterval(int paramInt)
  {
    tickInterval = paramInt;
  }
  
  int getTickInterval()
  {
    return tickInterval;
  }
  
  int getKind()
  {
    return kind;
  }
  
  boolean isBlockedBy(Sprite paramSprite)
  {
    // By default a sprite is blocked by nothing.
    return false;
  }
  
  // true once per tick interval
  boolean isTickDue()
  {
    // lastTickTime starts at 0, so the first call is due. After that it resets to the current time
    // rather than the due time, e.g. with interval 100 and a tick at 1000, a call at 1050 returns
    // false and one at 1120 returns true and starts the next interval from 1120.
    if (System.currentTimeMillis() - lastTickTime >= tickInterval)
    {
      lastTickTime = System.currentTimeMillis();
      return true;
    }
    return false;
  }
}
