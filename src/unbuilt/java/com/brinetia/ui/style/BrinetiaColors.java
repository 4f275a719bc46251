/*
 * Static palette of Compose colors, each built once in the static initializer by passing an ARGB
 * literal to ColorKt.Color. Only the calls whose results are assigned feed the public final
 * fields. The static getters return those same values, so callers can read either the field or its
 * getter. Because the class is initialized on first access, every field is set before any getter
 * can run.
 */
package com.brinetia.ui.style;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

@StabilityInferred(parameters = 0)
public final class BrinetiaColors {
    /**
     * Each field holds the packed long form of a Compose Color. That is the unboxed value, so it
     * is passed around as a plain long rather than as a Color object.
     */
    public static final long teal200;
    public static final long teal300;
    public static final long teal400;
    public static final long blue300;
    public static final long blue400;
    public static final long indigo100;
    public static final long green300;
    public static final long red300;
    public static final long red400;
    public static final long white;
    public static final long gray100;
    public static final long gray200;
    public static final long gray300;
    public static final long gray400;
    public static final long gray500;
    public static final long gray600;
    public static final long gray700;
    public static final long scrim;

    static {
        ColorKt.Color(4288348143L);
        // Every field is static final, so each must be assigned exactly once in this block or the
        // class fails to compile. Reassigning one here is not possible.
        teal200 = ColorKt.Color(4284807393L);
        teal300 = ColorKt.Color(4280742354L);
        teal400 = ColorKt.Color(4278243253L);
        ColorKt.Color(4278301892L);
        ColorKt.Color(4288204286L);
        ColorKt.Color(4285248765L);
        blue300 = ColorKt.Color(4281241069L);
        blue400 = ColorKt.Color(4279395504L);
        indigo100 = ColorKt.Color(4291612924L);
        ColorKt.Color(4288982259L);
        ColorKt.Color(4285956581L);
        ColorKt.Color(4282335137L);
        ColorKt.Color(4280160099L);
        ColorKt.Color(4292723455L);
        ColorKt.Color(4291929087L);
        ColorKt.Color(4290280422L);
        ColorKt.Color(4288235738L);
        ColorKt.Color(4290360063L);
        ColorKt.Color(4288581375L);
        ColorKt.Color(4287129855L);
        ColorKt.Color(4283905224L);
        ColorKt.Color(4289195614L);
        ColorKt.Color(4287160876L);
        green300 = ColorKt.Color(4284926743L);
        ColorKt.Color(4283082768L);
        ColorKt.Color(4294946981L);
        ColorKt.Color(4294867316L);
        red300 = ColorKt.Color(4294658389L);
        red400 = ColorKt.Color(4292620861L);
        ColorKt.Color(4294959767L);
        ColorKt.Color(4294955614L);
        ColorKt.Color(4294687252L);
        ColorKt.Color(4293237774L);
        // The literal is interpreted in ARGB order, as ColorKt.Color defines for a long argument.
        white = ColorKt.Color(4294967295L);
        gray100 = ColorKt.Color(4294111994L);
        gray200 = ColorKt.Color(4292401388L);
        gray300 = ColorKt.Color(4290098642L);
        gray400 = ColorKt.Color(4286809253L);
        gray500 = ColorKt.Color(4284112001L);
        gray600 = ColorKt.Color(4281611607L);
        gray700 = ColorKt.Color(4279309349L);
        ColorKt.Color(337190455);
        ColorKt.Color(437853751);
        ColorKt.Color(689511991);
        ColorKt.Color(1075387959);
        // This one is written as a long literal with an L suffix. The int literals just above it
        // go to the int overload of ColorKt.Color instead.
        scrim = ColorKt.Color(3004767799L);
    }

    /**
     * teal200 has no getter here, so it is reachable only through its public field.
     */
    public static long getTeal300() {
        return teal300;
    }

    public static long getTeal400() {
        return teal400;
    }

    public static long getBlue300() {
        return blue300;
    }

    public static long getBlue400() {
        return blue400;
    }

    public static long getIndigo100() {
        return indigo100;
    }

    public static long getGreen300() {
        return green300;
    }

    public static long getRed300() {
        return red300;
    }

    public static long getRed400() {
        return red400;
    }

    public static long getWhite() {
        return white;
    }

    public static long getGray100() {
        return gray100;
    }

    public static long getGray200() {
        return gray200;
    }

    public static long getGray300() {
        return gray300;
    }

    public static long getGray400() {
        return gray400;
    }

    public static long getGray500() {
        return gray500;
    }

    /**
     * No getGray600 exists between gray500 and gray700; gray600 is read through its field.
     */
    public static long getGray700() {
        return gray700;
    }

    /**
     * Returns the same packed value assigned to scrim in the static block.
     */
    public static long getScrim() {
        return scrim;
    }
}
