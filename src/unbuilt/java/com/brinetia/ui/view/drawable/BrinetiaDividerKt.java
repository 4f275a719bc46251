/*
 * Draws a Material Divider in the theme's tertiary text colour using Compose's restart-group
 * protocol. It records whether the modifier changed and skips the body when it is unchanged and
 * the composer allows skipping. Otherwise it resolves the default modifier and draws. On leaving,
 * it registers a restart object that holds the modifier and the original flags, so the runtime can
 * run it again.
 */
package com.brinetia.ui.view.drawable;

import androidx.compose.material.Colors;
import androidx.compose.material.DividerKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.brinetia.ui.style.ThemeColorsKt;

public final class BrinetiaDividerKt {
    /**
     * Divider in the theme's tertiary text colour. Bit 1 of $default means modifier was omitted.
     */
    public static final void BrinetiaDivider(
            Modifier modifier,
            Composer composer,
            final int $changed,
            final int $default) {
        Modifier recomposeModifier;

        Composer restartComposer = composer.startRestartGroup(-1795533690);

        int currentChanged = $changed;
        if (($default & 1) != 0) {
            // An omitted modifier sets both slot bits (value 6). That marks it static, so it never
            // counts as changed.
            currentChanged |= 6;
        } else if (($changed & 14) == 0) {
            // If the caller left the modifier's state unknown (bits 1 to 3 clear), the composer is
            // asked: 4 records it as changed and 2 as unchanged.
            currentChanged |= restartComposer.changed(modifier) ? 4 : 2;
        }

        // Mask 11 keeps bits 0, 1 and 3, and the body is skipped only when the result is exactly
        // 2. For example, 2 (unchanged) and 6 (defaulted) both reduce to 2, while 4 (changed) or a
        // set bit 0 do not.
        if ((currentChanged & 11) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            recomposeModifier = modifier;
        } else {
            // Bit 1 of $default replaces an omitted modifier with the empty Modifier.Companion.
            Modifier resolvedModifier = ($default & 1) != 0
                    ? Modifier.Companion
                    : modifier;

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1795533690,
                        currentChanged,
                        -1,
                        "com.brinetia.ui.view.drawable.BrinetiaDivider " +
                                "(BrinetiaDivider.kt:9)");
            }

            // Colours are read through the composer, so the divider follows the current
            // MaterialTheme and recomposes when it changes.
            Colors colors = MaterialTheme.INSTANCE.getColors(restartComposer, MaterialTheme.$stable);

            long dividerColor = ThemeColorsKt.getTextTertiary(colors);

            // Forwards the modifier's change bits (mask 14) into Divider's first slot. Default
            // mask 12 sets bits 2 and 3, so the 0f thickness and indent are ignored in favour of
            // Divider's own defaults.
            DividerKt.Divider_oMI9zvI(
                    resolvedModifier,
                    dividerColor,
                    0.0f,
                    0.0f,
                    restartComposer,
                    (currentChanged & 14),
                    12
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            // The restart then replays with the modifier actually used.
            recomposeModifier = resolvedModifier;
        }

        ScopeUpdateScope endRestart = restartComposer.endRestartGroup();
        // The restart registers only when the composer hands back a scope. Keeping the original
        // $changed and $default makes the restart redo the same defaulting and skip checks.
        if (endRestart != null) {
            endRestart.updateScope(
                    new BrinetiaDividerRecompose(
                            recomposeModifier,
                            $changed,
                            $default
                    )
            );
        }
    }
}
