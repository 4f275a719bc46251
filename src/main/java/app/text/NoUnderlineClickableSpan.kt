/*
 * Turns off underlining in updateDrawState and throws NullPointerException from onClick.
 */
package app.text

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** Clickable span drawn without an underline.
 *
 */
class NoUnderlineClickableSpan: ClickableSpan() {

    override fun onClick(widget: View) {
        throw NullPointerException()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
