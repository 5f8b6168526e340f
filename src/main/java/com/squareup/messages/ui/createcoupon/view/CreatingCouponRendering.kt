/*
 * Renders the screen shown while a coupon is being created: only the action bar is bound, its send
 * button is disabled with a no-op handler, and both the back gesture and the close button call
 * onCloseTapped.
 */
package com.squareup.messages.ui.createcoupon.view

import com.squareup.messages.ui.createcoupon.impl.databinding.CreatingCouponBinding
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewFactory

data class CreatingCouponRendering(
  val actionBarTitle: TextModel<CharSequence>,
  val onCloseTapped: () -> Unit
) : AndroidViewRendering<CreatingCouponRendering>, LayerRendering {
  override val viewFactory: ViewFactory<CreatingCouponRendering> =
      LayoutRunner.bind(CreatingCouponBinding::inflate) {
        binding ->

        LayoutRunner { rendering, _ ->
          binding.root.setBackHandler(rendering.onCloseTapped)

          // Shares the configure helper with the configuring screen, so the bar has the same
          // layout but cannot send.
          binding.creatingCouponActionBar.configure(
              actionBarTitle = rendering.actionBarTitle,
              isSendEnabled = false,
              onCloseTapped = rendering.onCloseTapped,
              onSendTapped = {}
          )
        }
      }
}
