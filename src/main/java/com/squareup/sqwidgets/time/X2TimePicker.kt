/*
 * Builds an hour and minute picker view whose behaviour comes from a 12- or 24-hour strategy
 * chosen in initialize. Styling attributes are read at construction, but the layout, the strategy
 * and the overlay sizing all wait for initialize. The stored time is pushed into the pickers when
 * the view attaches, and reads of time go to the strategy.
 */
package com.squareup.sqwidgets.time

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.squareup.sqwidgets.R
import com.squareup.util.SquareCollections
import java.util.Calendar

/**
 * A time picker view with hour and minute pickers, plus an AM/PM picker for the 12 hour format,
 * each backed by a recycler view.
 *
 * Attrs:
 *  cellStyle - used to style all text items in the pickers
 *  paddingSides - extra margin to the left and right of the overlay cells
 *  overlayBackground - background color for the top and bottom overlay cells
 */
class X2TimePicker @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
  /**
   * This is set only in initialize, so reading time or attaching before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var pickerStrategy: PickerStrategy
  /**
   * This holds a copy of the time given to initialize and is pushed into the pickers on every
   * attach.
   */
  private val currentTime = Calendar.getInstance()

  private val overlayIds = SquareCollections.asSet(
      R.id.overlay_top, R.id.overlay_middle, R.id.overlay_bottom)

  @StyleRes private val cellStyleId: Int
  @get:Px private val paddingSides: Int
  @get:ColorInt private val overlayBackground: Int

  init {
    val attributes =
      context.obtainStyledAttributes(attrs, R.styleable.X2TimePicker, defStyleAttr, 0)
    cellStyleId = attributes.getResourceId(R.styleable.X2TimePicker_cellStyle,
        com.squareup.sqwidgets.R.style.Widget_Marin_TimePickerCell)
    paddingSides = attributes.getDimensionPixelSize(R.styleable.X2TimePicker_paddingSides, 0)
    overlayBackground = attributes.getColor(R.styleable.X2TimePicker_overlayBackground,
        ContextCompat.getColor(context, com.squareup.marin.R.color.marin_white))
    attributes.recycle()
  }

  val time: Calendar get() = pickerStrategy.time

  fun initialize(timeFormatChooser: TimeFormatChooser, time: Calendar) {
    // The children looked up below and by the picker factory exist only after this inflation.
    inflate(context, R.layout.x2_time_picker_layout, this)

    // The instant is copied rather than the Calendar kept, so later changes to the caller's object
    // do not move the picker.
    currentTime.setTime(time.getTime())
    pickerStrategy = getPickerStrategy(timeFormatChooser)

    val dividerView: TextView = findViewById(R.id.hour_minute_divider)
    dividerView.setTextAppearance(context, cellStyleId)

    val pickerWidth = pickerStrategy.hourPickerWidth
    // Each overlay row takes a third of the hour picker's height; for example, 240px gives three
    // 80px rows.
    val overlayHeight = pickerStrategy.hourPickerHeight / 3
    val overlay: ViewGroup = findViewById(R.id.overlay)
    overlay.children
        .filter { isOverlay(it) }
        .forEach {
          formatOverlay(it, paddingSides, overlayBackground, pickerWidth, overlayHeight)
        }
  }

  internal fun isOverlay(view: View): Boolean {
    return overlayIds.contains(view.id)
  }

  private fun formatOverlay(overlay: View, paddingSides: Int, overlayBackground: Int, width: Int,
      height: Int) {
    val layoutParams = LinearLayout.LayoutParams(width, height)
    layoutParams.leftMargin = paddingSides
    layoutParams.rightMargin = paddingSides
    overlay.setLayoutParams(layoutParams)
    // Only the top and bottom rows get the background color, and the middle row keeps the layout's
    // own.
    if (overlay.id == R.id.overlay_top || overlay.id == R.id.overlay_bottom) {
      overlay.setBackgroundColor(overlayBackground)
    }
  }

  private fun getPickerStrategy(timeFormatChooser: TimeFormatChooser): PickerStrategy {
    // Binds a view id to a Picker over the given strings, using 1000 adapter pages when the picker
    // wraps and 1 otherwise.
    val pickerFactory = { id: Int, data: List<String>, infinite: Boolean ->
      Picker(context, DataAdapter(context,
          data, if (infinite) INFINITE_SCROLL_PAGE_COUNT else NON_INIFINITE_SCROLL_PAGE_COUNT,
          cellStyleId),
          findViewById(id))
    }
    return when {
      timeFormatChooser.is24HourFormat -> TwentyFourHourPickerStrategy(pickerFactory,
          R.id.hour_picker, R.id.minute_picker)
      else -> TwelveHourPickerStrategy(pickerFactory, R.id.hour_picker,
          R.id.minute_picker, R.id.am_pm_picker)
    }
  }

  /**
   * The display is set here rather than in initialize, so initialize must run before the view
   * joins a window.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    pickerStrategy.setDisplayedTime(currentTime)
  }

  companion object {
    private const val INFINITE_SCROLL_PAGE_COUNT = 1000
    private const val NON_INIFINITE_SCROLL_PAGE_COUNT = 1
  }
}
