/*
 * Draws a play button: a 70 dp circular Surface filled with the palette surface colour and ringed
 * by a 1 dp error-coloured border, with content supplied by PlayButtonContent. PlayButton takes an
 * optional modifier and folds the caller's change bits and its own comparison into one flag word
 * that decides whether the body can be skipped. Each composable opens a restart group, runs or
 * skips its body, then registers a recompose object with the original $changed and $default so the
 * runtime can call it again. PlayButtonPreview wraps preview content in UiTheme.
 */
package com.brinetia.ui.view.drawable;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.brinetia.ui.style.ColorPalette;
import com.brinetia.ui.style.UiThemeKt;

import kotlin.jvm.functions.Function2;

public final class PlayButtonKt {
    /**
     * 70 dp circle with a 1 dp error-coloured border, filled with the palette surface colour.
     */
    public static final void PlayButton(
            Modifier modifier,
            Composer composer,
            final int $changed,
            final int $default) {
        Modifier resolvedModifier;

        // The same group key is passed to traceEventStart, so trace events line up with this
        // restart group.
        Composer restartComposer = composer.startRestartGroup(-2015715424);
        int dirtyFlags = $changed;
        // An omitted modifier sets the slot to 6 without a comparison; 6 & 11 is still 2, so with
        // $changed 0 and $default 1 the call can skip.
        if (($default & 1) != 0) {
            dirtyFlags |= 6;
        } else if ((dirtyFlags & 14) == 0) {
            dirtyFlags |= restartComposer.changed(modifier) ? 4 : 2;
        }

        // Skips only when the modifier slot reads unchanged (2) and bit 0 is clear.
        if ((dirtyFlags & 11) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            // When skipped, the raw argument is kept; the recompose object carries $default, so
            // the next run resolves the default again.
            resolvedModifier = modifier;
        } else {
            resolvedModifier = ($default & 1) != 0
                    ? Modifier.Companion
                    : modifier;

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -2015715424,
                        $changed,
                        -1,
                        "com.brinetia.ui.view.drawable.PlayButton " +
                                "(PlayButton.kt:27)"
                );
            }

            // The size is applied before the border, so the border is drawn around the 70 dp
            // bounds rather than the caller's original size.
            Modifier sizedModifier = SizeKt.size_3ABfNKs(
                    resolvedModifier,
                    Dp.constructor_impl(70)
            );
            Modifier bordered = BorderKt.border_xT4_qwU(
                    sizedModifier,
                    Dp.constructor_impl(1),
                    ColorPalette.getError(),
                    RoundedCornerShapeKt.getCircleShape()
            );

            long surfaceColor = ColorPalette.getSurface();

            // Default mask 56 (8+16+32) leaves contentColor, border and elevation to Surface, so
            // the 0L, null and 0.0f arguments are ignored.
            SurfaceKt.Surface_F_jzlyU(
                    bordered,
                    RoundedCornerShapeKt.getCircleShape(),
                    surfaceColor,
                    0L,
                    null,
                    0.0f,
                    (Function2) PlayButtonContent.getButtonContent(),
                    restartComposer,
                    1573248,
                    56
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope endRestart = restartComposer.endRestartGroup();
        if (endRestart != null) {
            // resolvedModifier goes with the unchanged $default, so a defaulted modifier is still
            // replaced by Modifier.Companion on the next run.
            endRestart.updateScope(new PlayButtonRecompose(resolvedModifier, $changed, $default));
        }
    }

    /**
     * The preview takes no arguments, so it skips whenever $changed is 0 and the composer can
     * skip.
     */
    public static final void PlayButtonPreview(Composer composer, final int $changed) {
        Composer restartComposer = composer.startRestartGroup(-1817372759);
        // A nonzero $changed means the caller passed change information or forced recomposition,
        // so the body runs.
        if ($changed != 0 || !restartComposer.getSkipping()) {

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1817372759,
                        $changed,
                        -1,
                        "com.brinetia.ui.view.drawable.PlayButtonPreview " +
                                "(PlayButton.kt:20)"
                );
            }

            UiThemeKt.UiTheme(
                    false,
                    (Function2) PlayButtonContent.getPreviewContent(),
                    restartComposer,
                    48,
                    1
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestart = restartComposer.endRestartGroup();
        if (endRestart != null) {
            // The recompose object reuses $changed, so a later run makes the same skip decision.
            endRestart.updateScope(new PlayButtonPreviewRecompose($changed));
        }
    }
}
