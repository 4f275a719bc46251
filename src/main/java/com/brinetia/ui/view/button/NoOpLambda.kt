/*
 * A shared do-nothing () -> Unit, usable wherever a callback is required.
 */
package com.brinetia.ui.view.button

internal object NoOpLambda : () -> Unit {
  override fun invoke() {
  }
}
