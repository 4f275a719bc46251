/*
 * Wraps a fixed string as a function that returns it on every call.
 */
package com.brinetia.hex.view.compose.progress

internal class StringProviderLambda(private val value: String) : () -> String {
    override fun invoke(): String = value
}
