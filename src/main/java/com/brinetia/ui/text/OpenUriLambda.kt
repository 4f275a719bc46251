/*
 * Wraps a UriHandler as a string callback, delegating each call to openUri.
 */
package com.brinetia.ui.text

import androidx.compose.ui.platform.UriHandler

internal class OpenUriLambda(val uriHandler: UriHandler) : (String) -> Unit by {
    uriHandler.openUri(it)
}
