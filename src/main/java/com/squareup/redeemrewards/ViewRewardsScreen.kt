/*
 * Describes a rewards-viewing layer as immutable data: a title, a back callback with a flag for
 * the X-style button, and a Type that is either Loading or Interactive. The Interactive case holds
 * coupon rows, a loyalty section and callbacks for actions on the action bar and on rows.
 */
package com.squareup.redeemrewards

import com.squareup.protos.client.coupons.Coupon
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

internal data class ViewRewardsScreen(
  val title: TextModel<String>,
  val onBack: () -> Unit,
  val backButtonIsX: Boolean,
  val type: Type
) : LayerRendering {
  /**
   * Loading carries no data, so consumers must check for it before reading rows or callbacks.
   */
  sealed class Type {
    data class Interactive(
      val actionBarActionText: TextModel<CharSequence>?,
      val coupons: List<AbstractRewardRow.CouponRow>,
      val showCouponEmptyLabel: Boolean,
      val loyaltyRewardSection: LoyaltyRewardSection,
      val onActionBarAction: () -> Unit,
      val onCouponRowClicked: (AbstractRewardRow.CouponRow) -> Unit,
      val onRewardRowRedeemed: (AbstractRewardRow.LoyaltyRewardRow) -> Unit,
      val onRewardRowRemoved: (AbstractRewardRow.LoyaltyRewardRow) -> Unit
    ) : Type()

    object Loading : Type()
  }

  /**
   * ShownNoTiers keeps the title and subtitle without a tier list, unlike Shown.
   */
  sealed class LoyaltyRewardSection {
    object Hidden : LoyaltyRewardSection()

    data class ShownNoTiers(
      val loyaltySectionTitle: String,
      val loyaltySectionSubtitle: String
    ) : LoyaltyRewardSection()

    data class Shown(
      val loyaltySectionTitle: String,
      val loyaltySectionSubtitle: String,
      val loyaltyRewardTiers: List<AbstractRewardRow.LoyaltyRewardRow>
    ) : LoyaltyRewardSection()
  }

  /**
   * A loyalty row keeps both a display string and a numeric points value.
   */
  sealed class AbstractRewardRow {
    /**
     * Row for a coupon.
     */
    data class CouponRow(
      val title: String,
      val subtitle: String,
      val isApplied: Boolean,
      val coupon: Coupon
    ) : AbstractRewardRow()

    /**
     * Row for a loyalty reward tier.
     */
    data class LoyaltyRewardRow(
      val rewardTierId: String,
      val couponDefinitionToken: String,
      val title: String,
      val formattedPoints: String,
      val points: Int,
      val appliedCouponTokens: List<String>,
      val enabled: Boolean
    ) : AbstractRewardRow()
  }

  companion object {
    /**
     * The key comes from the class, so every instance of this screen shares it.
     */
    internal val KEY = ViewRewardsScreen::class.asLegacyScreenKey()
  }
}
