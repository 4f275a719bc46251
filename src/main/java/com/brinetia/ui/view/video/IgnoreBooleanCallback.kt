/*
 * One shared instance, reached through the companion, stands in wherever a (Boolean) -> Unit
 * callback is required.
 */
package com.brinetia.ui.view.video

import java.io.Serializable

/**
 * Callback that quietly ignores its argument.
 */
internal class IgnoreBooleanCallback : Function1<Boolean, Unit>, Serializable {
    override fun invoke(value: Boolean) = Unit

    companion object { val instance: Function1<Boolean, Unit> = IgnoreBooleanCallback() }
}
