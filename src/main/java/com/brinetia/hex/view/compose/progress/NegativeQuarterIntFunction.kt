/*
 * Returns minus a quarter of a height; for example, 10 gives -2.
 */
package com.brinetia.hex.view.compose.progress

internal object NegativeQuarterIntFunction : Function1<Int, Int> {
    override fun invoke(fullHeight: Int): Int = -fullHeight / 4
}
