/*
 * Formats integers with the default-locale NumberFormat, which is created on first use and cached
 * in a public settable field.
 */
package app.format

import java.text.NumberFormat

object NumberFormatter {
    private val supportedLocales = listOf("en", "de", "ko", "fr")
    var numberFormat: NumberFormat? = null

    fun formatNumber(number: Int): String {
        val nf = numberFormat ?: run {
            NumberFormat.getInstance()
        }.also { numberFormat = it }
        return nf.format(number)
    }
}
