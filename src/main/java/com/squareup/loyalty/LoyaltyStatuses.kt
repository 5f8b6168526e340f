package com.squareup.loyalty

import com.squareup.protos.client.bills.AddedTender

/**
 * The loyalty status of the points program among the ones a tender's response carries: the first
 * with a punch (points) status; null when there is none.
 */
fun getLoyaltyStatus(loyaltyStatusList: List<AddedTender.LoyaltyStatus>?): AddedTender.LoyaltyStatus? =
  loyaltyStatusList?.firstOrNull { it.punch_status != null }
