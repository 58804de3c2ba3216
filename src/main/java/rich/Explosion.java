/*
 * Plays a short explosion animation: each due 600 ms tick advances frame, and once frame has
 * reached 4 the next due tick finishes the sprite. Drawing clips to a 16x16 square at the sprite
 * position and shifts the shared strip image left by 16 pixels per frame, so frame picks which
 * strip cell shows.
 */
package rich;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Explosion extends Sprite {

    int frame;
    /**
     * Shared by all explosions and loaded by the first constructor whose load succeeds.
     */
    static Image explosionImage = null;
    static boolean imageLoaded = false;


    public Explosion (int newX, int newY, int type) {
        super (newX, newY, type);
        // 每600毫秒切换一帧
        setTickInterval (600);
        x = newX;
        y = newY;

        // A failed load is swallowed and leaves imageLoaded false, so the next explosion tries
        // again.
        if (!imageLoaded) {
            try {
                // 载入图片
                explosionImage = Image.createImage ("/images/explode2.png");
                imageLoaded = true;
            } catch (Exception e) {
            }
        }
    }

    public void update () {
        if (!isTickDue ()) {
            return;
        }
        if (frame >= 4) {
            // 删掉精灵
            finish ();
            return;
        }
        frame++;

    }

    public void draw () {
        int cx = GameCanvas.graphics.getClipX ();
        int cy = GameCanvas.graphics.getClipY ();
        int cwidth = GameCanvas.graphics.getClipWidth ();
        int cheight = GameCanvas.graphics.getClipHeight ();
        GameCanvas.graphics.setClip (x, y, 16, 16);
        // Example: at frame 2 the strip is drawn at x - 32, so its pixels 32 to 47 fall inside the
        // clip.
        GameCanvas.graphics.drawImage (explosionImage, x - 16 * frame,
                y, Graphics.TOP | Graphics.LEFT);
        // Restoring the saved clip keeps later drawing from being confined to this square.
        GameCanvas.graphics.setClip (cx, cy, cwidth, cheight);
    }

    public boolean collidesWith (Sprite sprite) {
        return false;
    }

    public void onHit (HitInfo hit) {
    }
}
