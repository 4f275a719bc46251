/*
 * Keeps the arguments of one h3Text call, including alignment and a raw overflow value, so that
 * the call can be replayed later with a Composer.
 */
package com.brinetia.ui.view.text

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign

internal class H3TextLambda(
    val text: AnnotatedString,
    val modifier: Modifier,
    val color: Long,
    val textAlign: TextAlign?,
    val overflow: Int,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is unused; the stored changedFlags, with the lowest bit set, go
        // through updateChangedFlags.
        h3Text(text, modifier, color, textAlign, overflow, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
