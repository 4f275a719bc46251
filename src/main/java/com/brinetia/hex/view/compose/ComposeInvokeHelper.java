/*
 * Calls a composable content lambda with an updater, a composer and change flags, then opens a
 * replaceable group under the given key, which the caller must end.
 */
package com.brinetia.hex.view.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

import kotlin.jvm.functions.Function3;

public abstract class ComposeInvokeHelper {

    public static void invokeWithUpdater(int changed, Function3 content, SkippableUpdater updater, Composer composer, int startKey) {
        content.invoke(updater, composer, changed);
        composer.startReplaceableGroup(startKey);
    }
}
