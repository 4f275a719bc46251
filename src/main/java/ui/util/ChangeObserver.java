package ui.util;

import androidx.lifecycle.Observer;

//Observer whose onChanged always fails
public final class ChangeObserver implements Observer<Object> {

    /**
     * Has no state; every instance behaves the same.
     */
    public ChangeObserver() { }

    //Always throws a NullPointerException
    public final void onChanged(Object fromSource) {
        throw null;
    }

}
