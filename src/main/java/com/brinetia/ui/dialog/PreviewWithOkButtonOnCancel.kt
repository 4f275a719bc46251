/*
 * Does nothing when invoked; previewWithOkButton passes it as onCancel.
 */
package com.brinetia.ui.dialog

internal object PreviewWithOkButtonOnCancel : () -> Unit {
    override fun invoke() {} // no-op
}
