/*
 * Does nothing when invoked; previewWithButtons passes it as onNeutral.
 */
package com.brinetia.ui.dialog

internal object PreviewWithButtonsOnNeutral : () -> Unit {
    override fun invoke() {} // no-op
}
