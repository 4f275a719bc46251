package com.brinetia.ui.view.video

import java.io.Serializable

/**
 * No-op callback that ignores its boolean argument.
 */
internal class IgnoreBooleanLambda : Function1<Boolean, Unit>, Serializable {
    override fun invoke(value: Boolean) = Unit

    /**
     * Callers share one instance, since the callback holds no state.
     */
    companion object { val instance: Function1<Boolean, Unit> = IgnoreBooleanLambda() }
}
