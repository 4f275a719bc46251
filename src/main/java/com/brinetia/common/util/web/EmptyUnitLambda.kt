/*
 * Supplies a private singleton function that returns Unit without side effects.
 */
package com.brinetia.common.util.web

// No-op callback
private object EmptyUnitLambda : () -> Unit {
    override fun invoke() {}
}
