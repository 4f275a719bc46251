/*
 * Gives a shared do-nothing (Boolean) -> Unit, reached as the value property of the companion
 * named Instance.
 */
package com.brinetia.ui.view.video

import java.io.Serializable

internal class IgnoreBooleanHandler : Function1<Boolean, Unit>, Serializable {
    override fun invoke(value: Boolean) = Unit

    companion object Instance {
        val value: Function1<Boolean, Unit> = IgnoreBooleanHandler()
    }
}
