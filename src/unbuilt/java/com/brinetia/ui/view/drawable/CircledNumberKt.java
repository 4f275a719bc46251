/*
 * Draws an integer inside a circle: a circle-shaped background and a 1 dp border wrap a centred
 * Box that holds the number as Text. The composable follows the restart-group protocol. It
 * collects change bits for each argument, fills omitted arguments from the MaterialTheme, and
 * skips the body when nothing changed. With ignoreBackgroundColor set, the fill, border and text
 * take fixed ColorPalette colours instead of the passed background and the theme's onPrimary.
 * CircledNumberPreview wraps preview content in UiTheme with the same restart handling.
 */
package com.brinetia.ui.view.drawable;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;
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
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import com.brinetia.hex.view.compose.ComposeInvokeHelper;
import com.brinetia.hex.view.compose.ComposeNodeUpdater;
import com.brinetia.hex.view.compose.milestone.MilestoneDensityHelper;
import com.brinetia.hex.view.compose.milestone.MilestoneTraceKt;
import com.brinetia.ui.style.ColorPalette;
import com.brinetia.ui.style.UiThemeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CircledNumberKt {
    
    /**
     * $default marks omitted arguments with one bit each: 1 for number, 2 modifier, 4
     * backgroundColor, 8 textStyle and 16 ignoreBackgroundColor. $changed packs three bits per
     * argument from bit 1 upward, with masks 14, 112, 896, 7168 and 57344.
     */
    public static final void CircledNumber(
        final int number,
        Modifier modifier,
        long backgroundColor,
        TextStyle textStyle,
        boolean ignoreBackgroundColor,
        Composer $composer,
        final int $changed,
        final int $default
    ) {

        long fillColor;
        long borderColor;
        long textColor;
        Composer restartComposer = $composer.startRestartGroup(-131956930);
        int dirty = $changed;
        // An omitted argument gets both slot bits and counts as static, for example 6 for number
        // or 48 for modifier.
        if (($default & 1) != 0) {
            dirty |= 6;
        } else if (($changed & 14) == 0) {
            // When the caller left an argument's state unknown, the composer is asked. The higher
            // value of each pair (4, 32, 256, 2048, 16384) means changed, and the lower means
            // unchanged.
            dirty |= restartComposer.changed(number) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            dirty |= 48;
        } else if (($changed & 112) == 0) {
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }
        if (($changed & 896) == 0) {
            // For the colour and the text style, the omitted check comes first. An omitted value
            // records 128 or 1024 (unchanged) without asking the composer, because the real value
            // is computed below.
            dirty |= (($default & 4) == 0 && restartComposer.changed(backgroundColor)) ? 256 : 128;
        }
        if (($changed & 7168) == 0) {
            dirty |= (($default & 8) == 0 && restartComposer.changed(textStyle)) ? 2048 : 1024;
        }
        if (($default & 16) != 0) {
            dirty |= 24576;
        } else if (($changed & 57344) == 0) {
            dirty |= restartComposer.changed(ignoreBackgroundColor) ? 16384 : 8192;
        }
        // 46811 keeps bit 0 plus the lowest and highest bit of each of the five slots. 9362 is all
        // five slots at the unchanged value: 2+16+128+1024+8192. So the body runs if any argument
        // changed or is unknown, if bit 0 is set, or if the composer is not skipping; static slots
        // (6, 48, ...) reduce to the unchanged value.
        if ((dirty & 46811) != 9362 || !restartComposer.getSkipping()) {
            restartComposer.startDefaults();
            // Defaults are computed when bit 0 of $changed is clear or the composer reports them
            // invalid. Otherwise the defaults group is skipped and the values passed in are kept.
            if (($changed & 1) == 0 || restartComposer.getDefaultsInvalid()) {
                if (($default & 2) != 0) {
                    modifier = Modifier.Companion;
                }
                if (($default & 4) != 0) {
                    // Uses the theme's primary colour, then clears that slot's bits (-897 is
                    // ~896), because the caller's change bits no longer describe the computed
                    // value.
                    backgroundColor = MaterialTheme.INSTANCE.getColors(restartComposer, MaterialTheme.$stable).getPrimary_0d7_KjU();
                    dirty &= -897;
                }
                if (($default & 8) != 0) {
                    textStyle = MaterialTheme.INSTANCE.getTypography(restartComposer, MaterialTheme.$stable).getH5();
                    dirty &= -7169;
                }
                if (($default & 16) != 0) {
                    ignoreBackgroundColor = false;
                }
            } else {
                restartComposer.skipToGroupEnd();
                // The slot bits for computed defaults are cleared here too, so both branches hand
                // the body the same dirty bits.
                if (($default & 4) != 0) {
                    dirty &= -897;
                }
                if (($default & 8) != 0) {
                    dirty &= -7169;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-131956930, dirty, -1, "com.brinetia.ui.view.drawable.CircledNumber (CircledNumber.kt:31)");
            }
            // With ignoreBackgroundColor, the fill uses the palette background, the border the
            // palette secondary variant and the text the palette secondary. Otherwise the fill and
            // border both use backgroundColor, and the text uses the theme's onPrimary.
            if (ignoreBackgroundColor) {
                fillColor = ColorPalette.getBackground();
            } else {
                fillColor = backgroundColor;
            }
            // The background is applied before the border, both to the circle shape, so the 1 dp
            // border draws over the edge of the fill.
            Modifier backgroundModifier = BackgroundKt.background_bw27NRU(modifier, fillColor, RoundedCornerShapeKt.getCircleShape());
            float borderWidth = Dp.constructor_impl(1);
            if (ignoreBackgroundColor) {
                borderColor = ColorPalette.getSecondaryVariant();
            } else {
                borderColor = backgroundColor;
            }
            Modifier borderModifier = BorderKt.border_xT4_qwU(backgroundModifier, borderWidth, borderColor, RoundedCornerShapeKt.getCircleShape());
            {
                // Opens the Box: a replaceable group and a measure policy that centres content
                // with propagateMinConstraints set to false. Density, layout direction and view
                // configuration come from composition locals.
                restartComposer.startReplaceableGroup(733328855);
                MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getCenter(), false, restartComposer, 6);
                Density density = (Density) MilestoneDensityHelper.consumeDensity(restartComposer, -1323940314);
                LayoutDirection layoutDirection = (LayoutDirection) restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration viewConfiguration = (ViewConfiguration) restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                Function3 materializerOf = LayoutKt.materializerOf(borderModifier);
                Applier<?> applier = restartComposer.getApplier();
                if (!(applier instanceof Applier<?>)) {
                    ComposablesKt.invalidApplier();
                }
                restartComposer.startReusableNode();
                // A layout node is created on first insertion; on later recompositions the
                // existing node is reused.
                if (restartComposer.getInserting()) {
                    restartComposer.createNode(constructor);
                } else {
                    restartComposer.useNode();
                }
                restartComposer.disableReusing();
                // Push the box's measure policy, density and layout direction into the new node
                Composer nodeComposer = Updater.constructor_impl(restartComposer);
                // These setters hand the node its measure policy, density and layout direction
                // before its modifiers are materialized.
                Updater.set_impl(nodeComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.set_impl(nodeComposer, density, ComposeUiNode.Companion.getSetDensity());
                Updater.set_impl(nodeComposer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
                // Applies the materialized modifier chain, background then border, to the Box's
                // node.
                ComposeInvokeHelper.invokeMaterializer(0, materializerOf,
                        ComposeNodeUpdater.createNodeUpdater(ComposeUiNode.Companion, nodeComposer, viewConfiguration, restartComposer, restartComposer),
                        restartComposer, 2058660585);
            }
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The number is shown in decimal, so -7 becomes "-7".
            String text = String.valueOf(number);
            // The text colour is read inside its own replaceable group, because only one branch
            // reads the theme; this keeps the group structure the same whichever branch runs.
            restartComposer.startReplaceableGroup(-610703858);
            if (ignoreBackgroundColor) {
                textColor = ColorPalette.getSecondary();
            } else {
                textColor = MaterialTheme.INSTANCE.getColors(restartComposer, MaterialTheme.$stable).getOnPrimary_0d7_KjU();
            }
            restartComposer.endReplaceableGroup();
            // Moves the textStyle slot from bits 10 to 12 up by 9 to bits 19 to 21, which mask
            // 3670016 keeps. This forwards the style's change state to its slot in Text's second
            // changed word.
            int textChanged = (dirty << 9) & 3670016;
            // Default mask 65530 leaves bits 0 and 2 clear, so only the text and the colour are
            // taken as given from the first word. textStyle sits past that word and is passed
            // explicitly.
            TextKt.Text__4IGK_g(text, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, 0, textChanged, 65530);
            // Closes, in reverse order of opening, the groups and the node for the Box. Every
            // start must be matched, or the composer's group structure falls out of step.
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (MilestoneTraceKt.isTraceEnabled(restartComposer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart object keeps the resolved values but the original $changed and $default,
            // so a restart recomputes defaults the same way.
            endRestartGroup.updateScope(new CircledNumberRecompose(number, modifier, backgroundColor, textStyle, ignoreBackgroundColor, $changed, $default));
        }
    }

    /**
     * The preview takes no parameters, so its body is skipped only when $changed is 0 and the
     * composer allows skipping.
     */
    public static final void CircledNumberPreview(Composer $composer, final int $changed) {
        Composer restartComposer = $composer.startRestartGroup(874342567);
        if ($changed != 0 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(874342567, $changed, -1, "com.brinetia.ui.view.drawable.CircledNumberPreview (CircledNumber.kt:21)");
            }
            // Default mask 1 makes UiTheme's first argument take its default even though false is
            // passed. 48 marks the content argument as static.
            UiThemeKt.UiTheme(false, (Function2) CircledNumberPreviewContent.getContentUI(), restartComposer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CircledNumberPreviewRecompose($changed));
        }
    }
}
