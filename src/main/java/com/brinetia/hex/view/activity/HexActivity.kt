package com.brinetia.hex.view.activity

/**
 * The least of HexActivity that the API layer needs: HexErrorHandler hides the overlay on error
 * 782, and RemoteConfigLoader is called with the activity. The full activity waits under
 * src/unbuilt/java and replaces this file.
 */
class HexActivity : UnityActivity() {

    fun hideHex() {
    }
}
