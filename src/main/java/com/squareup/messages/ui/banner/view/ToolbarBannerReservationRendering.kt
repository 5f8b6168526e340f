/*
 * Shows a title and subtitle in the toolbar banner layout and calls onView when its action is
 * clicked. The view factory inflates the binding, and the LayoutRunner applies each new rendering
 * to that same binding.
 */
package com.squareup.messages.ui.banner.view

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.messages.ui.banner.impl.databinding.ToolbarBannerViewBinding
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewBindingViewFactory
import com.squareup.workflow1.ui.ViewFactory

data class ToolbarBannerReservationRendering(
  val title: TextModel<CharSequence>,
  val subtitle: TextModel<CharSequence>,
  val onView: () -> Unit,
) : LayerViewRendering<ToolbarBannerReservationRendering> {
  override val viewFactory: ViewFactory<ToolbarBannerReservationRendering> =
    ViewBindingViewFactory(
      ToolbarBannerReservationRendering::class,
      ToolbarBannerViewBinding::inflate,
    ) { binding ->
      LayoutRunner { rendering, _ ->
        val context = binding.root.context
        with(binding) {
          // The text models are evaluated against the root view's context on every update, so any
          // spans they return reach the views.
          toolbarBannerTitle.text = rendering.title.evaluate(context)
          toolbarBannerSubtitle.text = rendering.subtitle.evaluate(context)
          // Each update installs a fresh debounced listener that captures the current rendering,
          // so a click always calls the latest onView.
          toolbarBannerAction.setOnClickListener(object : DebouncedOnClickListener() {
            override fun doClick(view: View) {
              rendering.onView.invoke()
            }
          })
        }
      }
    }
}
