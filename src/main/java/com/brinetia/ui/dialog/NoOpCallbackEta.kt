package com.brinetia.ui.dialog

/**
 * No-op callback object; the null-buttons preview passes it as onConfirm.
 */
internal object NoOpCallbackEta : () -> Unit {
    override fun invoke() {} // no-op
}
