package com.brinetia.common.util.web

import android.webkit.WebChromeClient
import android.webkit.WebView

class ProgressWebChromeClient: WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // Progress values other than 100 do nothing.
        when(newProgress){
            100 -> throw NullPointerException()
        }
    }
}
