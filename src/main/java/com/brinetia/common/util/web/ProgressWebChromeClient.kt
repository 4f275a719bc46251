/*
 * Supplies a WebChromeClient that receives page-load progress updates but ignores every value.
 */
package com.brinetia.common.util.web

import android.webkit.WebChromeClient
import android.webkit.WebView

class ProgressWebChromeClient: WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // No progress value does anything, 100 included.
        when(newProgress){
            100 -> Unit
        }
    }
}
