package rich;

abstract class Sprite
{
  int x;
  int y;
  int kind;
  /**
   * Starts at 0, so the first isTickDue call always returns true.
   */
  long lastTickTime;
  /**
   * Milliseconds between ticks, as tested by isTickDue.
   */
  int lifetime;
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
    // Only flags the sprite. GameCanvas drops it through sprites.pruneFinished.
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
  
  void setLifetime(int paramInt)
  {
    lifetime = paramInt;
  }
  
  int getLifetime()
  {
    return lifetime;
  }
  
  int getKind()
  {
    return kind;
  }
  
  boolean isBlockedBy(Sprite paramSprite)
  {
    return false;
  }
  
  // true once per lifetime interval
  boolean isTickDue()
  {
    // The next interval counts from when this tick fired, so any lateness in update calls delays
    // later ticks.
    if (System.currentTimeMillis() - lastTickTime >= lifetime)
    {
      lastTickTime = System.currentTimeMillis();
      return true;
    }
    return false;
  }
}
