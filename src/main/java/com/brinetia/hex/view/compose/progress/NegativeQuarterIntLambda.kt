/*
 * Negates, then divides by four, truncating toward zero: 7 yields -1.
 */
package com.brinetia.hex.view.compose.progress

internal object NegativeQuarterIntLambda : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int = -fullHeight / 4
}
