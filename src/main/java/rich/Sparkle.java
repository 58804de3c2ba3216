/*
 * Animates four copies of a sparkle image moving diagonally outward from the start point: each due
 * 100 ms tick raises spread by one pixel until it reaches 14, and the next due tick then finishes
 * the sprite. Draw clips each copy to its own 16x16 square at one corner offset and then restores
 * the caller's clip. The image is loaded once into static fields shared by every sparkle.
 */
package rich;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sparkle extends Sprite {
    /**
     * Pixel offset of each copy from x and y on both axes; starts at 0.
     */
    int spread;
    static Image sparkleImage = null;
    static boolean imageLoaded = false;

    public Sparkle (int newX, int newY, int type) {
        super (newX, newY, type);
        // 产生一个精灵,每100毫秒更新一次
        setTickInterval (100);
        x = newX;
        y = newY;

        // A failed load is swallowed and imageLoaded stays false, so a later sparkle tries again.
        if (!imageLoaded) {
            try {
                // 载入图片
                sparkleImage = Image.createImage ("/images/sparke.png");
                imageLoaded = true;
            } catch (Exception e) {
            }
        }
    }

    public void update () {
        if (!isTickDue ()) {
            return;
        }
        // spread passes through 0 to 14, so fourteen due ticks move the copies and the fifteenth
        // removes the sprite.
        if (spread >= 14) {
            // 删掉精灵
            finish ();
            return;
        }
        spread++;

    }

    public void draw () {
        int cx = GameCanvas.graphics.getClipX ();
        int cy = GameCanvas.graphics.getClipY ();
        int cwidth = GameCanvas.graphics.getClipWidth ();
        int cheight = GameCanvas.graphics.getClipHeight ();
        // Example: with spread 5 the four copies sit at (x+5, y+5), (x+5, y-5), (x-5, y+5) and
        // (x-5, y-5).
        GameCanvas.graphics.setClip (x + spread, y + spread, 16,
                16);
        GameCanvas.graphics.drawImage (sparkleImage, x + spread,
                y + spread, Graphics.TOP | Graphics.LEFT);
        GameCanvas.graphics.setClip (x + spread, y - spread, 16,
                16);
        GameCanvas.graphics.drawImage (sparkleImage, x + spread,
                y - spread, Graphics.TOP | Graphics.LEFT);
        GameCanvas.graphics.setClip (x - spread, y + spread, 16,
                16);
        GameCanvas.graphics.drawImage (sparkleImage, x - spread,
                y + spread, Graphics.TOP | Graphics.LEFT);
        GameCanvas.graphics.setClip (x - spread, y - spread, 16,
                16);
        GameCanvas.graphics.drawImage (sparkleImage, x - spread,
                y - spread, Graphics.TOP | Graphics.LEFT);
        // Puts back the clip saved at the start so other drawing is unaffected.
        GameCanvas.graphics.setClip (cx, cy, cwidth, cheight);
    }

    public boolean collidesWith (Sprite sprite) {
        return false;
    }

    public void onHit (HitInfo hit) {
    }
}
