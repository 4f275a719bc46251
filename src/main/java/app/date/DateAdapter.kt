/*
 * Supplies a RecyclerView with date cells, where each holder is inflated from the common date item
 * layout and looks up its number text and holder layout by id once, at creation.
 */
package app.date

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.hex.R

class DateAdapter : RecyclerView.Adapter<DateAdapter.DateViewHolder>() {

    /**
     * Holds the date number text and its surrounding layout.
     */
    inner class DateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both views are found once when the holder is built, so binding can reuse them without
         * searching the item again.
         */
        private val number: TextView = view.findViewById(R.id.common_date_number)
        private val layout: RelativeLayout = view.findViewById(R.id.common_date_holder)
    }

    class Placeholder {
    }

    override fun getItemCount(): Int = throw NullPointerException()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DateViewHolder {
        // With no parent passed, the root's layout parameters from the item layout are not applied
        // here; the RecyclerView's layout manager supplies them when the view is attached.
        val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.common_date_item, null)
        return DateViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: DateViewHolder, position: Int) {
        throw NullPointerException()
    }
}
