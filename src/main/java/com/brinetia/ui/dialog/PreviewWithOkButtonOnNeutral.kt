/*
 * Does nothing when invoked; previewWithOkButton passes it as onNeutral.
 */
package com.brinetia.ui.dialog

internal object PreviewWithOkButtonOnNeutral : () -> Unit {
    override fun invoke() {} // no-op
}
