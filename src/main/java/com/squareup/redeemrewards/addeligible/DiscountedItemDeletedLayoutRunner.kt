/*
 * Shows a screen with an action bar whose back arrow, like the device back key, calls the
 * rendering's onCancel.
 */
package com.squareup.redeemrewards.addeligible

import android.view.View
import com.squareup.noho.NohoActionBar
import com.squareup.noho.UpIcon
import com.squareup.redeemrewards.addeligible.impl.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class DiscountedItemDeletedLayoutRunner (
  private val view: View
) : LayoutRunner<DiscountedItemDeletedScreen> {

  private val actionBar: NohoActionBar = NohoActionBar.findIn(view)

  override fun showRendering(
    rendering: DiscountedItemDeletedScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Rebound on every rendering so that back always calls the latest onCancel.
    view.setBackHandler { rendering.onCancel() }
    // buildUpon keeps the existing bar config and changes only the up button and title.
    actionBar.setConfig(
      actionBar.config.buildUpon()
        .setUpButton(UpIcon.BACK_ARROW) { rendering.onCancel() }
        .setTitle(ResourceString(R.string.redeem_rewards_item_in_category_title))
        .build()
    )
  }
}
