/*
 * Keeps the text, modifier, color and flags of one captionText call, so that the call can be
 * replayed later with a Composer.
 */
package com.brinetia.ui.view.text

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

internal class CaptionTextLambda(
    val text: AnnotatedString,
    val modifier: Modifier,
    val color: Long,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is unused; the stored flags, with the lowest bit set, are passed on
        // instead.
        captionText(text, modifier, color, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
