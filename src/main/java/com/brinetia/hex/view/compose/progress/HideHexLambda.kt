/*
 * Wraps the activity's hideHex call as a no-argument function object.
 */
package com.brinetia.hex.view.compose.progress

import com.brinetia.hex.view.activity.HexActivity

internal class HideHexLambda(private val activity: HexActivity) : () -> Unit {
    override fun invoke() {
        activity.hideHex()
    }
}
