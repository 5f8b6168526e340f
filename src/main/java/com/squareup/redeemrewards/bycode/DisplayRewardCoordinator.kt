/*
 * Drives the display-reward layout from a stream of screens. The attach step looks up the views
 * once. Each emitted screen is then unwrapped from its layer and cast to DisplayRewardScreen, and
 * it updates the action bar, back handling, coupon texts and apply button. Handlers are installed
 * again for every screen, so taps call the latest screen's callbacks.
 */
package com.squareup.redeemrewards.bycode

import android.view.View
import android.widget.TextView
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.UpIcon
import com.squareup.ui.CouponRibbonView
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.findById
import com.squareup.util.subscribeWith
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable

internal class DisplayRewardCoordinator(
  private val screens: Observable<Screen<*, *>>,
) : Coordinator() {
  private lateinit var actionBar: NohoActionBar
  private lateinit var couponTitle: TextView
  private lateinit var couponSubtitle: TextView
  private lateinit var couponRibbon: CouponRibbonView
  private lateinit var applyCoupon: NohoButton

  override fun attach(view: View) {
    super.attach(view)
    // Views must be bound before subscribing, because onScreen reads these lateinit fields and
    // would throw if they were not yet set.
    bindViews(view)
    // Precondition: every screen on this stream must unwrap to a DisplayRewardScreen, or the cast
    // throws.
    screens.map { it.unwrapLayerRendering as DisplayRewardScreen }
        .subscribeWith(view, ::onScreen)
  }

  private fun bindViews(view: View) {
    // The view is kept so that onScreen can install the back handler on it.
    this.view = view
    actionBar = NohoActionBar.findIn(view)
    couponRibbon = view.findById(com.squareup.redeemrewards.bycode.impl.R.id.coupon_ribbon)
    applyCoupon = view.findById(com.squareup.redeemrewards.bycode.impl.R.id.crm_redeem_reward_button)
    couponTitle = view.findById(com.squareup.redeemrewards.bycode.impl.R.id.crm_redeem_reward_title)
    couponSubtitle = view.findById(com.squareup.redeemrewards.bycode.impl.R.id.crm_redeem_reward_subtitle)
  }

  private lateinit var view: View

  private fun onScreen(screen: DisplayRewardScreen) {
    // Both the up arrow and the system back handler below route to the same screen.onBack
    // callback.
    actionBar.setConfig(
        actionBar.config.buildUpon()
            .setUpButton(UpIcon.BACK_ARROW) { screen.onBack() }
            .setTitle(ResourceString(R.string.enter_reward_code_title))
            .build()
    )
    view.setBackHandler { screen.onBack() }

    couponRibbon.setText(screen.couponIconText)
    couponTitle.text = screen.couponTitle
    couponSubtitle.text = screen.couponSubtitle

    // The click listener is replaced on each emission, so a tap applies the coupon of the screen
    // currently shown.
    applyCoupon.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) = screen.onApplyCoupon()
    })
  }
}
