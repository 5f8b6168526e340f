/*
 * Draws a toolbar with an optional title and left and right image buttons, inflating the toolbar
 * layout through a layout runner and rebinding it on each rendering. A Button gets its drawable
 * and a debounced click listener that passes the button plus, when it has a popover direction, an
 * anchor on its view. Left clicks hide the soft keyboard before calling the left handler.
 */
package com.squareup.common.toolbar.view

import android.view.View
import android.widget.ImageView
import com.squareup.common.toolbar.dialog.model.PopoverAnchor
import com.squareup.common.toolbar.view.impl.databinding.ToolbarBinding
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.hideSoftKeyboard
import com.squareup.util.setVisibleOrGone
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewFactory

/**
 * A view rendering for a toolbar.
 */
data class ToolbarRendering(
  val title: TextModel<CharSequence>?,
  val leftButton: ToolbarButton,
  val onLeftButtonClicked: (ToolbarButton, PopoverAnchor?) -> Unit,
  val rightButton: ToolbarButton,
  val onRightButtonClicked: (ToolbarButton, PopoverAnchor?) -> Unit
) : LayerViewRendering<ToolbarRendering> {

  override val viewFactory: ViewFactory<ToolbarRendering> = LayoutRunner.bind(
      ToolbarBinding::inflate
  ) { rendering, _ ->
    rendering.leftButton.bindToView(leftButton) { toolbarButton, popoverAnchor ->
      root.hideSoftKeyboard()
      rendering.onLeftButtonClicked(toolbarButton, popoverAnchor)
    }

    // A null title model sets null text, clearing any title left from an earlier rendering.
    title.text = rendering.title?.evaluate(root.context)

    rendering.rightButton.bindToView(rightButton, rendering.onRightButtonClicked)
  }

  internal fun ToolbarButton.bindToView(
    buttonView: ImageView,
    onClick: (ToolbarButton, PopoverAnchor?) -> Unit
  ) {
    buttonView.setVisibleOrGone(this != ToolbarButton.NoButton)

    // Only a Button gets a drawable and listener here; any other case changes just the view's
    // visibility.
    if (this is ToolbarButton.Button) {
      val button = this
      buttonView.setImageDrawable(buttonView.context.getDrawable(button.drawableRes))
      buttonView.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          onClick(button, button.popoverDirection?.let { PopoverAnchor.anchorToView(buttonView, it) })
        }
      })
    }
  }
}
