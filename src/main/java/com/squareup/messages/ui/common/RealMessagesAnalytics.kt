/*
 * Turns Messages UI events into CDP analytics events and logs them. Each public method picks a
 * factory builder by event kind (open, click, view or send), passes an event name and the referral
 * applet plus any extra key/value pairs, and hands the built event to the CDP client. The private
 * helpers pull optional fields out of particular screen or action subtypes and return null for all
 * others, so one call shape serves every subtype. No state is kept between calls.
 */
package com.squareup.messages.ui.common

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cdp.CdpClient
import com.squareup.dagger.ActivityScope
import com.squareup.messages.cdp.MessagesCdpClient
import com.squareup.messages.ui.common.cdp.MessagesCdpFactory
import com.squareup.messages.ui.common.clicks.ConversationListMenuAction
import com.squareup.messages.ui.common.clicks.ConversationMenuAction
import com.squareup.messages.ui.common.clicks.ConversationMenuAction.MediumSelector
import com.squareup.messages.ui.common.clicks.ConversationMenuAction.ViewProfile
import com.squareup.messages.ui.common.clicks.CustomersMenuAction
import com.squareup.messages.ui.common.clicks.MessageModalAction
import com.squareup.messages.ui.common.clicks.MessageModalAction.RequestConsentFeedback
import com.squareup.messages.ui.common.clicks.MessagesAssistantAction
import com.squareup.messages.ui.common.clicks.MessagesCardAction
import com.squareup.messages.ui.common.clicks.MessagesInputBarAction
import com.squareup.messages.ui.common.opens.MessagesScreen
import com.squareup.messages.ui.common.views.MessagesModal
import com.squareup.protos.messenger.v2.Medium
import javax.inject.Inject

/**
 * Anvil binds this class as the MessagesAnalytics implementation in the activity scope, so callers
 * inject the interface.
 */
@ContributesBinding(ActivityScope::class)
class RealMessagesAnalytics @Inject constructor(
  @MessagesCdpClient private val cdpClient: CdpClient,
  private val messageFactory: MessagesCdpFactory
) : MessagesAnalytics {
  // Message Action View Screen and Modal

  override fun openMessagesScreen(
    referralApplet: MessagesReferralApplet,
    screen: MessagesScreen
  ) {
    // The event name comes from the screen itself; the conversation ID pair is always passed, with
    // a null value for any screen other than a conversation.
    cdpClient.log(
      messageFactory.open(
        name = screen.analyticsName,
        referralApplet = referralApplet,
        KEY_CONVERSATION_ID to getConversationId(screen)
      )
    )
  }

  // Click Events

  /**
   * Logs a click on a Customers menu item, along with the customer ID.
   */
  override fun clickCustomersMenuAction(
    referralApplet: MessagesReferralApplet,
    action: CustomersMenuAction,
    customerId: String?
  ) {
    // customerId may be null; the pair is still passed and the factory receives the null value.
    cdpClient.log(
      messageFactory.click(
        name = action.actionName,
        referralApplet = referralApplet,
        KEY_CUSTOMER_ID to customerId
      )
    )
  }

  /**
   * Logs only the action name and referral applet, with no extra fields.
   */
  override fun clickConversationListMenuAction(
    referralApplet: MessagesReferralApplet,
    action: ConversationListMenuAction
  ) {
    cdpClient.log(
      messageFactory.click(
        name = action.actionName,
        referralApplet = referralApplet
      )
    )
  }

  /**
   * Logs a click on a conversation menu item.
   * See [ConversationMenuAction.MediumSelector] as an example.
   */
  override fun clickConversationMenuAction(
    referralApplet: MessagesReferralApplet,
    action: ConversationMenuAction
  ) {
    // Both pairs are always passed: new_medium has a value only for a medium selection and
    // customer_id only for a view-profile action, and other actions get null for both.
    cdpClient.log(
      messageFactory.click(
        name = action.actionName,
        referralApplet = referralApplet,
        KEY_NEW_MEDIUM to getNewMedium(action)?.value,
        KEY_CUSTOMER_ID to getCustomerId(action)
      )
    )
  }

  /**
   * Card clicks share the name-plus-applet shape of conversation-list clicks.
   */
  override fun clickCardAction(
    referralApplet: MessagesReferralApplet,
    action: MessagesCardAction
  ) {
    cdpClient.log(
      messageFactory.click(
        name = action.actionName,
        referralApplet = referralApplet
      )
    )
  }

  override fun clickInputBarAction(
    referralApplet: MessagesReferralApplet,
    action: MessagesInputBarAction
  ) {
    cdpClient.log(
      messageFactory.click(
        name = action.actionName,
        referralApplet = referralApplet
      )
    )
  }

  // View Events
  override fun viewMessagesModal(
    referralApplet: MessagesReferralApplet,
    modal: MessagesModal
  ) {
    // Views use the modal's own name and carry no extra fields; here the factory is called with
    // positional arguments.
    cdpClient.log(messageFactory.view(modal.modalName, referralApplet))
  }

  /**
   * Only consent-feedback requests contribute an utterance ID; every other modal action logs it as
   * null.
   */
  override fun clickMessagesModalAction(
    referralApplet: MessagesReferralApplet,
    action: MessageModalAction
  ) {
    cdpClient.log(
      messageFactory.click(
        name = action.actionName,
        referralApplet = referralApplet,
        KEY_UTTERANCE_ID to getUtteranceId(action)
      )
    )
  }

  // Click Applet Event
  /**
   * Logs a click on the Messages access point.
   */
  override fun clickMessagesApplet(referralApplet: MessagesReferralApplet) {
    // The event name is fixed here, since the applet entry point has no action object to supply
    // one.
    cdpClient.log(
      messageFactory.click(
        name = "Messages Applet",
        referralApplet = referralApplet
      )
    )
  }

  /**
   * Assistant actions are named by their analyticsName property rather than actionName.
   */
  override fun clickMessagesAssistantAction(
    referralApplet: MessagesReferralApplet,
    action: MessagesAssistantAction
  ) {
    cdpClient.log(
      messageFactory.click(
        name = action.analyticsName,
        referralApplet = referralApplet
      )
    )
  }

  // SendEvent
  /** Logs a sent message. */
  @Suppress("LongParameterList")
  override fun sendMessage(
    referralApplet: MessagesReferralApplet,
    customerId: String?,
    utteranceId: Long?,
    transcriptId: Long?,
    conversationId: String?,
    checkoutLinkId: Long?,
    consentType: MessagesAnalytics.ConsentType,
    medium: Medium
  ) {
    // Every field pair is passed whether or not its value is null. Consent type logs its analytics
    // name, and medium logs its enum constant name lowercased, which Kotlin's lowercase() does
    // independently of the device locale.
    cdpClient.log(
      messageFactory.send(
        name = "Message",
        referralApplet = referralApplet,
        KEY_CUSTOMER_ID to customerId,
        KEY_UTTERANCE_ID to utteranceId,
        KEY_TRANSCRIPT_ID to transcriptId,
        KEY_CONVERSATION_ID to conversationId,
        KEY_CHECKOUT_LINK_ID to checkoutLinkId,
        KEY_CONSENT_TYPE to consentType.analyticsName,
        KEY_MEDIUM to medium.name.lowercase()
      )
    )
  }

  /**
   * Only a Conversation screen has a conversation ID; every other screen maps to null so
   * openMessagesScreen keeps one call shape.
   */
  private fun getConversationId(screen: MessagesScreen): String? {
    return when (screen) {
      is MessagesScreen.Conversation -> screen.conversationId
      else -> null
    }
  }

  /**
   * When this action triggers a consent request modal, pull the utterance ID of the
   * message that caused the modal so that we can log it to the [KEY_UTTERANCE_ID] field.
   * Return null for other actions.
   */
  private fun getUtteranceId(action: MessageModalAction): Long? {
    return when (action) {
      is RequestConsentFeedback -> action.utteranceId
      else -> null
    }
  }

  /**
   * Extracts the newly chosen medium from a medium selection; clickConversationMenuAction then
   * logs its value field.
   */
  private fun getNewMedium(action: ConversationMenuAction): Medium? {
    return when (action) {
      is MediumSelector -> action.newMedium
      else -> null
    }
  }

  /**
   * Extracts the profile's customer ID from a view-profile action; other actions give null.
   */
  private fun getCustomerId(action: ConversationMenuAction): String? {
    return when (action) {
      is ViewProfile -> action.customerId
      else -> null
    }
  }

  /**
   * Field names attached to events as keys; changing one renames that field in every event that
   * uses it.
   */
  companion object {
    // Additional Keys to Add to CDP Events as Needed
    const val KEY_CUSTOMER_ID = "customer_id"
    const val KEY_TRANSCRIPT_ID = "transcript_id"
    const val KEY_UTTERANCE_ID = "utterance_id"
    const val KEY_CONVERSATION_ID = "conversation_id"
    const val KEY_CHECKOUT_LINK_ID = "checkout_link_id"
    const val KEY_CONSENT_TYPE = "consent_type"
    const val KEY_MEDIUM = "medium"
    const val KEY_NEW_MEDIUM = "new_medium"
  }
}
