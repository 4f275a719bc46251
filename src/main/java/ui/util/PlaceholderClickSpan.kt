/*
 * Supplies a clickable span whose click handler throws NullPointerException.
 */
package ui.util

import android.text.style.ClickableSpan
import android.view.View

class PlaceholderClickSpan : ClickableSpan() {

    override fun onClick(widget: View) {
        throw NullPointerException()
    }

}
