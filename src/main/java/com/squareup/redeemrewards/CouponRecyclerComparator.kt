package com.squareup.redeemrewards

import com.squareup.cycler.ItemComparator
import com.squareup.redeemrewards.ViewRewardsScreen.AbstractRewardRow.CouponRow

/** Coupon rows are the same row when they hold the same coupon, and unchanged when equal. */
internal class CouponRecyclerComparator : ItemComparator<CouponRow> {
  override fun areSameIdentity(oldItem: CouponRow, newItem: CouponRow): Boolean =
    oldItem.coupon.coupon_id == newItem.coupon.coupon_id

  override fun areSameContent(oldItem: CouponRow, newItem: CouponRow): Boolean = oldItem == newItem
}
