package ui.listener;

import base.ExtBase;

import com.brinetia.hex.R;

import kotlin.collections.CollectionsKt;

abstract public class MonthNamesBase extends ExtBase {
    // Short and full month name string resources
    static {
        // Both lists run January to December, so index i is month i + 1: index 0 is January and
        // index 11 is December. Keep the short and full lists in the same order so one index picks
        // either form of the same month.
        CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.string.common_jan), Integer.valueOf(R.string.common_feb), Integer.valueOf(R.string.common_mar), Integer.valueOf(R.string.common_apr), Integer.valueOf(R.string.common_may), Integer.valueOf(R.string.common_jun), Integer.valueOf(R.string.common_jul), Integer.valueOf(R.string.common_aug), Integer.valueOf(R.string.common_sep), Integer.valueOf(R.string.common_oct), Integer.valueOf(R.string.common_nov), Integer.valueOf(R.string.common_dec)});
        CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.string.common_full_jan), Integer.valueOf(R.string.common_full_feb), Integer.valueOf(R.string.common_full_mar), Integer.valueOf(R.string.common_full_apr), Integer.valueOf(R.string.common_full_may), Integer.valueOf(R.string.common_full_jun), Integer.valueOf(R.string.common_full_jul), Integer.valueOf(R.string.common_full_aug), Integer.valueOf(R.string.common_full_sep), Integer.valueOf(R.string.common_full_oct), Integer.valueOf(R.string.common_full_nov), Integer.valueOf(R.string.common_full_dec)});
    }
    public static final class Holder {
    }

}
