package com.brinetia.ui.view.text

/**
 * Same as IntValueMapper: 40 gives 40, below its place.
 */
internal object IntValueMapper2 : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int = fullHeight
}
