/*
 * A package-private immutable value that pairs an enabled flag with a clickable flag. It supports
 * value-based equality, a matching hash and a readable string form.
 */
package com.brinetia.ui.view.button;

final class ButtonState {

    public final boolean enabled;
    public final boolean clickable;

    public ButtonState(boolean enabled, boolean clickable) {
        this.enabled = enabled;
        this.clickable = clickable;
    }


    public final boolean getEnabled() {
        return this.enabled;
    }

    public final boolean getClickable() {
        return this.clickable;
    }

    @Override
    public final String toString() {
        return "ButtonState(enabled=" + this.enabled + ", clickable=" + this.clickable + ")";
    }

    @Override
    public final int hashCode() {
        // Each flag counts as 0 or 1, so only four hashes occur: 0, 1, 31 or 32. For example,
        // enabled=true and clickable=false gives 1*31+0 = 31.
        int result = (this.enabled ? 1 : 0);
        result = result*31 + (this.clickable ? 1 : 0);
        return result;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Rejects null and other types. Since the class is final, every match has the same two
        // fields to compare.
        if (!(other instanceof ButtonState)) return false;
        ButtonState that = (ButtonState) other;
        if (this.enabled != that.enabled) return false;
        if (this.clickable != that.clickable) return false;
        return true;
    }
}
