/*
 * Draws a progress bar of fixed width and height with a row of evenly spread dots laid over it.
 * Each dot is colored by whether its position lies at or before the current progress.
 * DottedProgressBar tracks each argument in a 3-bit slot of $dirty and skips its body when every
 * slot reads unchanged. Otherwise it fills defaults for the omitted arguments and raises progress
 * to at least minimumValue. It then emits a Box whose first child is ProgressBarKt.ProgressBar and
 * whose second is a Row of numDots Dot calls spanning the same width. A restart object keeps the
 * arguments so the function can be rerun alone, and DottedProgressBarPreview renders sample
 * content inside UiTheme.
 */
package com.brinetia.ui.view.progress;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.Arrangement$HorizontalOrVertical;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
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
import com.brinetia.ui.style.UiThemeKt;
import com.brinetia.ui.view.drawable.DotIndicatorKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DottedProgressBarKt {
    public static final void DottedProgressBar(float progress, float width, float height, Modifier modifier, float minimumValue, int numDots, float dotSpacing, long dotInactiveColor, Composer composer, int $changed, int $default) {
        composer = composer.startRestartGroup(1373072427);
        int $dirty = $changed;
        // Bits 0 to 7 of $default mark progress, width, height, modifier, minimumValue, numDots,
        // dotSpacing and dotInactiveColor as omitted. Each defaulted argument gets 6 shifted into
        // its slot; each compared argument gets 4 if changed or 2 if unchanged.
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 14) == 0) {
            $dirty |= composer.changed(progress) ? 4 : 2;
        }

        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= composer.changed(width) ? 32 : 16;
        }

        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= composer.changed(height) ? 256 : 128;
        }

        int modifierDefault = $default & 8;
        if (modifierDefault != 0) {
            $dirty |= 3072;
        } else if (($changed & 7168) == 0) {
            $dirty |= composer.changed(modifier) ? 2048 : 1024;
        }

        int minimumValueDefault = $default & 16;
        if (minimumValueDefault != 0) {
            $dirty |= 24576;
        } else if (($changed & 57344) == 0) {
            $dirty |= composer.changed(minimumValue) ? 16384 : 8192;
        }

        int numDotsDefault = $default & 32;
        if (numDotsDefault != 0) {
            $dirty |= 196608;
        } else if (($changed & 458752) == 0) {
            $dirty |= composer.changed(numDots) ? 131072 : 65536;
        }

        int dotSpacingDefault = $default & 64;
        if (dotSpacingDefault != 0) {
            $dirty |= 1572864;
        } else if (($changed & 3670016) == 0) {
            $dirty |= composer.changed(dotSpacing) ? 1048576 : 524288;
        }

        // When the color is defaulted the && short-circuits and the slot gets 4194304 (2 shifted
        // by 21, the unchanged value). A supplied color gets 8388608 only when it changed.
        if (($changed & 29360128) == 0) {
            $dirty |= ($default & 128) == 0 && composer.changed(dotInactiveColor) ? 8388608 : 4194304;
        }

        // Worked case: all eight slots unchanged sum to 2+16+128+1024+8192+65536+524288+4194304 =
        // 4793490, which mask 23967451 leaves intact, so the body is skipped if the composer
        // allows it. Any changed slot, or bit 0 of $changed, breaks the equality.
        if (($dirty & 23967451) != 4793490 || !composer.getSkipping()) {
            composer.startDefaults();
            // The default assignments below run only when bit 0 of $changed is clear or the
            // composer reports the defaults invalid; otherwise the defaults group is skipped.
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if (($default & 128) != 0) {
                    // -29360129 is the complement of 29360128, so this clears the color's 3-bit
                    // slot from $dirty whenever the color was defaulted.
                    $dirty &= -29360129;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = Modifier.Companion;
                }

                if (minimumValueDefault != 0) {
                    // With this default, any progress below 0.05 is raised to 0.05 further down.
                    minimumValue = 0.05F;
                }

                if (numDotsDefault != 0) {
                    numDots = 5;
                }

                if (dotSpacingDefault != 0) {
                    dotSpacing = Dp.constructor_impl(2);
                }

                if (($default & 128) != 0) {
                    // The default inactive color is read from MaterialTheme on each call, so it
                    // follows the current theme's secondary color.
                    dotInactiveColor = MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable).getSecondary_0d7_KjU();
                    $dirty &= -29360129;
                }
            }
            composer.endDefaults();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1373072427, $dirty, -1, "com.brinetia.ui.view.progress.DottedProgressBar (DottedProgressBar.kt:43)");
            }

            // Only raises progress to the floor and sets no upper limit; for example, progress
            // 0.01 with minimumValue 0.05 gives 0.05, while 0.7 stays 0.7.
            float clampedProgress = Math.max(progress, minimumValue);
            // The ProgressBar and the dot row share this fixed width-by-height modifier, so the
            // dots span exactly the bar; the caller's modifier goes only on the enclosing Box.
            Modifier barModifier = SizeKt.size_VpY3zN4(Modifier.Companion, width, height);
            // Shifting right by 9 moves the modifier slot (mask 7168) down to mask 14, so
            // boxChanged hands the modifier's change state to the Box.
            int shiftedDirty = $dirty >> 9;
            int boxChanged = shiftedDirty & 14;
            composer.startReplaceableGroup(733328855);
            int boxShifted = boxChanged >> 3;
            // Children stack from the top-start corner, so the dot row is drawn over the bar
            // rather than beside it.
            MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composer,
                    boxShifted & 14 | boxShifted & 112);
            Density density = (Density) MilestoneDensityHelper.consumeDensity(composer, -1323940314);
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            Function3 boxMaterializer = LayoutKt.materializerOf(modifier);
            int boxMaterializerChanged = (boxChanged << 3 & 112) << 9 & 7168 | 6;
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }

            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            composer.disableReusing();
            Composer boxUpdater = Updater.constructor_impl(composer);
            Updater.set_impl(boxUpdater, boxMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl(boxUpdater, density, ComposeUiNode.Companion.getSetDensity());
            Updater.set_impl(boxUpdater, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
            ComposeInvokeHelper.invokeWithUpdater(boxMaterializerChanged >> 3 & 112, boxMaterializer,
                    ComposeNodeUpdater.createNodeUpdater(ComposeUiNode.Companion, boxUpdater, viewConfiguration, composer,
                    composer), composer, 2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The changed mask moves this call's minimumValue slot (>> 6, masked 896) and color
            // slot (>> 9, masked 57344) into ProgressBar's third and fifth slots. The default mask
            // 1000 sets bits 3 and 5 to 9, the exact positions filled with 0, null and 0L
            // placeholders.
            ProgressBarKt.ProgressBar(clampedProgress, barModifier, minimumValue, 0.0F, dotInactiveColor, null, 0L, null, 0.0F, null,
                    composer, $dirty >> 6 & 896 | shiftedDirty & 57344, 1000);

            // Row of dots laid over the progress bar
            Arrangement$HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
            composer.startReplaceableGroup(693286680);
            // SpaceBetween puts the first dot at the start of the bar and the last at its end,
            // with equal gaps between them.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(spaceBetween, Alignment.Companion.getTop(), composer, 6);
            composer.startReplaceableGroup(-1323940314);
            Density rowDensity = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection rowLayoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration rowViewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Function0 rowConstructor = ComposeUiNode.Companion.getConstructor();
            Function3 rowMaterializer = LayoutKt.materializerOf(barModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }

            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowConstructor);
            } else {
                composer.useNode();
            }

            composer.disableReusing();
            Composer rowUpdater = Updater.constructor_impl(composer);
            Updater.set_impl(rowUpdater, rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl(rowUpdater, rowDensity, ComposeUiNode.Companion.getSetDensity());
            Updater.set_impl(rowUpdater, rowLayoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
            ComposeInvokeHelper.invokeWithUpdater(0, rowMaterializer,
                    ComposeNodeUpdater.createNodeUpdater(ComposeUiNode.Companion, rowUpdater, rowViewConfiguration, composer,
                    composer), composer, 2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            composer.startReplaceableGroup(824835706);
            // A numDots of zero or less draws no dots, but the bar is still drawn.
            for (int index = 0; index < numDots; index++) {
                // Each dot gets a height-by-height square padded by dotSpacing on every side,
                // which leaves height minus twice dotSpacing; with height 10dp and the default
                // 2dp, that is 6dp.
                Modifier dotModifier = PaddingKt.padding_3ABfNKs(SizeKt.size_3ABfNKs(Modifier.Companion, height), dotSpacing);
                int dotColorChanged = $dirty >> 12 & 112 | $dirty << 3 & 896;
                composer.startReplaceableGroup(-571758609);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-571758609, dotColorChanged, -1, "com.brinetia.ui.view.progress.getDotColor (DottedProgressBar.kt:93)");
                }

                // Progress point in dp: width 100dp at progress 0.5 gives 50dp.
                float progressWidth = Dp.constructor_impl(width * clampedProgress);
                // Dot index i sits at width/(numDots-1)*i. Worked case: width 100dp with 5 dots
                // gives 0, 25, 50, 75 and 100; at a 50dp progress point, dots 0 to 2 get the
                // dimmed track color and dots 3 and 4 the track color.
                long dotColor;
                // Dots positioned at or before the progress point take the first color
                if (Dp.compareTo_0680j_4(Dp.constructor_impl(Dp.constructor_impl(width / (numDots - 1)) * index), progressWidth) <= 0) {
                    dotColor = ProgressColors.getDimmedTrackColor();
                } else {
                    dotColor = ProgressColors.getTrackColor();
                }

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

                composer.endReplaceableGroup();
                // Dot colors come from ProgressColors, not from dotInactiveColor, which only
                // reaches ProgressBar.
                DotIndicatorKt.Dot(dotModifier, dotColor, composer, 0);
            }

            // Closes the loop group, the row's groups and node, then the box's groups and node, in
            // reverse order of opening.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            // All arguments are unchanged, so the previously emitted bar and dots stay as they
            // are.
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart gets the arguments' current values, with defaulted ones already replaced
            // if the defaults block ran, together with the caller's original $changed and
            // $default.
            endRestartGroup.updateScope(new DottedProgressBarRestart(progress, width, height, modifier, minimumValue, numDots,
                    dotSpacing, dotInactiveColor, $changed, $default));
        }
    }

    public static final void DottedProgressBarPreview(Composer composer, int $changed) {
        composer = composer.startRestartGroup(-508198344);
        // Takes no arguments, so it runs whenever $changed is nonzero or the composer will not
        // skip.
        if ($changed != 0 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-508198344, $changed, -1, "com.brinetia.ui.view.progress.DottedProgressBarPreview (DottedProgressBar.kt:21)");
            }

            // Renders the sample content held by DottedProgressBarComposables inside UiTheme.
            UiThemeKt.UiTheme(false, (Function2) DottedProgressBarComposables.INSTANCE.getPreviewComposable(), composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DottedProgressBarPreviewRestart($changed));
        }
    }
}
