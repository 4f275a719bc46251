/*
 * Holds three app-wide typefaces, set together through setTypefaces, and hands them out by
 * Typeface style constant. Before they are set, it falls back to the platform defaults.
 */
package app.text

import android.graphics.Typeface

object TypefaceHolder {

    private var standardTypeface: Typeface? = null
    private var boldTypeface: Typeface? = null
    private var extraBoldTypeface: Typeface? = null

    fun setTypefaces(standard: Typeface, bold: Typeface, extraBold: Typeface) {
        standardTypeface = standard
        boldTypeface = bold
        extraBoldTypeface = extraBold
    }

    fun getTypeface(style: Int): Typeface {
        return when (style) {
            Typeface.NORMAL -> standardTypeface ?: Typeface.DEFAULT
            Typeface.BOLD -> boldTypeface ?: Typeface.DEFAULT_BOLD
            // ITALIC maps to the extra-bold slot, or DEFAULT_BOLD if unset. BOLD_ITALIC and any
            // other value take the standard face.
            Typeface.ITALIC -> extraBoldTypeface ?: Typeface.DEFAULT_BOLD
            else -> standardTypeface ?: Typeface.DEFAULT
        }
    }
    
}
