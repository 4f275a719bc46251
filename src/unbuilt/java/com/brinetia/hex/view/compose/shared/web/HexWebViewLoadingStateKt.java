/*
 * Returns a HexWebViewState remembered in the composition, so every recomposition at the same call
 * site gets the same instance. An outer replaceable group wraps optional tracing and an inner one
 * holds the remembered slot. The groups must open and close in strict nesting order.
 */
package com.brinetia.hex.view.compose.shared.web;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class HexWebViewLoadingStateKt {
    public static final HexWebViewState rememberHexWebViewLoadingState(Composer composer) {
        composer.startReplaceableGroup(-410670937);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-410670937, 0, -1, "com.brinetia.hex.view.compose.shared.web.rememberHexWebViewLoadingState (HexWebViewLoadingState.kt:34)");
        }
        composer.startReplaceableGroup(-492369756);
        Object value = composer.rememberedValue();
        // Composer.Empty marks a slot with nothing stored, which only happens on first composition
        // at this position; the new state is stored then and read back afterwards.
        if ((Composer.Companion.getEmpty()) == value) {
            value = new HexWebViewState();
            composer.updateRememberedValue(value);
        }
        composer.endReplaceableGroup();
        HexWebViewState instance = (HexWebViewState) value;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return instance;
    }
}
