/*
 * Both settings are public fields that are read on every call, so a change takes effect from the
 * next fling or smooth-scroll request.
 */
package ui.scroll;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose fling velocity is divided by a configurable factor
 * and whose smooth scrolling can be switched off.
 */
public final class SmoothRecyclerView extends RecyclerView {

    /**
     * Starts at 0 and fling divides by it, so setFactor must supply a nonzero value before the
     * first fling.
     */
    public int factor;
    /**
     * Starts false, so smoothScrollBy ignores requests until it is enabled.
     */
    public boolean enableSmoothScroll;

    public SmoothRecyclerView(Context context) {
        super(context);
    }

    public final boolean getEnableSmoothScroll() {
        return enableSmoothScroll;
    }

    public final void setEnableSmoothScroll(boolean enable) {
        this.enableSmoothScroll = enable;
    }

    @Override
    public final boolean fling(int velocityX, int velocityY) {
        // Integer division truncates toward zero: with a factor of 3, a velocity of 1000 becomes
        // 333 and -1000 becomes -333.
        return super.fling(velocityX / this.factor, velocityY / this.factor);
    }

    @Override
    public final void smoothScrollBy(int dx, int dy) {
        if (this.enableSmoothScroll) {
            super.smoothScrollBy(dx, dy);
        }
    }

    public final void setFactor(int factor) {
        this.factor = factor;
    }
}
