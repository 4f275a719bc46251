/*
 * Does nothing when invoked; previewWithNullButtons passes it as onNeutral.
 */
package com.brinetia.ui.dialog

internal object PreviewWithNullButtonsOnNeutral : () -> Unit {
    override fun invoke() {} // no-op
}
