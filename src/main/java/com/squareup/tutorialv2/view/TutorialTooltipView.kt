/*
 * Shows this layout in a popup window beside an anchor view. show picks a side, shows its arrow,
 * measures against the window's visible frame and centers the view on the anchor; one popup is
 * kept and moved until hide dismisses it.
 */
package com.squareup.tutorialv2.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import com.squareup.tutorialv2.TutorialState.TooltipPosition
import com.squareup.tutorialv2.ui.R

/**
 * A tooltip shown in a popup window beside its anchor, with an arrow pointing at it: above the
 * anchor or below it as the state says, or on the side with more room.
 */
class TutorialTooltipView(
  context: Context,
  attrs: AttributeSet?
) : TutorialContentLayout(context, attrs) {
  private var popup: PopupWindow? = null

  override fun show(anchor: View, position: TooltipPosition) {
    if (!anchor.isAttachedToWindow) {
      hide()
      return
    }
    val anchorFrame = Rect()
    anchor.getGlobalVisibleRect(anchorFrame)
    val rootFrame = Rect()
    anchor.rootView.getWindowVisibleDisplayFrame(rootFrame)
    val above = when (position) {
      TooltipPosition.ABOVE -> true
      TooltipPosition.BELOW -> false
      // Room above is weighed against room below: an anchor from 900 to 1000 in a frame from 0 to
      // 1600 has 900 above and 600 below, so the tooltip goes above.
      TooltipPosition.AUTO -> anchorFrame.top - rootFrame.top > rootFrame.bottom - anchorFrame.bottom
    }
    findViewById<View>(R.id.tutorial_arrow_top)?.visibility = if (above) GONE else VISIBLE
    findViewById<View>(R.id.tutorial_arrow_bottom)?.visibility = if (above) VISIBLE else GONE

    measure(
        MeasureSpec.makeMeasureSpec(rootFrame.width(), MeasureSpec.AT_MOST),
        MeasureSpec.makeMeasureSpec(rootFrame.height(), MeasureSpec.AT_MOST)
    )
    // A 300-wide tooltip at an anchor centered at 100 starts at -50 and is pushed to the frame's
    // left edge; maxOf keeps the range from being empty when the tooltip is wider than the frame.
    val x = (anchorFrame.centerX() - measuredWidth / 2)
        .coerceIn(rootFrame.left, maxOf(rootFrame.left, rootFrame.right - measuredWidth))
    val y = if (above) anchorFrame.top - measuredHeight else anchorFrame.bottom

    val window = popup ?: PopupWindow(this, WRAP_CONTENT, WRAP_CONTENT).also { popup = it }
    if (window.isShowing) {
      // A width and height of -1 keep the popup's current size.
      window.update(x, y, -1, -1)
    } else {
      window.showAtLocation(anchor.rootView, Gravity.NO_GRAVITY, x, y)
    }
  }

  override fun hide() {
    popup?.dismiss()
    popup = null
  }

  companion object {
    /** Inflates a tooltip, not yet shown. */
    fun create(context: Context): TutorialView =
      LayoutInflater.from(context).inflate(R.layout.tutorial2_tooltip_view, null) as TutorialView
  }
}
