package ui.util;

//Class to perform standard null checks
public final class NullChecks {

    //Returns true when the given reference is null
     public static final boolean isNull(Object item) {
         // Empty strings, zero and empty collections all count as non-null here.
         return item == null;
     }
}
