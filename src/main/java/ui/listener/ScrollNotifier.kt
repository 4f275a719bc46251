/*
 * RecyclerView scroll listener whose onScrolled throws NullPointerException on every scroll
 * callback.
 */
package ui.listener

import androidx.recyclerview.widget.RecyclerView

class ScrollNotifier : RecyclerView.OnScrollListener() {
	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
		throw NullPointerException()
	}
}
