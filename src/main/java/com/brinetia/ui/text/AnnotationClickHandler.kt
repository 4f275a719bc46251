package com.brinetia.ui.text

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString

// Dispatches a click at the given text offset to the handler registered for each annotation tag
internal class AnnotationClickHandler(
    private val uriHandler: UriHandler,
    private val onLegalClick: (String) -> Unit,
    private val onClick: (String) -> Unit,
    private val text: AnnotatedString
) : (Int) -> Unit {
    /**
     * Every tag is checked, so overlapping url, legal and click annotations at one offset all
     * fire. Only the first annotation of each tag is used.
     */
    override fun invoke(offset: Int) {
        listOf(
            "url" to OpenUriLambda(uriHandler),
            "legal" to onLegalClick,
            "click" to onClick
        ).forEach { (tag, action) ->
            text.getStringAnnotations(tag, offset, offset).firstOrNull()?.let { action(it.item) }
        }
    }
}
