/*
 * Builds the tooltip dialog for switch-employees education: it inflates a layout, fills in the
 * title and the given message, and pins the window to one screen corner. A single device check,
 * landscape long tablet or not, chooses both the arrow background and the window gravity and
 * offsets, so the arrow always matches the corner. Every way of closing, whether the hide button,
 * the back key or an outside tap, reports a null result to the presenter through onDismissed.
 */
package com.squareup.orderentry

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.dialog.GlassDialog
import com.squareup.flowlegacy.DialogPopup
import com.squareup.glyph.SquareGlyphView
import com.squareup.mortar.PopupPresenter
import com.squareup.orderentry.legacy.ui.impl.R
import com.squareup.ui.Showing
import com.squareup.util.Device
import com.squareup.util.Dialogs
import com.squareup.util.Views.findById
import com.squareup.widgets.MessageView
import com.squareup.widgets.ScalingTextView

/** Displays a Tooltip at the top-right or bottom-left of the screen */
class SwitchEmployeesEducationPopup(
  context: Context,
  private val device: Device,
  private val message: String
) : DialogPopup<Showing, Void>(context) {

  override fun createDialog(
    info: Showing,
    withFlourish: Boolean,
    presenter: PopupPresenter<Showing, Void>
  ): Dialog {
    val view = View.inflate(context, R.layout.order_entry_education_popup, null)
    view.background = backgroundDrawable

    val title = findById<ScalingTextView>(view, R.id.title)
    title.setText(R.string.legacy_order_switch_employee_tooltip_title)

    val messageView = findById<MessageView>(view, R.id.message)
    messageView.text = message

    val hideButton = findById<SquareGlyphView>(view, R.id.hide_button)
    hideButton.setOnClickListener(
      object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          presenter.onDismissed(null)
          dismiss()
        }
      })

    // Keep the message clear of the hide button once its width is known.
    OneShotPreDrawListener.add(view) {
      (findById<View>(view, R.id.message).layoutParams as LinearLayout.LayoutParams)
          .rightMargin = hideButton.width
    }

    val dialog = GlassDialog(context, R.style.Theme_Dialog_Tooltip)
    dialog.setOnKeyListener(Dialogs.ignoresSearchKeyListener())
    dialog.setContentView(view)
    dialog.setCancelable(true)
    // `!!` requires the dialog to have a window; the attributes are changed below and then
    // assigned back to the window.
    val params = dialog.window!!.attributes

    val resources = this.context.resources
    val verticalOffset =
      resources.getDimensionPixelOffset(R.dimen.switch_employee_tool_tip_dialog_top_nav_offset)
    if (device.currentScreenSize.isLandscapeLongTablet) {
      val navColumnWidth = resources.getDimensionPixelOffset(R.dimen.legacy_order_nav_column_landscape_width)
      params.gravity = Gravity.BOTTOM or Gravity.LEFT
      // For bottom-left placement, x pulls the dialog in from the nav column edge by one offset,
      // and y grows by twice the offset. For example, a 100 px column and a 10 px offset give x =
      // 90 and add 20 to y.
      params.x = navColumnWidth - verticalOffset
      params.y += 2 * verticalOffset
    } else {
      params.gravity = Gravity.TOP or Gravity.RIGHT
      // For top-right placement, y is the minimum height minus one offset; for example, 56 px and
      // 10 px give y = 46.
      params.y = resources.getDimensionPixelOffset(com.squareup.marin.R.dimen.marin_min_height) - verticalOffset
    }

    dialog.window!!.attributes = params
    dialog.setCanceledOnTouchOutside(true)
    // The back key and outside taps cancel the dialog, which reports the same null result as the
    // hide button.
    dialog.setOnCancelListener { presenter.onDismissed(null) }
    return dialog
  }

  /**
   * Rebuilt on each read, with the same device check as the placement; `!!` throws if the drawable
   * cannot be loaded.
   */
  private val backgroundDrawable: Drawable
    get() {
      return ContextCompat.getDrawable(
          context, if (device
          .currentScreenSize.isLandscapeLongTablet
      )
                      R.drawable.switch_employee_tooltip_left_down_arrow
                  else
                      R.drawable.switch_employee_tooltip_right_up_arrow
      )!!
    }
}
