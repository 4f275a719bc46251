package widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo

import androidx.appcompat.widget.AppCompatEditText

/**
 * An abstracted [AppCompatEditText] to simplify handling keyboard states
 */
open class DismissableEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * A function invoked if we have focus and a keyboard is being dismissed.
     */
    var keyboardDismissAction: (() -> Unit)? = null

    /**
     * Proxies a "done" or unspecified editor action to our client through a callback. The
     * callback's result is returned as the result of the editor action listener.
     */
    fun setKeyboardAction(
        callback: () -> Boolean
    ) {
        this.setOnEditorActionListener { _, actionId, _ ->
            // Only calls the provided callback if the given actionId is
            // EditorInfo.IME_ACTION_UNSPECIFIED or EditorInfo.IME_ACTION_DONE.
            when (actionId) {
                // IME_ACTION_UNSPECIFIED is 0, the same value reported for an Enter key press, so
                // Enter also triggers the callback.
                EditorInfo.IME_ACTION_UNSPECIFIED,
                EditorInfo.IME_ACTION_DONE -> callback()
                else -> false
            }
        }
    }

    /**
     * Final, so subclasses cannot skip the Back notification.
     */
    final override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        return when {
            // Back runs keyboardDismissAction but returns false, so the key is not consumed and
            // the keyboard still handles Back.
            event.keyCode == KeyEvent.KEYCODE_BACK -> {
                keyboardDismissAction?.invoke()
                false
            }
            else -> {
                super.onKeyPreIme(keyCode, event)
            }
        }
    }
}
