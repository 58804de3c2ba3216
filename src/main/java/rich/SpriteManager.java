/*
 * Keeps live sprites in one Vector and draws them in insertion order. Each update pass drops any
 * sprite that reports finished instead of updating it.
 */
package rich;

import java.util.Vector;

class SpriteManager {
    Vector sprites;

    public SpriteManager() {
        sprites = new Vector();
    }

    void addSprite(Sprite sprite) {
        sprites.addElement(sprite);
    }

    void clearSprites() {
        sprites.removeAllElements();
    }

    void removeSprite(Sprite sprite) {
        sprites.removeElement(sprite);
    }

    void drawAll() {
        for (int i = 0; i < sprites.size(); i++)
            ((Sprite) sprites.elementAt(i)).draw();
    }

    void updateAll() {
        for (int i = 0; i < sprites.size(); i++) {
            Sprite sprite = (Sprite) sprites.elementAt(i);
            if (sprite.isFinished()) {
                // Stepping i back after removal stops the element that shifted into slot i from
                // being skipped.
                sprites.removeElementAt(i);
                i--;
            } else {
                sprite.update();
            }
        }
    }

    // 只检查第一个精灵，列表不为空时返回true
    boolean notifyOthers(Sprite sprite) {
        boolean collision = false;
        for (int i = 0; i < sprites.size(); i++) {
            // When the first element is the given sprite itself, isBlockedBy is not called, yet
            // true is still returned.
            if (sprites.elementAt(i) != sprite) {
                ((Sprite) sprites.elementAt(i)).isBlockedBy(sprite);
            }
            collision = true;
            break;
        }
        return collision;
    }
}
