/*
 * Draws a circular progress ring in Compose: a full circle in ProgressColor's color forms the
 * track, and an arc in the theme's secondary color is drawn over it, animated toward progress.
 * ProgressCircle follows the Compose compiler's calling convention. It folds the caller's change
 * bits into dirty and skips when nothing changed. Otherwise it animates the value, emits a box
 * layout node holding both indicators, and finally registers a restart scope. Every start call on
 * the composer must be matched by an end call, in reverse order.
 */
package com.brinetia.ui.view.progress;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.ProgressIndicatorDefaults;
import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import com.brinetia.hex.view.compose.ComposeInvokeHelper;
import com.brinetia.hex.view.compose.ComposeNodeUpdater;
import com.brinetia.hex.view.compose.milestone.MilestoneTraceKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class VerticalProgressBarKt {
    public static final void ProgressCircle(final float progress, Modifier modifier, float strokeWidth, Composer composer, int changed, int defaults) {
        int dirty;
        Composer restartComposer = composer.startRestartGroup(1920968067);
        // changed packs three bits per parameter, using masks 14, 112 and 896 for progress,
        // modifier and strokeWidth, and bits 0 to 2 of defaults flag defaulted arguments. Each
        // group becomes 2 when the composer reports the value unchanged, 4 when it changed, and 6,
        // 48 or 384 when the argument is defaulted; a nonzero group from the caller is kept as it
        // is.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (restartComposer.changed(progress) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }
        int strokeWidthDefault = defaults & 4;
        if (strokeWidthDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.changed(strokeWidth) ? 256 : 128;
        }
        // Mask 731 keeps bit 0 plus the low and high bit of each group, so the result equals 146
        // only when bit 0 is clear and every group is 2 or 6. For example, unchanged progress (2)
        // with defaulted modifier and stroke (48, 384) gives 434, and 434 & 731 = 146, so the body
        // may be skipped; a changed progress (4) gives 436 & 731 = 144, which forces composition.
        if (((dirty & 731) ^ 146) != 0 || !restartComposer.getSkipping()) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (strokeWidthDefault != 0) {
                // The default stroke width is 5 dp.
                strokeWidth = Dp.constructor_impl(5);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1920968067, dirty, -1, "com.brinetia.ui.view.progress.ProgressCircle (ProgressCircle.kt:21)");
            }
            // dirty & 14 passes only progress's change bits on; the returned State moves toward
            // each new target using Material's progress animation spec.
            State<Float> animatedProgress = AnimateAsStateKt.animateFloatAsState(progress, ProgressIndicatorDefaults.INSTANCE.getProgressAnimationSpec(), 0.0f, null, null, restartComposer, dirty & 14, 28);
            restartComposer.startReplaceableGroup(733328855);
            Modifier.Companion companion = Modifier.Companion;
            // Top-start alignment, not propagating min constraints: both indicators sit at the
            // same corner, one over the other.
            MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, restartComposer, 0);
            restartComposer.startReplaceableGroup(-1323940314);
            Density density = (Density) restartComposer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            Function3 materializerOf = LayoutKt.materializerOf(companion);
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // On the first composition a new layout node is built from the constructor; on later
            // passes the node already at this position is reused.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            restartComposer.disableReusing();
            // Updater.set applies a value to the node only on insertion or when it differs from
            // the last one set.
            Composer nodeComposer = Updater.constructor_impl(restartComposer);
            Updater.set_impl(nodeComposer, boxMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl(nodeComposer, density, ComposeUiNode.Companion.getSetDensity());
            Updater.set_impl(nodeComposer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
            ComposeInvokeHelper.materialize(0, materializerOf, ComposeNodeUpdater.createNodeUpdater(ComposeUiNode.Companion, nodeComposer, viewConfiguration, restartComposer, restartComposer), restartComposer, 2058660585);
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            // Modifier is the callee's second parameter as well, so its bits stay in place;
            // strokeWidth is the callee's fourth, so its bits shift from mask 896 to mask 7168,
            // and a defaulted 384 becomes 3072.
            int modifierBits = dirty & 112;
            int strokeWidthBits = (dirty << 3) & 7168;
            // Full background track, with the animated progress drawn on top of it
            ProgressIndicatorKt.CircularProgressIndicator_DUhRLBM(1.0f, modifier, ProgressColor.getColor(), strokeWidth, 0L, 0, restartComposer, modifierBits | 390 | strokeWidthBits, 48);
            // Emitted after the track, so this arc paints over it; reading animatedProgress here
            // makes the composition follow each animated value.
            ProgressIndicatorKt.CircularProgressIndicator_DUhRLBM(animatedProgress.getValue().floatValue(), modifier, MaterialTheme.INSTANCE.getColors(restartComposer, MaterialTheme.$stable).getSecondary_0d7_KjU(), strokeWidth, 0L, 0, restartComposer, modifierBits | strokeWidthBits, 48);
            // These calls close the groups and the node opened above, in reverse order; an
            // unbalanced start or end breaks the slot table.
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (MilestoneTraceKt.isTracing(restartComposer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and skipping is allowed, so the content emitted earlier for this
            // group is kept without running the body again.
            restartComposer.skipToGroupEnd();
        }
        // A scope comes back only when this group can be invalidated; the lambda, built from the
        // original arguments including changed and defaults, lets the runtime recompose this
        // function on its own.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ProgressBarRecomposeLambda(progress, modifier, strokeWidth, changed, defaults));
        }
    }

}
