package com.squareup.messages.ui.common

import com.squareup.messages.ui.common.clicks.ConversationListMenuAction
import com.squareup.messages.ui.common.clicks.ConversationMenuAction
import com.squareup.messages.ui.common.clicks.CustomersMenuAction
import com.squareup.messages.ui.common.clicks.MessageModalAction
import com.squareup.messages.ui.common.clicks.MessagesAssistantAction
import com.squareup.messages.ui.common.clicks.MessagesCardAction
import com.squareup.messages.ui.common.clicks.MessagesInputBarAction
import com.squareup.messages.ui.common.opens.MessagesScreen
import com.squareup.messages.ui.common.views.MessagesModal
import com.squareup.protos.messenger.v2.Medium

/** Logs what is done with Messages, and from which applet it was reached. */
interface MessagesAnalytics {
  /** A click on [action] of the Customers menu, for the customer with [contactToken] if any. */
  fun clickCustomersMenuAction(
    from: MessagesReferralApplet,
    action: CustomersMenuAction,
    contactToken: String?
  )

  /** A click on the Messages access point of [referralApplet]. */
  fun clickMessagesApplet(referralApplet: MessagesReferralApplet)

  /** [screen] opened. */
  fun openMessagesScreen(
    referralApplet: MessagesReferralApplet = MessagesReferralApplet.Messages,
    screen: MessagesScreen
  )

  fun clickConversationListMenuAction(
    referralApplet: MessagesReferralApplet = MessagesReferralApplet.Messages,
    action: ConversationListMenuAction
  )

  fun clickConversationMenuAction(
    referralApplet: MessagesReferralApplet = MessagesReferralApplet.Messages,
    action: ConversationMenuAction
  )

  fun clickCardAction(
    referralApplet: MessagesReferralApplet = MessagesReferralApplet.Messages,
    action: MessagesCardAction
  )

  fun clickInputBarAction(
    referralApplet: MessagesReferralApplet = MessagesReferralApplet.Messages,
    action: MessagesInputBarAction
  )

  /** [modal] shown. */
  fun viewMessagesModal(
    referralApplet: MessagesReferralApplet = MessagesReferralApplet.Messages,
    modal: MessagesModal
  )

  fun clickMessagesModalAction(
    referralApplet: MessagesReferralApplet = MessagesReferralApplet.Messages,
    action: MessageModalAction
  )

  fun clickMessagesAssistantAction(
    referralApplet: MessagesReferralApplet = MessagesReferralApplet.Messages,
    action: MessagesAssistantAction
  )

  /** A message sent on [medium] under [consentType], with the ids known of it. */
  @Suppress("LongParameterList")
  fun sendMessage(
    referralApplet: MessagesReferralApplet = MessagesReferralApplet.Messages,
    customerId: String?,
    utteranceId: Long?,
    transcriptId: Long?,
    conversationId: String?,
    checkoutLinkId: Long?,
    consentType: ConsentType,
    medium: Medium
  )

  /** The consent a message is sent under; [analyticsName] is the name logged. */
  enum class ConsentType(val analyticsName: String) {
    Marketing("marketing"),
    Transactional("transactional")
  }
}
