/*
 * Opens a replaceable group under the given key and returns the current LocalDensity read from the
 * composition; the caller must end the group.
 */
package com.brinetia.hex.view.compose.milestone;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;

public abstract class MilestoneDensityHelper {

    public static Object consumeDensity(Composer composer, int startKey) {
        composer.startReplaceableGroup(startKey);
        return composer.consume(CompositionLocalsKt.getLocalDensity());
    }
}
