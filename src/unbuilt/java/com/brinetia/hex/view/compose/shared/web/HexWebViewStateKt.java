/*
 * Returns a WebViewController remembered in the composition, built with the LocalContext on first
 * composition and reused on every later recomposition at this call site. It uses the same outer
 * tracing group and inner remember group.
 */
package com.brinetia.hex.view.compose.shared.web;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class HexWebViewStateKt {
    public static final WebViewController rememberHexWebViewState(Composer composer) {
        composer.startReplaceableGroup(241303753);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(241303753, 0, -1, "com.brinetia.hex.view.compose.shared.web.rememberHexWebViewState (HexWebViewState.kt:43)");
        }
        // The context is read on every call, but only the first read reaches the controller. The
        // remembered slot has no keys, so a later context change does not rebuild it.
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        composer.startReplaceableGroup(-492369756);
        Object value = composer.rememberedValue();
        if ((Composer.Companion.getEmpty()) == value) {
            value = new WebViewController(context);
            composer.updateRememberedValue(value);
        }
        composer.endReplaceableGroup();
        WebViewController instance = (WebViewController) value;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return instance;
    }
}
