/*
 * Shows the size of a removed group as a number that floats upward for a few ticks and then
 * finishes. Digits are cut from one strip image, one 12-pixel glyph at a time, through a clip
 * window.
 */
package rich;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ScorePopup extends Sprite {
  int frame;
  
  static Image image;
  static boolean imageLoaded;
  int score;
  
  public ScorePopup(int paramInt1, int paramInt2, int paramInt3)
  {
    super(paramInt1, paramInt2, paramInt3);

    setTickInterval(350);
    x = paramInt1;
    y = paramInt2;
    score = paramInt3;
    if (!imageLoaded) {
      try
      {
        image = Image.createImage("/images/score12.png");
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
    // Each 350 ms tick raises the popup by the current frame count, 0 then 1 up to 7, so it climbs
    // 28 pixels in total before ending.
    if (frame >= 8)
    {
      finish();
      return;
    }
    y -= frame;
    frame += 1;
  }
  
  public void draw()
  {
    int i = GameCanvas.graphics.getClipX();
    int j = GameCanvas.graphics.getClipY();
    int k = GameCanvas.graphics.getClipWidth();
    int m = GameCanvas.graphics.getClipHeight();
    // E.g. a score of 12 gives the string /12: the slash uses glyph 0, the 1 uses glyph 2 and the
    // 2 uses glyph 3. For the 1, the image is shifted left 24 pixels under its clip.
    String str = "/" + Integer.toString(score);
    // glyphs in the image start at '/', 12 pixels each
    for (int i2 = 0; i2 < str.length(); i2++)
    {
      GameCanvas.graphics.setClip(x + i2 * 12, y, 12, 12);
      GameCanvas.graphics.drawImage(image, x + i2 * 12 - 12 * (str.charAt(i2) - '/'), y, Graphics.TOP | Graphics.LEFT);
      
      // The clip is restored after each glyph so the next one can set its own window.
      GameCanvas.graphics.setClip(i, j, k, m);
    }
  }
  
  public void onHit(HitInfo paramHitInfo) {}
  
  public boolean collidesWith(Sprite paramSprite)
  {
    return false;
  }
}
