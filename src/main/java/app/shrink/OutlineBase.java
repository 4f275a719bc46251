/*
 * ShrinkLayout subclass adding only a Context constructor and an empty nested Holder class.
 */
package app.shrink;

import android.content.Context;

public class OutlineBase extends ShrinkLayout {
    public OutlineBase(Context context) {
        super(context);
    }

    public static final class Holder {
    }
}
