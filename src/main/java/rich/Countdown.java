/*
 * A one-shot timer: start records the current time and a duration in milliseconds, and isRunning
 * stays true until that many milliseconds have passed.
 */
package rich;

public class Countdown
{
  long startTime = System.currentTimeMillis();
  int duration;
  
  public Countdown() {}
  
  boolean isRunning()
  {
    if (System.currentTimeMillis() - startTime < duration) {
      return true;
    }
    return false;
  }
  
  void start(int paramInt)
  {
    duration = paramInt;
    startTime = System.currentTimeMillis();
  }
  
  int getDuration()
  {
    return duration;
  }
}
