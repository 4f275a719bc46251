/*
 * Holds every argument of one AutoscaleText call, so that the call can be replayed later with only
 * a Composer. Color and overflow are kept as raw Long and Int values and passed on unchanged.
 */
package com.brinetia.ui.view.text

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import kotlinx.collections.immutable.ImmutableMap

internal class AutoscaleTextLambda(
    val text: AnnotatedString,
    val style: TextStyle,
    val modifier: Modifier,
    val softWrap: Boolean,
    val color: Long,
    val fontWeight: FontWeight,
    val textAlign: TextAlign?,
    val minLines: Int,
    val overflow: Int,
    val inlineContent: ImmutableMap<String, InlineTextContent>,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The changed argument is ignored. The stored changedFlags, with the lowest bit set, go
     * through updateChangedFlags, and defaultFlags are passed on as they are.
     */
    override fun invoke(composer: Composer, changed: Int) {
        AutoscaleText(
            text,
            style,
            modifier,
            softWrap,
            color,
            fontWeight,
            textAlign,
            minLines,
            overflow,
            inlineContent,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
