/*
 * Abstract base class whose only member is an empty nested Holder class.
 */
package base;

public abstract class ExtBase {
    public static final class Holder {
    }

}
