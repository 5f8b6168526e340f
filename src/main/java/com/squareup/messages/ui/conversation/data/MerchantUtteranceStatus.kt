/*
 * Lists the delivery states of a merchant message, each fixed as errored or not.
 */
package com.squareup.messages.ui.conversation.data

public enum class MerchantUtteranceStatus constructor(
  private val isErrored: Boolean
) {
  NoStatus(false),
  Sending(false),
  Sent(false),
  FailedToSend(true),
  NotDelivered(true),
  NotDeliveredConsentRequested(true);

  /**
   * True only for FailedToSend, NotDelivered and NotDeliveredConsentRequested.
   */
  public fun isErrored(): Boolean = isErrored
}
