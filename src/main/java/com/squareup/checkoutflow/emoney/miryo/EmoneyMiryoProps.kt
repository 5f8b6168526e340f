package com.squareup.checkoutflow.emoney.miryo

import com.squareup.protos.common.Money

/**
 * A payment of [money] whose result is unknown (miryo): the card held [previousBalance] before it.
 * [shouldShowUnresolved] asks for the unresolved screen; [hasValidReaderConnected] tells whether a
 * reader can learn the result.
 */
data class EmoneyMiryoProps(
  val money: Money,
  val previousBalance: Money,
  val hasValidReaderConnected: Boolean,
  val shouldShowUnresolved: Boolean
)
