package com.squareup.sqwidgets.time

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.RecyclerView

/**
 * The cells of a [Picker]: [data] repeated [pageCount] times (many pages let the wheel scroll on
 * without end), between one blank cell at each end so that the first and last values can reach the
 * middle row. Each cell is a third of the picker's height.
 */
class DataAdapter(
  private val context: Context,
  data: List<String>,
  private val pageCount: Int,
  @StyleRes private val cellStyleId: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  var data: List<String> = data
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  override fun getItemCount(): Int = data.size * pageCount + 2

  /** The position of the top cell when the value at [index] of the middle page is selected. */
  fun topPositionOf(index: Int): Int = pageCount / 2 * data.size + index

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val cell = TextView(context)
    cell.setTextAppearance(cellStyleId)
    cell.gravity = Gravity.CENTER
    cell.layoutParams =
      RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.height / 3)
    return object : RecyclerView.ViewHolder(cell) {}
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val blank = position == 0 || position == itemCount - 1
    (holder.itemView as TextView).text = if (blank) "" else data[(position - 1) % data.size]
  }
}
