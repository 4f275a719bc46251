/*
 * Another do-nothing () -> Unit singleton; its invoke returns without doing anything.
 */
package com.brinetia.ui.view.button

internal object NoOpLambdaUnit : () -> Unit {
  override fun invoke() {
  }
}
