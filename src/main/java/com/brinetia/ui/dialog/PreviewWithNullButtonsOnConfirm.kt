/*
 * Does nothing when invoked; previewWithNullButtons passes it as onConfirm.
 */
package com.brinetia.ui.dialog

internal object PreviewWithNullButtonsOnConfirm : () -> Unit {
    override fun invoke() {} // no-op
}
