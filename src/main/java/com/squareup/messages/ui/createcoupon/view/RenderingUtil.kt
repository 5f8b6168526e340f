/*
 * Configures a create-coupon action bar from a title, a send-enabled flag and two callbacks: a
 * close up button and a primary send action button, both labeled from string resources.
 */
package com.squareup.messages.ui.createcoupon.view

import com.squareup.containerconstants.R
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.messages.ui.common.views.R as ViewsR
import com.squareup.messages.ui.createcoupon.impl.R as CreateCouponR

internal fun NohoActionBar.configure(
  actionBarTitle: TextModel<CharSequence>,
  isSendEnabled: Boolean,
  onCloseTapped: () -> Unit,
  onSendTapped: () -> Unit
) {
  // Both coupon screens call this, so each of their action bars gets this same fixed id.
  id = R.id.stable_action_bar
  config = config.buildUpon()
      .apply {
        setUpButton(
            ViewsR.drawable.icon_action_close,
            ResourceString(CreateCouponR.string.create_coupon_close_content_description),
            onCloseTapped
        )
        setTitle(actionBarTitle)
        // isSendEnabled sets whether the send button is enabled; onSendTapped is passed through as
        // its click handler.
        setActionButton(
            NohoActionButtonStyle.PRIMARY,
            ResourceString(CreateCouponR.string.create_coupon_action_bar_send),
            isSendEnabled,
            onSendTapped
        )
      }
      .build()
}
