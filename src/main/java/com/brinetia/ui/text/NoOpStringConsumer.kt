/*
 * Defines a file-private string callback that discards whatever value it receives.
 */
package com.brinetia.ui.text

private object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(value: String) {}

}
