/*
 * Abstract ExtBase subclass whose static initializer runs once when the class loads. It builds two
 * twelve-entry lists of month-name string resource IDs, the short names and the full names, each
 * ordered from January through December.
 */
package ui.listener;

import base.ExtBase;

import com.brinetia.hex.R;

import kotlin.collections.CollectionsKt;

abstract public class MonthNamesBase extends ExtBase {
    // Short and full month name string resources
    static {
        // Kotlin's listOf keeps the array's order, and both arrays list the months in the same
        // sequence, so any index picks the same month in either list.
        CollectionsKt.listOf(new Integer[]{R.string.common_jan, R.string.common_feb, R.string.common_mar, R.string.common_apr, R.string.common_may, R.string.common_jun, R.string.common_jul, R.string.common_aug, R.string.common_sep, R.string.common_oct, R.string.common_nov, R.string.common_dec});
        CollectionsKt.listOf(new Integer[]{R.string.common_full_jan, R.string.common_full_feb, R.string.common_full_mar, R.string.common_full_apr, R.string.common_full_may, R.string.common_full_jun, R.string.common_full_jul, R.string.common_full_aug, R.string.common_full_sep, R.string.common_full_oct, R.string.common_full_nov, R.string.common_full_dec});
    }
    public static final class Holder {
    }

}
