/*
 * A short explosion animation that Board adds for each removed cell. It steps through five
 * 16-pixel frames of a horizontal image strip, one frame per 100 ms tick, then flags itself
 * finished.
 */
package rich;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//爆破效果
public class ExplodeEffect extends Sprite {
  int frame;
  
  static Image image;
  static boolean imageLoaded;
  
  public ExplodeEffect(int paramInt1, int paramInt2, int paramInt3)
  {
    super(paramInt1, paramInt2, paramInt3);
    
    setTickInterval(100);
    x = paramInt1;
    y = paramInt2;
    // The static image is loaded by the first instance; if loading fails, the flag stays false and
    // a later instance tries again.
    if (!imageLoaded) {
      try
      {
        image = Image.createImage("/images/explode2.png");
        imageLoaded = true;
      }
      catch (Exception localException)
      {
    	  
      }
    }
  }
  
  public void update()
  {
    if (!isTickDue()) {
      return;
    }
    if (frame >= 4)
    {
      finish();
      return;
    }
    frame += 1;
  }
  
  public void draw()
  {
    int i = GameCanvas.graphics.getClipX();
    int j = GameCanvas.graphics.getClipY();
    int k = GameCanvas.graphics.getClipWidth();
    int m = GameCanvas.graphics.getClipHeight();
    GameCanvas.graphics.setClip(x, y, 16, 16);
    // Shifting the strip left by 16 * frame brings frame n under the 16 x 16 clip, e.g. frame 2
    // draws at x - 32. The caller's clip is restored afterwards.
    GameCanvas.graphics.drawImage(image, x - 16 * frame, y, Graphics.TOP | Graphics.LEFT);
    GameCanvas.graphics.setClip(i, j, k, m);
  }
  
  public void onHit(HitInfo paramHitInfo) {}
  
  public boolean collidesWith(Sprite paramSprite)
  {
    return false;
  }
}
