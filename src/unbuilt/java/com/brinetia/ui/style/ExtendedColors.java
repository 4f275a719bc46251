/*
 * Immutable bundle of five packed Compose Color longs that extends a base color scheme with
 * secondary and tertiary background/content pairs and an onDark color. Equality, hashing and text
 * form delegate to Color's static helpers on the raw longs, so no Color objects are boxed. equals
 * and hashCode walk the fields in declaration order, keeping the two consistent.
 */
package com.brinetia.ui.style;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.Color;

@StabilityInferred(parameters = 0)
public final class ExtendedColors {
    public final long secondaryBackground;
    public final long secondaryOnBackground;
    public final long tertiaryBackground;
    public final long tertiaryOnBackground;
    public final long onDark;

    /**
     * Values are stored as given, with no checks. Argument order matters because all five are
     * plain longs: swapping two compiles silently.
     */
    public ExtendedColors(long secondaryBackground, long secondaryOnBackground, long tertiaryBackground,
            long tertiaryOnBackground, long onDark) {
        this.secondaryBackground = secondaryBackground;
        this.secondaryOnBackground = secondaryOnBackground;
        this.tertiaryBackground = tertiaryBackground;
        this.tertiaryOnBackground = tertiaryOnBackground;
        this.onDark = onDark;
    }

    public final long getSecondaryBackground() {
        return secondaryBackground;
    }

    public final long getSecondaryOnBackground() {
        return secondaryOnBackground;
    }

    public final long getTertiaryBackground() {
        return tertiaryBackground;
    }

    public final long getTertiaryOnBackground() {
        return tertiaryOnBackground;
    }

    public final long getOnDark() {
        return onDark;
    }

    /**
     * Color.toString_impl renders each packed long as a readable color description instead of a
     * raw number.
     */
    @Override
    public final String toString() {
        return "ExtendedColors(secondaryBackground=" + Color.toString_impl(secondaryBackground)
                + ", secondaryOnBackground=" + Color.toString_impl(secondaryOnBackground) + ", tertiaryBackground="
                + Color.toString_impl(tertiaryBackground) + ", tertiaryOnBackground="
                + Color.toString_impl(tertiaryOnBackground) + ", onDark=" + Color.toString_impl(onDark) + ")";
    }

    @Override
    public final int hashCode() {
        // Five-field 31-multiplier fold. If every color hashed to 1, the steps give 31, 992,
        // 30783, 954304, and finally 954305. Overflow wraps in int arithmetic.
        int i = Color.hashCode_impl(secondaryBackground) * 31;
        int i1 = (Color.hashCode_impl(secondaryOnBackground) + i) * 31;
        int i2 = (Color.hashCode_impl(tertiaryBackground) + i1) * 31;
        int i3 = (Color.hashCode_impl(tertiaryOnBackground) + i2) * 31;
        return Color.hashCode_impl(onDark) + i3;
    }

    @Override
    public final boolean equals(Object o) {
        // An identity match returns true without comparing the fields.
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof ExtendedColors)) {
            return false;
        }
        ExtendedColors other = (ExtendedColors) o;
        // Fields are compared in hashCode's order, and the first differing color returns false.
        if (!Color.equals_impl0(secondaryBackground, other.secondaryBackground)) {
            return false;
        }
        if (!Color.equals_impl0(secondaryOnBackground, other.secondaryOnBackground)) {
            return false;
        }
        if (!Color.equals_impl0(tertiaryBackground, other.tertiaryBackground)) {
            return false;
        }
        if (!Color.equals_impl0(tertiaryOnBackground, other.tertiaryOnBackground)) {
            return false;
        }
        if (!Color.equals_impl0(onDark, other.onDark)) {
            return false;
        }
        return true;
    }
}
