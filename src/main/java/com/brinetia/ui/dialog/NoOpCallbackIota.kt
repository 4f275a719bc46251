package com.brinetia.ui.dialog

/**
 * No-op callback object; the null-buttons preview passes it as onCancel.
 */
internal object NoOpCallbackIota : () -> Unit {
    override fun invoke() {} // no-op
}
