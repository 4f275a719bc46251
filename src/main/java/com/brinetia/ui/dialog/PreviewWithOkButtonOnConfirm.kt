/*
 * Does nothing when invoked; previewWithOkButton passes it as onConfirm.
 */
package com.brinetia.ui.dialog

internal object PreviewWithOkButtonOnConfirm : () -> Unit {
    override fun invoke() {} // no-op
}
