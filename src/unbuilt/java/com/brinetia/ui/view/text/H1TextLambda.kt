/*
 * Keeps the arguments of one h1Text call, including an optional alignment, so that the call can be
 * replayed later with a Composer.
 */
package com.brinetia.ui.view.text

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign

internal class H1TextLambda(
    val text: AnnotatedString,
    val modifier: Modifier,
    val color: Long,
    val textAlign: TextAlign?,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is unused; the stored changedFlags, with the lowest bit set, go
        // through updateChangedFlags.
        h1Text(text, modifier, color, textAlign, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
