/*
 * A sparkle animation that Board adds for each removed cell. Four copies of one image drift
 * diagonally outward, one pixel per 70 ms tick, until the frame count reaches 14 and the effect
 * finishes.
 */
package rich;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//星星闪烁效果
public class SparkleEffect
  extends Sprite
{
  int frame;
  
  static Image image;
  static boolean imageLoaded;
  
  public SparkleEffect(int paramInt1, int paramInt2, int paramInt3)
  {
    super(paramInt1, paramInt2, paramInt3);
    
    setTickInterval(70);
    
    x = paramInt1;
    y = paramInt2;
    // Loaded into the static field by the first instance; a failed load leaves the flag false so a
    // later instance retries.
    if (!imageLoaded) {
      try
      {
        image = Image.createImage("/images/sparke.png");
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
    if (frame >= 14)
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
    
    // Each copy is offset by frame on both axes, e.g. at frame 5 the copies sit at (x+5, y+5),
    // (x+5, y-5), (x-5, y+5) and (x-5, y-5), each clipped to 16 x 16.
    GameCanvas.graphics.setClip(x + frame, y + frame, 16, 16);
    GameCanvas.graphics.drawImage(image, x + frame, y + frame, Graphics.TOP | Graphics.LEFT);
    
    GameCanvas.graphics.setClip(x + frame, y - frame, 16, 16);
    GameCanvas.graphics.drawImage(image, x + frame, y - frame, Graphics.TOP | Graphics.LEFT);
    
    GameCanvas.graphics.setClip(x - frame, y + frame, 16, 16);
    GameCanvas.graphics.drawImage(image, x - frame, y + frame, Graphics.TOP | Graphics.LEFT);
    
    GameCanvas.graphics.setClip(x - frame, y - frame, 16, 16);
    GameCanvas.graphics.drawImage(image, x - frame, y - frame, Graphics.TOP | Graphics.LEFT);
    
    // The caller's clip is restored once, after all four copies.
    GameCanvas.graphics.setClip(i, j, k, m);
  }
  
  public void onHit(HitInfo paramHitInfo) {}
  
  public boolean collidesWith(Sprite paramSprite)
  {
    return false;
  }
}
