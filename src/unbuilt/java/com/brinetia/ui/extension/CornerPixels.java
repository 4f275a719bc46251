/*
 * Immutable value object holding one packed CornerRadius long per corner of a rectangle. Equality,
 * hashing and text form all delegate to CornerRadius's static helpers, which work on the raw long
 * rather than a boxed CornerRadius, so no objects are allocated per corner. equals and hashCode
 * visit the corners in the same order (top-left, top-right, bottom-left, bottom-right), which
 * keeps them consistent: equal instances always produce equal hashes.
 */
package com.brinetia.ui.extension;

import androidx.compose.ui.geometry.CornerRadius;

final class CornerPixels {

    /**
     * Corner radius for top-left corner
     */
    public final long topLeft;

    /**
     * Corner radius for top-right corner
     */
    public final long topRight;

    /**
     * Corner radius for bottom-left corner
     */
    public final long bottomLeft;

    /**
     * Corner radius for bottom-right corner
     */
    public final long bottomRight;

    /**
     * Values are stored exactly as passed; no range or sign checks are made on the packed longs.
     */
    public CornerPixels(long topLeft, long topRight, long bottomLeft, long bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    public CornerPixels(long topLeft, long topRight, long bottomLeft, long bottomRight, int marker) {
        this(topLeft, topRight, bottomLeft, bottomRight);
    }

    public final long getTopLeft() {
        return topLeft;
    }

    public final long getTopRight() {
        return topRight;
    }

    public final long getBottomLeft() {
        return bottomLeft;
    }

    public final long getBottomRight() {
        return bottomRight;
    }

    /**
     * The labels use start/end names while the fields use left/right: topLeft prints as topStart,
     * topRight as topEnd, and so on.
     */
    @Override
    public final String toString() {
        return "CornerPixels(topStart=" + CornerRadius.toString_impl(topLeft) + ", topEnd="
                + CornerRadius.toString_impl(topRight) + ", bottomStart=" + CornerRadius.toString_impl(bottomLeft)
                + ", bottomEnd=" + CornerRadius.toString_impl(bottomRight) + ")";
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold: ((tl*31 + tr)*31 + bl)*31 + br. If every corner hashed to
        // 1, this gives 31, then 992, then 30783, and finally 30784. Overflow simply wraps in int
        // arithmetic.
        int i = CornerRadius.hashCode_impl(topLeft) * 31;
        int i1 = (CornerRadius.hashCode_impl(topRight) + i) * 31;
        int i2 = (CornerRadius.hashCode_impl(bottomLeft) + i1) * 31;
        return CornerRadius.hashCode_impl(bottomRight) + i2;
    }

    @Override
    public final boolean equals(Object o) {
        // An identity match returns immediately and skips the four comparisons.
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false without a
        // NullPointerException.
        if (!(o instanceof CornerPixels)) {
            return false;
        }
        CornerPixels other = (CornerPixels) o;
        // Corners are compared as packed values in hashCode's order, and the first mismatch
        // returns false.
        if (!CornerRadius.equals_impl0(topLeft, other.topLeft)) {
            return false;
        }
        if (!CornerRadius.equals_impl0(topRight, other.topRight)) {
            return false;
        }
        if (!CornerRadius.equals_impl0(bottomLeft, other.bottomLeft)) {
            return false;
        }
        if (!CornerRadius.equals_impl0(bottomRight, other.bottomRight)) {
            return false;
        }
        return true;
    }
}
