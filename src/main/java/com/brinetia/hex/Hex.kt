/*
 * Holds one process-wide event listener: subscribing replaces any earlier callback, and
 * unsubscribing clears it.
 */
package com.brinetia.hex

object Hex {

    interface OnEventCallback {
        fun onEvent(event: String)
    }

    internal var onEventCallback: OnEventCallback? = null

    fun subscribeToEvents(callback: OnEventCallback) {
        onEventCallback = callback
    }

    fun unsubscribeFromEvents() {
        onEventCallback = null
    }
}
