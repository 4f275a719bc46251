/*
 * Negates the full height, giving an offset one height above.
 */
package com.brinetia.ui.view.text

internal object NegateIntMapper : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int = -fullHeight
}
