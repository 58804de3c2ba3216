package rich;

public class Cell {
    private int color;

    private int x;

    private int y;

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

    public boolean isPending () {
        return marked;
    }

    public boolean hasColor () {
        return (color != Colors.NONE);
    }

    public void setColor (int color) {
        this.color = color;
    }

    public void setMarked (boolean marked) {
        this.marked = marked;
    }

    public void unmark () {
        marked = false;
    }

}
