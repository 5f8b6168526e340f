/*
 * Wraps a MarketDatePicker from the inflated layout, gives it a cell size from styled attributes,
 * and sizes three overlay rows to a third of its height on each layout. Date reads and writes go
 * straight through to the inner picker, which init looks up, so the layout must contain
 * market_date_picker.
 */
package com.squareup.sqwidgets.time

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.children
import com.squareup.sqwidgets.R
import java.util.Calendar

/**
 * The X2 Date Picker for Market.
 *
 * @see MarketDatePicker
 */
class X2DatePicker @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
  private val marketDatePicker: MarketDatePicker

  init {
    inflate(context, R.layout.x2_date_picker_layout, this)
    val attributes =
      context.obtainStyledAttributes(attrs, R.styleable.X2DatePicker, defStyleAttr, 0)
    try {
      // A missing attribute gives 0, and a dimension such as 48.7px truncates to 48.
      val cellHeight = attributes.getDimension(R.styleable.X2DatePicker_cellHeight, 0F).toInt()
      val cellWidth = attributes.getDimension(R.styleable.X2DatePicker_cellWidth, 0F).toInt()
      marketDatePicker = findViewById(R.id.market_date_picker)
      marketDatePicker.setCellSize(cellHeight, cellWidth)
    } finally {
      // This runs in finally, so the typed array is recycled even if the lookup or setCellSize
      // throws.
      attributes.recycle()
    }
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    val datePickerHeight = marketDatePicker.getHeight()
    val overlayLayoutParams =
      LinearLayout.LayoutParams(right - left, datePickerHeight / 3)
    val overlay = findViewById<ViewGroup>(R.id.overlay)
    val idList = listOf(R.id.overlay_top, R.id.overlay_middle, R.id.overlay_bottom)
    // Any other overlay children keep their own layout params.
    for (child in overlay.children.filter { it.id in idList }) {
      child.layoutParams = overlayLayoutParams
    }
  }

  /**
   * Returns the date in the date picker in 'Calendar' form.
   */
  val time: Calendar
    get() {
      // Fields other than month, day and year, such as the hour, keep the current time's values.
      val result = Calendar.getInstance()
      result.set(Calendar.MONTH, marketDatePicker.getMonth())
      result.set(Calendar.DAY_OF_MONTH, marketDatePicker.getDayOfMonth())
      result.set(Calendar.YEAR, marketDatePicker.getYear())
      return result
    }

  /**
   * Modify the date of the date picker.
   */
  fun updateDate(year: Int, month: Int, dayOfMonth: Int) {
    marketDatePicker.updateDate(year, month, dayOfMonth)
  }
}
