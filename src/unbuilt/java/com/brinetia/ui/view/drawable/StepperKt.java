/*
 * Draws a horizontal row of dots, one per step, and draws the dot whose index equals selected
 * larger and in the theme's primary color. Stepper checks its three arguments against the previous
 * composition through the Composer and packs the results into $dirty. When nothing changed it
 * skips its body; otherwise it emits a Row node and calls StepperDot once for each index from 0 up
 * to but not including numSteps. StepperDot skips the same way on an unchanged flag and otherwise
 * draws a Dot through DotIndicatorKt. Each function wraps its work in a restart group and
 * registers a restart object carrying its arguments, so that call can be rerun on its own.
 * StepperPreview renders sample content inside UiTheme.
 */
package com.brinetia.ui.view.drawable;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.Arrangement$HorizontalOrVertical;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment$Vertical;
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
import com.brinetia.hex.view.compose.milestone.MilestoneDensityHelper;
import com.brinetia.ui.style.ColorPalette;
import com.brinetia.ui.style.UiThemeKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class StepperKt {
    public static final void Stepper(Modifier modifier, int numSteps, int selected, Composer composer, int $changed, int $default) {
        composer = composer.startRestartGroup(528226144);
        int $dirty = $changed;
        // Bit 0 of $default means the caller omitted modifier; bits 1 and 2 mark numSteps and
        // selected the same way.
        int modifierDefault = $default & 1;
        if (modifierDefault != 0) {
            // Each argument owns a 3-bit slot in $dirty (masks 14, 112, 896). A defaulted argument
            // gets 6 shifted into its slot, and a compared one gets 4 if changed or 2 if
            // unchanged. Slot bits already set by the caller in $changed are kept as they are.
            $dirty |= 6;
        } else if (($changed & 14) == 0) {
            $dirty |= composer.changed(modifier) ? 4 : 2;
        }

        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= composer.changed(numSteps) ? 32 : 16;
        }

        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= composer.changed(selected) ? 256 : 128;
        }

        // Worked case: with all three unchanged, $dirty is 2+16+128 = 146 and 146 & 731 = 146, so
        // the body is skipped if the composer allows it. A changed numSteps puts 32 in place of
        // 16, which masks to 130, so the body runs. A defaulted slot (6, 48, 384) masks to the
        // unchanged value. Bit 0 of $changed lies inside 731, so setting it forces the body.
        if (($dirty & 731) != 146 || !composer.getSkipping()) {
            if (modifierDefault != 0) {
                // The restart object also receives $default, so on a rerun an omitted modifier is
                // defaulted again.
                modifier = Modifier.Companion;
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(528226144, $dirty, -1, "com.brinetia.ui.view.drawable.Stepper (Stepper.kt:29)");
            }

            // Dots sit 6dp apart and are centered vertically, so the larger highlighted dot shares
            // a center line with the smaller ones.
            Arrangement$HorizontalOrVertical spacedBy = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(6));
            Alignment$Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Passes only the modifier slot of $dirty on to the row and ORs fixed bits (432 = 48 +
            // 384) into the next two slots, whose arguments here are constants.
            int rowChanged = $dirty & 14 | 432;
            composer.startReplaceableGroup(693286680);
            int rowShifted = rowChanged >> 3;
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(spacedBy, centerVertically, composer, rowShifted & 14 | rowShifted & 112);
            Density density = (Density) MilestoneDensityHelper.consumeDensity(composer, -1323940314);
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            Function3 materializer = LayoutKt.materializerOf(modifier);
            int materializerChanged = (rowChanged << 3 & 112) << 9 & 7168 | 6;
            // The layout node can only be emitted through a Compose UI applier; any other applier
            // is reported through invalidApplier before a node is touched.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }

            composer.startReusableNode();
            // On first composition a new layout node is built from the constructor; on
            // recomposition the node already at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            composer.disableReusing();
            Composer updater = Updater.constructor_impl(composer);
            Updater.set_impl(updater, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl(updater, density, ComposeUiNode.Companion.getSetDensity());
            Updater.set_impl(updater, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
            ComposeInvokeHelper.invokeWithUpdater(materializerChanged >> 3 & 112, materializer,
                    ComposeNodeUpdater.createNodeUpdater(ComposeUiNode.Companion, updater, viewConfiguration, composer,
                    composer), composer, 2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            composer.startReplaceableGroup(-371951072);
            // Half-open range: numSteps 4 gives indexes 0 to 3, and zero or a negative numSteps
            // gives an empty range and no dots.
            IntRange steps = RangesKt.until(0, numSteps);
            Collection results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(steps, 10));
            Iterator iterator = steps.iterator();

            // One dot per step; the selected step is drawn highlighted
            while (iterator.hasNext()) {
                // Worked case: numSteps 4 and selected 2 draw small, small, large, small; a
                // selected value outside 0 to numSteps-1 highlights no dot.
                StepperDot(((IntIterator) iterator).nextInt() == selected, composer, 0);
                results.add(Unit.INSTANCE);
            }

            // Groups and the node close innermost first: the dot loop group, then the row groups,
            // the node opened by startReusableNode, and the outer groups. Starts and ends must
            // stay paired, or the composition falls out of step.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            // Nothing changed, so the previously emitted row and dots stay as they are.
            composer.skipToGroupEnd();
        }

        // When a scope is returned, it is given a StepperRestart with the original arguments,
        // $changed and $default, so a later recomposition can call Stepper again by itself.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StepperRestart(modifier, numSteps, selected, $changed, $default));
        }
    }

    public static final void StepperPreview(Composer composer, int $changed) {
        composer = composer.startRestartGroup(-2145493953);
        // Takes no arguments, so it runs whenever $changed is nonzero or the composer will not
        // skip.
        if ($changed != 0 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2145493953, $changed, -1, "com.brinetia.ui.view.drawable.StepperPreview (Stepper.kt:16)");
            }

            // Renders the sample content held by StepperComposables inside UiTheme.
            UiThemeKt.UiTheme(false, (Function2) StepperComposables.getPreviewComposable(), composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StepperPreviewRestart($changed));
        }
    }

    public static final void StepperDot(boolean highlight, Composer composer, int $changed) {
        composer = composer.startRestartGroup(1656656124);
        int $dirty = $changed;
        // Stepper passes 0 for $changed, so highlight is always compared with its previous value
        // when called from there.
        if (($changed & 14) == 0) {
            $dirty |= composer.changed(highlight) ? 4 : 2;
        }

        // Mask 11 covers bits 0, 1 and 3, so the body is skipped only when the slot reads
        // unchanged (2) and bit 0 of $changed is clear.
        if (($dirty & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1656656124, $changed, -1, "com.brinetia.ui.view.drawable.StepperDot (Stepper.kt:42)");
            }

            // Highlighted dots are 13dp across and the others 9dp.
            float size = highlight ? Dp.constructor_impl(13) : Dp.constructor_impl(9);
            Modifier sizeModifier = SizeKt.size_3ABfNKs(Modifier.Companion, size);
            long color;
            // The color choice has its own replaceable group because only the highlighted branch
            // reads MaterialTheme through the composer, so the two branches use different
            // composition slots.
            composer.startReplaceableGroup(190962486);
            if (highlight) {
                color = MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable).getPrimary_0d7_KjU();
            } else {
                color = ColorPalette.getPrimaryVariant();
            }
            composer.endReplaceableGroup();

            DotIndicatorKt.Dot(sizeModifier, color, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StepperDotRestart(highlight, $changed));
        }
    }

    // Delegates to StepperDot.
    public static final void callStepperDot(boolean highlight, Composer composer, int $changed) {
        StepperDot(highlight, composer, $changed);
    }
}
