/*
 * Stores a hit's type, position and depth, widened to int.
 */
package rich;

class Hit {
    int type, x, depth;
    int y;

    public Hit(short x, short y, short depth, byte type) {
        this.depth = depth;
        this.type = type;
        this.x = x;
        this.y = y;
    }
}
