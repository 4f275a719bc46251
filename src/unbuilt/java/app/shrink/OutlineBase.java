package app.shrink;

/**
 * Adds only a static Holder to ShrinkLayout and stays open for subclassing.
 */
public class OutlineBase extends ShrinkLayout {
    public static final class Holder {
    }
}
