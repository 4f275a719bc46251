package ui.click

import android.view.View

/**
 * Click throttle that lets the `onClick` listener through only once per
 * screen, keyed by the simple class name of the view's context.
 */
@Deprecated(
	"Use time-based solution to ensure clickability returns on failure modes",
	replaceWith = ReplaceWith("View.onThrottledClick")
)
/**
 * The map of clicked screens lives in the companion object, so it is shared by every instance of
 * this listener.
 */
class ClickThrottle : View.OnClickListener {

	override fun onClick(view: View) {
		// The key is the simple class name, so two screens whose context classes share a simple
		// name share one entry.
		val screenId = view.context.javaClass.simpleName
		if (clickedScreens[screenId] == true) {
			return
		}

		// Nothing here ever clears the map, so a screen that has been recorded keeps returning
		// early afterwards.
		clickedScreens.set(key = screenId, value = true)
		throw NullPointerException()
	}

	companion object {
		private var clickedScreens = LinkedHashMap<String, Boolean>()
	}
}
