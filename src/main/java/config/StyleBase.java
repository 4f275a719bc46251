/*
 * Plain class whose only member is an empty nested Holder class.
 */
package config;

public class StyleBase {
    public static final class Holder {
    }
}
