/*
 * A `() -> Unit` callback that does nothing when invoked.
 */
package com.brinetia.hex.util.web

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
