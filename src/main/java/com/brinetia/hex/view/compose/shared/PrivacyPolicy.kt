/*
 * Renders tappable privacy policy text that opens the policy URL in an external app through an
 * ACTION_VIEW intent.
 */
package com.brinetia.hex.view.compose.shared

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.brinetia.hex.R
import com.brinetia.ui.text.getAnnotatedStringRes

@Composable
fun PrivacyPolicy(modifier: Modifier = Modifier) {
    // The context is read during composition so that the click lambda can start an activity later.
    val context = LocalContext.current

    // The tapped character offset is ignored, so a tap anywhere on the text opens the policy.
    ClickableText(
        modifier = modifier,
        text = getAnnotatedStringRes(R.string.hex_privacy_policy),
        style = MaterialTheme.typography.subtitle1
    ) { openPrivacyPolicy(context) }
}

/**
 * Reads the URL from a string resource and lets the system choose the app that views it.
 */
fun openPrivacyPolicy(context: Context) {
    val url = context.getString(R.string.hex_privacy_url)
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
