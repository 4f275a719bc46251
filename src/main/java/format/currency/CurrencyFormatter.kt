/*
 * Formats integer cents as default-locale currency text with exactly two decimals, e.g. 1999
 * becomes 19.99 with the locale's currency symbol.
 */
package format.currency

import java.text.NumberFormat

object CurrencyFormatter {

    fun formatCents(cents: Int): String {
        return formatCurrency(cents / 100.00)
    }

    private fun formatCurrency(d: Double): String {
        val format = NumberFormat.getCurrencyInstance()
        format.maximumFractionDigits = 2
        format.minimumFractionDigits = 2
        format.minimumIntegerDigits = 1
        return format.format(d)
    }

}
