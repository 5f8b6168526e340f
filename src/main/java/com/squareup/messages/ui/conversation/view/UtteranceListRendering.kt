package com.squareup.messages.ui.conversation.view

import com.squareup.messages.model.AppointmentReservationSummary
import com.squareup.messages.model.AttachmentSummary
import com.squareup.messages.model.MerchantUtterance
import com.squareup.messages.model.ServiceUtterance
import com.squareup.messages.model.UtteranceSummary
import com.squareup.messages.ui.common.views.ListScrollPosition
import com.squareup.messages.ui.conversation.data.MessageInputBar
import com.squareup.messages.ui.conversation.state.ConversationMultipassState
import com.squareup.messages.ui.conversation.state.NextUtterancesPageState
import com.squareup.protos.messenger.v2.ConsentStatus
import com.squareup.protos.messenger.v2.Medium
import com.squareup.protos.messenger.v2.Utterance
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.DisplayDataRendering
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Renderings for the list of conversation itself.
 *
 * @property onScrollPositionChanged Called with the new position when the user scrolls the list.
 */
data class UtteranceListRendering(
  override val displayData: DisplayData,
  val onScrollPositionChanged: (ListScrollPosition) -> Unit,
  val onNextPageRequested: () -> Unit,
  val onFailedNextPageRerequested: () -> Unit,
  val onTextUtteranceLinkClicked: (textUrl: String) -> Unit,
  val onViewAppointment: (AppointmentReservationSummary) -> Unit,
  val onViewCoupon: (coupon: Utterance.Metadata.Coupon) -> Unit,
  val onViewFeedbackTransaction: (transactionToken: String) -> Unit,
  val onViewReplyTransaction: (transactionToken: String) -> Unit,
  val onViewCheckoutLink: (MerchantUtterance.CheckoutLinkSummary) -> Unit,
  val onViewOrder: (ServiceUtterance.OrderSummary) -> Unit,
  val onViewInvoice: (ServiceUtterance.InvoiceSummary) -> Unit,
  val onViewEstimate: (MerchantUtterance.EstimateSummary) -> Unit,
  val onViewCampaign: (campaignToken: String) -> Unit,
  val onViewPhotos: (
    photosGrid: List<AttachmentSummary.PhotoAttachment>,
    selectedPhoto: AttachmentSummary.PhotoAttachment
  ) -> Unit,
  val onConfirmRequestForSMSMarketingConsent: () -> Unit,
  val onShowMessageActions: () -> Unit,
  val onSendMessageAndDeleteUtterance: (MerchantUtterance) -> Unit,
  val onSendMessage: () -> Unit
) : DisplayDataRendering<UtteranceListRendering.DisplayData>, LayerRendering {

  /**
   * @property utterances The utterances to display.
   * @property scrollPosition The position to restore the UI list to.
   * @property availableMediums The conversation's media with their consent status.
   * @property emptyConversationDisplayName The display name for a conversation without utterances.
   * @property currentTimeMillis The current time in milliseconds.
   */
  data class DisplayData(
    val utterances: Set<UtteranceSummary>,
    val scrollPosition: ListScrollPosition,
    val availableMediums: Map<Medium, ConsentStatus>,
    val emptyConversationDisplayName: TextModel<CharSequence>,
    val currentTimeMillis: Long,
    val customerInitials: TextModel<CharSequence>,
    val customerAvatarImageUrl: String?,
    val nextUtterancesPageState: NextUtterancesPageState,
    val multipassState: ConversationMultipassState,
    val messageInputBar: MessageInputBar
  )
}
