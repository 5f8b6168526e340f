/*
 * An action bar that adds a second action icon after the base one, placed at the parent's end. The
 * icon view is inflated once as a field and added in init. Constraints are then cloned from the
 * current layout, rewired and applied, so the inherited icon's end attaches to the new icon's
 * start. Callers configure and show the icon with setSecondActionIcon, and take it out of layout
 * with hideSecondActionIcon.
 */
package com.squareup.salesreport.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoActionBar
import com.squareup.noho.getCustomDrawable
import com.squareup.salesreport.impl.R
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Views

/**
 * Custom noho action bar with two action icons.
 */
class NohoActionBarWithTwoActionIcons @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = com.squareup.noho.R.attr.nohoActionBarStyle
) : NohoActionBar(context, attrs, defStyleAttr) {

  private val actionIcon2 = Views.inflate<ImageView>(
    R.layout.noho_action_bar_second_action_icon,
    this,
    false
  )

  init {
    addView(actionIcon2)

    val set = ConstraintSet()
    // Cloning first keeps every existing constraint, so only the two connections below change when
    // the set is applied.
    set.clone(this as ConstraintLayout)

    set.connect(com.squareup.noho.R.id.action_icon, ConstraintSet.END, R.id.action_icon_2, ConstraintSet.START)
    set.connect(R.id.action_icon_2, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

    set.applyTo(this)
  }

  fun setSecondActionIcon(
    @DrawableRes iconRes: Int,
    tooltip: TextModel<String>,
    isEnabled: Boolean = true,
    command: () -> Unit
  ) {
    Views.setVisible(actionIcon2)
    actionIcon2.setImageDrawable(context.getCustomDrawable(iconRes))
    actionIcon2.contentDescription = tooltip.evaluate(context)
    actionIcon2.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        command()
      }
    })
    actionIcon2.isEnabled = isEnabled
  }

  fun hideSecondActionIcon() {
    Views.setGone(actionIcon2)
  }
}
