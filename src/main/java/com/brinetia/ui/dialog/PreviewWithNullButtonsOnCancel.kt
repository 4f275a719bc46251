/*
 * Does nothing when invoked; previewWithNullButtons passes it as onCancel.
 */
package com.brinetia.ui.dialog

internal object PreviewWithNullButtonsOnCancel : () -> Unit {
    override fun invoke() {} // no-op
}
