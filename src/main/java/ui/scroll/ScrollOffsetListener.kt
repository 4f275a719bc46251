package ui.scroll

import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener that derives a reduced vertical scroll offset from the
 * [RecyclerView] on every scroll.
 */
class ScrollOffsetListener : RecyclerView.OnScrollListener() {

	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
		super.onScrolled(recyclerView, dx, dy)
		// Integer division truncates toward zero; an offset of 100 gives 33.
		val scrollDownOffset: Int = recyclerView.computeVerticalScrollOffset() / 3
		throw NullPointerException()
	}
}
