package shared;

//Container for nested holder classes
public final class Holders {

    /**
     * Both nested holders are empty and differ only by type.
     */
    public static final class SharedHolder {
    }

    public static final class ExtraHolder {
    }
}
