package com.brinetia.hex.viewModel;

import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.ViewModel;

import kotlin.Pair;

public final class LayoutViewModel extends ViewModel {
    public String label;
    /**
     * Default size is 56 dp, stored as the raw Dp float.
     */
    public float size = Dp.constructor_impl(56);
    public boolean visible = true;
    /**
     * Scale is stored as fractions, so the default 0.2 equals 20 percent.
     */
    public Pair scale = new Pair(0.2f, 0.2f);

    public LayoutViewModel() {
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String value) {
        this.label = value;
    }

    public final float getSize() {
        return this.size;
    }

    public final void setSize(float value) {
        this.size = value;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    /**
     * Takes percentages. For example, setScale(50, 25) stores (0.5, 0.25).
     */
    public final void setScale(float px, float py) {
        this.scale = new Pair(px / 100.0f, py / 100.0f);
    }

    public final Pair getScale() {
        return this.scale;
    }

    public static final class Defaults {
    }
}
