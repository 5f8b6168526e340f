package com.squareup.checkoutflow.core.selectpaymentmethod

/** A customer's stored card as the tender screen lists it; an expired one can't be picked. */
data class CardOnFileSummary(
  @JvmField val cardNameAndNumber: String,
  @JvmField val isExpired: Boolean,
  @JvmField val instrumentToken: String
)
