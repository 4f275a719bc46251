package com.brinetia.hex.view.compose.progress

internal object NegativeQuarterIntLambda : (Int) -> Int {
    /**
     * Negates before dividing, so Int.MIN_VALUE overflows and stays negative.
     */
    override fun invoke(p1: Int): Int = -p1 / 4
}
