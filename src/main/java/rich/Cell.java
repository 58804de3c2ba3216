/*
 * Holds one grid cell's coordinates, color and a marked flag; a cell counts as filled whenever its
 * color differs from Colors.BLACK.
 */
package rich;

public class Cell {
    private int color;

    private int x;

    private int y;

    /**
     * Starts false; mark, clearMark and setState write it, and isMarked and getState both read it.
     */
    private boolean marked;

    public Cell (int newX, int newY, int newColor) {
        setColor (newColor);
        x = newX;
        y = newY;
    }

    public int getColor () {
        return color;
    }

    public boolean isMarked () {
        return marked;
    }

    public int getX () {
        return x;
    }

    public int getY () {
        return y;
    }

    public void mark () {
        marked = true;
    }

    public boolean getState () {
        return marked;
    }

    public boolean isFilled () {
        return (color != Colors.BLACK);
    }

    public void setColor (int color) {
        this.color = color;
    }

    public void setState (boolean marked) {
        this.marked = marked;
    }

    public void clearMark () {
        marked = false;
    }

}
