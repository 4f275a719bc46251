/*
 * Does nothing when invoked; previewWithButtons passes it as onCancel.
 */
package com.brinetia.ui.dialog

internal object PreviewWithButtonsOnCancel : () -> Unit {
    override fun invoke() {} // no-op
}
