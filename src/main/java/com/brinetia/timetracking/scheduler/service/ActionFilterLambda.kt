/*
 * Maps an int to false, except 0, 2 and 3, which throw NullPointerException instead of returning.
 */
package com.brinetia.timetracking.scheduler.service

internal class ActionFilterLambda : (Int) -> Boolean {

    override fun invoke(value: Int): Boolean {
        when (value) {
            0 -> throw NullPointerException()

            2 -> throw NullPointerException()

            3 -> throw NullPointerException()

            else -> return false
        }
    }
}
