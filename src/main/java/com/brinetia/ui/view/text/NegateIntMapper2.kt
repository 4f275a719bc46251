package com.brinetia.ui.view.text

/**
 * Same as NegateIntMapper: 40 gives -40, above its place.
 */
internal object NegateIntMapper2 : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int = -fullHeight
}
