/*
 * Does nothing when invoked; previewWithButtons passes it as onConfirm.
 */
package com.brinetia.ui.dialog

internal object PreviewWithButtonsOnConfirm : () -> Unit {
    override fun invoke() {} // no-op
}
