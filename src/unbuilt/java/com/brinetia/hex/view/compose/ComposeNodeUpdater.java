/*
 * Sets a view configuration on the node being composed through the node composer, turns on reuse
 * for a second composer, and returns a SkippableUpdater wrapping a third. The three composers are
 * used as passed, and callers may pass the same instance.
 */
package com.brinetia.hex.view.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;

public abstract class ComposeNodeUpdater {

    public static SkippableUpdater createNodeUpdater(
            ComposeUiNode.Companion companion,
            Composer nodeComposer,
            ViewConfiguration viewConfiguration,
            Composer reusingComposer,
            Composer composer) {
        // Updater.set runs the companion's setter only while inserting or when the value differs
        // from the one remembered.
        Updater.set_impl(nodeComposer, viewConfiguration, companion.getSetViewConfiguration());
        reusingComposer.enableReusing();
        return SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer));
    }
}
