/*
 * Returns the full height unchanged, an offset one height below.
 */
package com.brinetia.ui.view.text

internal object IntValueMapper : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int = fullHeight
}
