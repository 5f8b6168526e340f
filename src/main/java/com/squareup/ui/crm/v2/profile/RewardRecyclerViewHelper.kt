package com.squareup.ui.crm.v2.profile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.checkout.HoldsCoupons
import com.squareup.crmscreens.R
import com.squareup.cycler.Recycler
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.loyalty.LoyaltySettings
import com.squareup.loyalty.PointsTermsFormatter
import com.squareup.loyalty.ui.CounterView
import com.squareup.loyalty.ui.appliedCouponTokens
import com.squareup.loyalty.ui.pointsOrZero
import com.squareup.loyalty.ui.toLoyaltyRewardTier
import com.squareup.protos.client.loyalty.RewardTier
import com.squareup.recycler.RecyclerFactory
import com.squareup.util.Views
import com.squareup.util.setGone
import com.squareup.util.setVisible
import javax.inject.Inject
import com.squareup.loyalty.R as LoyaltyR

/**
 * The reward tiers of the seller's program as [CompactLoyaltyRewardRow]s, for a profile where
 * several rewards may be redeemed in one sale: a tier with coupons in the cart shows a counter
 * (down returns one, up redeems one more), any other a redeem action.
 */
class RewardRecyclerViewHelper @Inject constructor(
  private val loyaltySettings: LoyaltySettings,
  private val pointsTermsFormatter: PointsTermsFormatter,
  private val recyclerFactory: RecyclerFactory
) {

  /**
   * The rows for a customer with [currentPoints] (what is left after the rewards already
   * redeemed): a tier those points cover can be redeemed (once more); without a cart
   * ([holdsCoupons] null) no tier can be redeemed. None when the program redeems no points.
   */
  fun createRows(
    currentPoints: Int,
    holdsCoupons: HoldsCoupons?,
    onRedeem: (RewardTier) -> Unit,
    onRemove: (RewardTier) -> Unit
  ): List<CompactLoyaltyRewardRow> {
    if (!loyaltySettings.canRedeemPoints()) return emptyList()
    return loyaltySettings.rewardTiers().orEmpty().map { tier ->
      val applied = tier.appliedCouponTokens(holdsCoupons).size
      val loyaltyTier = tier.toLoyaltyRewardTier()
      CompactLoyaltyRewardRow(
          rewardTier = loyaltyTier,
          name = tier.name.orEmpty(),
          formattedPoints = pointsTermsFormatter.formatPhrase(
              tier.pointsOrZero, LoyaltyR.string.loyalty_points_with_suffix
          ),
          appliedCount = applied,
          enabled = holdsCoupons != null && tier.pointsOrZero <= currentPoints,
          onRedeem = { onRedeem(loyaltyTier) },
          onRemove = { onRemove(loyaltyTier) }
      )
    }
  }

  /** Shows [CompactLoyaltyRewardRow]s in [view], giving it a vertical list layout if it has none. */
  fun createRecyclerFor(view: RecyclerView): Recycler<CompactLoyaltyRewardRow> {
    if (view.layoutManager == null) view.layoutManager = LinearLayoutManager(view.context)
    return recyclerFactory.adopt(view) {
      row<CompactLoyaltyRewardRow, ViewGroup> {
        create(R.layout.compact_loyalty_reward_row) { rowView ->
          val title = Views.findById<TextView>(rowView, R.id.reward_row_title)
          val subtitle = Views.findById<TextView>(rowView, R.id.reward_row_subtitle)
          val action = Views.findById<TextView>(rowView, R.id.reward_row_action_text)
          val counter = Views.findById<CounterView>(rowView, R.id.reward_row_counter_view)
          bind { _, row ->
            title.text = row.name
            subtitle.text = row.formattedPoints
            if (row.appliedCount > 0) {
              action.setGone()
              counter.setVisible()
              // One more can be redeemed only while the points cover the tier.
              counter.update(
                  count = row.appliedCount,
                  maxCount = if (row.enabled) row.appliedCount + 1 else row.appliedCount
              )
              counter.setCountChangeListener { newCount ->
                if (newCount < row.appliedCount) row.onRemove() else row.onRedeem()
              }
              rowView.setOnClickListener(null)
              rowView.isClickable = false
            } else {
              counter.setGone()
              counter.setCountChangeListener { }
              action.setVisible()
              action.text = rowView.resources.getString(
                  if (row.enabled) LoyaltyR.string.points_redeem_button
                  else LoyaltyR.string.points_redeem_button_disabled
              )
              action.isEnabled = row.enabled
              // Recycled rows keep their old listener, so each bind sets one.
              rowView.setOnClickListener(object : DebouncedOnClickListener() {
                override fun doClick(view: View) {
                  if (row.enabled) row.onRedeem()
                }
              })
            }
          }
        }
      }
    }
  }
}
