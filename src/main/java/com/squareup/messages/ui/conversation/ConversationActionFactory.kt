/*
 * Turns every input the conversation screen reacts to into workflow actions over
 * ConversationProps, ConversationState and ConversationOutput. Results from workers and outputs of
 * child screens become WorkflowActions through outputHandler. UI events become callbacks bound to
 * a render context through eventHandler. Most of the work is delegated to separate handler classes
 * that receive this factory and read its injected collaborators. A few card clicks are handled
 * inline by logging an analytics card action and opening a browser. The remaining extension
 * helpers build shared pieces of state: new or retried pending utterances, paging state, the
 * current medium, banner state and toolbar overflow actions.
 */
package com.squareup.messages.ui.conversation

import com.squareup.api.multipassauth.onetimekey.MultipassOtkHelper
import com.squareup.common.toolbar.dialog.ToolbarDialogOutput
import com.squareup.common.toolbar.view.ToolbarOutput
import com.squareup.messages.ConversationResult
import com.squareup.messages.ConversationSummaryCache
import com.squareup.messages.ListMediumsResult
import com.squareup.messages.MessagesNotifier
import com.squareup.messages.RequestSMSMarketingConsentResult
import com.squareup.messages.SendMessageResult
import com.squareup.messages.UtterancesResult
import com.squareup.messages.model.AppointmentReservationSummary
import com.squareup.messages.model.AttachmentSummary
import com.squareup.messages.model.ConversationSummary
import com.squareup.messages.model.ConversationType
import com.squareup.messages.model.MerchantUtterance
import com.squareup.messages.model.MessagesNotification
import com.squareup.messages.model.ServiceUtterance
import com.squareup.messages.ui.banner.ToolbarBannerOutput
import com.squareup.messages.ui.common.MessagesAnalytics
import com.squareup.messages.ui.common.clicks.MessagesCardAction
import com.squareup.messages.ui.common.views.ListScrollPosition
import com.squareup.messages.ui.common.views.scrollToLatest
import com.squareup.messages.ui.conversation.data.ClientIdGenerator
import com.squareup.messages.ui.conversation.data.hashCodeLong
import com.squareup.messages.ui.conversation.state.ConversationBannerState
import com.squareup.messages.ui.conversation.state.ConversationCardState
import com.squareup.messages.ui.conversation.state.ConversationDialogState
import com.squareup.messages.ui.conversation.state.ConversationSendingQueueItem
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.messages.ui.conversation.state.FetchLatestUtterancesWorkerKey
import com.squareup.messages.ui.conversation.state.NextUtterancesPageState
import com.squareup.messages.ui.conversation.state.currentTranscriptId
import com.squareup.messages.ui.conversation.state.plus
import com.squareup.messages.ui.conversation.toolbar.ConversationToolbarOverflowAction
import com.squareup.messages.ui.conversation.util.ConversationSummaries
import com.squareup.messages.ui.conversation.util.MessagesBrowserLauncher
import com.squareup.messages.ui.conversation.util.asOverflowActionsWith
import com.squareup.messages.ui.conversation.util.supportedMediums
import com.squareup.messages.ui.createcoupon.CreateCouponOutput
import com.squareup.messages.ui.photogallery.PhotoGalleryOutput
import com.squareup.protos.messenger.v2.ConsentStatus
import com.squareup.protos.messenger.v2.Medium
import com.squareup.protos.messenger.v2.Utterance
import com.squareup.settings.server.Features
import com.squareup.util.Clock
import com.squareup.util.ForegroundActivityProvider
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.BaseRenderContext
import com.squareup.workflow1.WorkflowAction
import javax.inject.Inject

/**
 * Offset in milliseconds, where 60000 ms is one minute; the getter below that stamps new
 * utterances adds the same amount.
 */
const val NEW_MESSAGE_SPOKEN_AT_MILLIS_OFFSET = 60000L

/**
 * Dependencies are internal rather than private so that the handler classes in this package, which
 * receive the factory as an argument, can use analytics, browserLauncher, clock and the rest. The
 * three type arguments tie every action and callback built here to the conversation workflow's
 * props, state and output.
 */
class ConversationActionFactory @Inject constructor(
  internal val analytics: MessagesAnalytics,
  internal val clock: Clock,
  internal val notifier: MessagesNotifier,
  internal val conversationEvents: ConversationEvents,
  internal val browserLauncher: MessagesBrowserLauncher,
  internal val clientIdGenerator: ClientIdGenerator,
  internal val activityProvider: ForegroundActivityProvider,
  internal val conversationSummaryCache: ConversationSummaryCache,
  internal val features: Features
) : WorkflowActionFactory<ConversationProps, ConversationState, ConversationOutput>() {

  /**
   * The string given to outputHandler or eventHandler names the action. Handlers that also take
   * the string use the same name when they log an event that arrives in the wrong state.
   */
  fun handleToolbarOutput(
    output: ToolbarOutput
  ): WorkflowAction<ConversationProps, ConversationState, ConversationOutput> =
    outputHandler("toolbarOutput", ToolbarOutputHandler(output, this))

  /**
   * The factory is passed twice: once as the generic WorkflowActionFactory that the handler logs
   * unsafe events through, and once as ConversationActionFactory for its collaborators.
   */
  fun handleToolbarDialogOutput(
    output: ToolbarDialogOutput
  ): WorkflowAction<ConversationProps, ConversationState, ConversationOutput> =
    outputHandler(
      "toolbarDialogOutput",
      HandleToolbarDialogOutputHandler(this, "toolbarDialogOutput", output, this)
    )

  fun handleToolbarBannerOutput(
    output: ToolbarBannerOutput
  ): WorkflowAction<ConversationProps, ConversationState, ConversationOutput> =
    outputHandler(
      "toolbarBannerOutput",
      HandleToolbarBannerOutputHandler(this, "toolbarBannerOutput", output, this)
    )

  /**
   * Output handlers return an action for the caller to apply. Event handlers differ: they take the
   * render context and return a plain callback for the view to invoke, built from that context.
   */
  fun handleOnRetryLoadRequested(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ): () -> Unit = eventHandler(
    context,
    "retryLoadRequested",
    OnRetryLoadRequestedHandler(this, "retryLoadRequested")
  )

  fun handleScrollPositionChanged(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ): (ListScrollPosition) -> Unit =
    eventHandler<ListScrollPosition>(
      context,
      "scrollPositionChanged",
      HandleScrollPositionChangedUpdater(this, "scrollPositionChanged")
    )

  fun handleNextPageRequested(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ): () -> Unit = eventHandler(
    context,
    "nextPageRequested",
    NextPageRequestedHandler(this, "nextPageRequested")
  )

  fun handleNextPageReRequested(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ): () -> Unit = eventHandler(
    context,
    "nextPageReRequested",
    NextPageReRequestedHandler(this, "nextPageReRequested")
  )

  fun handleConversationResult(
    result: ConversationResult
  ): WorkflowAction<ConversationProps, ConversationState, ConversationOutput> =
    outputHandler("conversationResult", ConversationResultOutputHandler(result, this))

  fun handleMediumsForNewConversationResult(
    result: ListMediumsResult
  ): WorkflowAction<ConversationProps, ConversationState, ConversationOutput> =
    outputHandler(
      "mediumsResult",
      MediumsForNewConversationResultHandler(this, "mediumsResult", result, this)
    )

  fun handleInitialUtterancesResult(
    result: UtterancesResult
  ): WorkflowAction<ConversationProps, ConversationState, ConversationOutput> =
    outputHandler(
      "initialUtterancesResult",
      InitialUtterancesResultHandler(this, "initialUtterancesResult", result, this)
    )

  fun handleNextUtterancesPageResult(
    result: UtterancesResult
  ): WorkflowAction<ConversationProps, ConversationState, ConversationOutput> =
    outputHandler(
      "nextUtterancesPageResult",
      NextUtterancesPageResultHandler(this, "nextUtterancesPageResult", result, this)
    )

  /**
   * The key of the worker that produced the result is passed on to the handler along with the
   * result.
   */
  fun handleLatestUtterancesResult(
    key: FetchLatestUtterancesWorkerKey,
    result: UtterancesResult
  ): WorkflowAction<ConversationProps, ConversationState, ConversationOutput> =
    outputHandler(
      "latestUtterancesResult",
      LatestUtterancesResultHandler(this, "latestUtterancesResult", result, this, key)
    )

  internal fun handleSendMessageResult(
    result: SendMessageResult
  ): WorkflowAction<ConversationProps, ConversationState, ConversationOutput> =
    outputHandler(
      "sendMessageResult",
      HandleSendMessageResultOutputHandler(this, "sendMessageResult", result, this)
    )

  /**
   * Maps a consent status to the analytics consent type. GRANTED_MARKETING and GRANTED_BY_DEFAULT
   * count as Marketing, and every other status falls through the else branch to Transactional.
   */
  internal fun ConsentStatus.asAnalyticsConsentType(): MessagesAnalytics.ConsentType =
    when (this) {
      ConsentStatus.GRANTED_MARKETING, ConsentStatus.GRANTED_BY_DEFAULT -> MessagesAnalytics.ConsentType.Marketing
      else -> MessagesAnalytics.ConsentType.Transactional
    }

  fun handleRequestSMSMarketingConsentResult(
    result: RequestSMSMarketingConsentResult
  ): WorkflowAction<ConversationProps, ConversationState, ConversationOutput> =
    outputHandler(
      "requestSMSMarketingConsentResult",
      HandleRequestSmsMarketingConsentResultUpdater(this, "requestSMSMarketingConsentResult")
    )

  fun handleRefreshCurrentTimeMillis(): WorkflowAction<ConversationProps, ConversationState, ConversationOutput> =
    outputHandler(
      "refreshCurrentTimeMillis",
      HandleRefreshCurrentTimeMillisUpdater(this, "refreshCurrentTimeMillis", this)
    )

  fun handleMessageInputUpdated(
    message: String
  ): WorkflowAction<ConversationProps, ConversationState, ConversationOutput> =
    outputHandler(
      "messageInputUpdated",
      MessageInputUpdatedHandler(this, "messageInputUpdated", message)
    )

  fun handleNotifications(
    notification: MessagesNotification
  ): WorkflowAction<ConversationProps, ConversationState, ConversationOutput> =
    outputHandler(
      "refreshFirstPageOfUtterancesResult",
      NotificationsHandler(this, "refreshFirstPageOfUtterancesResult", notification, this)
    )

  /**
   * Opens the tapped link as it is, with no analytics event, unlike the card handlers below.
   */
  fun handleTextUtteranceLinkClicked(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ): (String) -> Unit = eventHandler(context, "textUtteranceLinkClicked") { url: String ->
    browserLauncher.launchBrowser(url)
  }

  fun handleViewAppointment(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ): (AppointmentReservationSummary) -> Unit =
    eventHandler<AppointmentReservationSummary>(
      context,
      "viewAppointment",
      ViewAppointmentEventHandler(this, "viewAppointment", this)
    )

  fun handleViewCoupon(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ): (Utterance.Metadata.Coupon) -> Unit =
    eventHandler(context, "viewCouponEvent") { coupon: Utterance.Metadata.Coupon ->
      analytics.clickCardAction(action = MessagesCardAction.ViewCoupon)
      // coupon.url must be set. A coupon without a URL throws NullPointerException here, after the
      // click has already been logged.
      browserLauncher.launchBrowser(coupon.url!!)
    }

  fun handleViewFeedbackTransaction(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ): (String) -> Unit =
    eventHandler<String>(
      context,
      "viewFeedbackTransaction",
      ViewFeedbackTransactionEventHandler(this, "viewFeedbackTransaction", this)
    )

  fun handleViewReplyTransaction(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ): (String) -> Unit =
    eventHandler<String>(
      context,
      "viewReplyTransaction",
      ViewReplyTransactionEventHandler(this, "viewReplyTransaction", this)
    )

  fun handleViewCheckoutLink(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ): (MerchantUtterance.CheckoutLinkSummary) -> Unit =
    eventHandler(context, "viewCheckoutLink") { checkoutLink: MerchantUtterance.CheckoutLinkSummary ->
      if (checkoutLink is MerchantUtterance.CheckoutLinkSummary.PaymentLink) {
        // Only the PaymentLink kind of checkout link logs a card action; any other kind opens its
        // URL with no event.
        analytics.clickCardAction(action = MessagesCardAction.ViewPaymentLink)
      }
      browserLauncher.launchBrowser(checkoutLink.url)
    }

  fun handleViewOrder(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ): (ServiceUtterance.OrderSummary) -> Unit =
    eventHandler(context, "viewOrder") { order: ServiceUtterance.OrderSummary ->
      analytics.clickCardAction(action = MessagesCardAction.ViewOrder)
      browserLauncher.launchBrowser(order.url)
    }

  fun handleViewInvoice(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ): (ServiceUtterance.InvoiceSummary) -> Unit =
    eventHandler(context, "viewInvoice") { invoice: ServiceUtterance.InvoiceSummary ->
      analytics.clickCardAction(action = MessagesCardAction.ViewInvoice)
      browserLauncher.launchBrowser(invoice.url)
    }

  fun handleViewEstimate(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ): (MerchantUtterance.EstimateSummary) -> Unit =
    eventHandler(context, "viewEstimate") { estimate: MerchantUtterance.EstimateSummary ->
      analytics.clickCardAction(action = MessagesCardAction.ViewEstimate)
      browserLauncher.launchBrowser(estimate.url)
    }

  fun handleViewCampaign(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ): (String) -> Unit = eventHandler(context, "viewCampaign") { campaignUrl: String ->
    analytics.clickCardAction(action = MessagesCardAction.ViewCampaign)
    browserLauncher.launchBrowser(campaignUrl)
  }

  fun handleViewPhoto(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ): (List<AttachmentSummary.PhotoAttachment>, AttachmentSummary.PhotoAttachment) -> Unit =
    eventHandler<List<AttachmentSummary.PhotoAttachment>, AttachmentSummary.PhotoAttachment>(
      context,
      "handleViewPhoto",
      ViewPhotoEventHandler(this, "handleViewPhoto")
    )

  fun handleSMSConsentConfirmation(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ): () -> Unit = eventHandler(
    context,
    "SMSConsentConfirmationEvent",
    HandleSmsConsentConfirmationUpdater(this, "SMSConsentConfirmationEvent", this)
  )

  fun handleShowMessageActions(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ): () -> Unit = eventHandler(
    context,
    "showMessageActions",
    HandleShowMessageActionsEventHandler(this, "showMessageActions")
  )

  fun handleSendMessageAndDeleteUtterance(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ): (MerchantUtterance) -> Unit =
    eventHandler<MerchantUtterance>(
      context,
      "sendMessageAndDeleteUtteranceEvent",
      HandleSendMessageAndDeleteUtteranceUpdater(this, "sendMessageAndDeleteUtteranceEvent", this)
    )

  fun handleSendMessage(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ): () -> Unit = eventHandler(
    context,
    "sendMessageEvent",
    HandleSendMessageUpdater(this, "sendMessageEvent", this)
  )

  fun handleLearnMoreAboutRequestingMarketingConsent(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ): () -> Unit = eventHandler(context, "learnMoreAboutRequestingMarketingConsentEvent") {
    browserLauncher.openHelpArticle("7370-square-messages-get-started-guide#f7f87b953583fd6b7b60dd318435b7ab")
  }

  fun handleConfirmRequestForSMSMarketingConsent(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ): () -> Unit = eventHandler(
    context,
    "confirmRequestForSMSMarketingConsent",
    ConfirmRequestSmsMarketingConsentHandler(this, "confirmRequestForSMSMarketingConsent")
  )

  fun handleRequestForSMSMarketingConsentConfirmed(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ): () -> Unit =
    eventHandler(
      context,
      "requestForSMSMarketingConsentConfirmedEvent",
      HandleRequestForSmsMarketingConsentConfirmedUpdater(
        this,
        "requestForSMSMarketingConsentConfirmedEvent",
        this
      )
    )

  fun handleMultipassResponse(
    response: MultipassOtkHelper.MultipassOtkUri
  ): WorkflowAction<ConversationProps, ConversationState, ConversationOutput> =
    outputHandler(
      "multipassResponse",
      MultipassResponseHandler(this, "multipassResponse", response, this)
    )

  fun handleCreateCouponOutput(
    output: CreateCouponOutput
  ): WorkflowAction<ConversationProps, ConversationState, ConversationOutput> =
    outputHandler(
      "createCouponOutput",
      CreateCouponOutputHandler(this, "createCouponOutput", output, this)
    )

  fun handleDialogDismissed(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ): () -> Unit = eventHandler(
    context,
    "dialogDismissed",
    DialogDismissedEventHandler(this, "dialogDismissed", this)
  )

  /**
   * Appends a new pending merchant utterance and resets the composer in a single state copy. The
   * text defaults to the current inputMessage, so a plain send uses whatever was typed; callers
   * may pass other text or attach a coupon. currentMedium must be non-null, or building the
   * utterance throws NullPointerException before the state changes.
   */
  internal fun ConversationState.ShowingUtterances.sendNewUtterance(
    text: String = inputMessage,
    coupon: Utterance.Metadata.Coupon? = null
  ): ConversationState.ShowingUtterances {
    // One generated client id supplies both the utterance id, through hashCodeLong, and its
    // clientId, so the two stay tied together.
    val clientId = clientIdGenerator.generateClientId()
    // spokenAtMillis is the clock time plus the offset: at currentTimeMillis 1,000,000 the
    // utterance is stamped 1,060,000. The utterance belongs to the current transcript and starts
    // as PENDING.
    val utterance = MerchantUtterance(
        clientId.hashCodeLong(),
        text,
        clock.spokenAtMillisForNewUtterance,
        currentMedium!!,
        currentTranscriptId,
        Utterance.SendStatus.PENDING,
        clientId,
        coupon
    )
    // The same utterance object is both shown in the list and queued as a Send item in
    // sendingState. The list also scrolls to the latest entry, the input is cleared, and any open
    // card or dialog is closed.
    return copy(
        utterances = utterances + utterance,
        scrollPosition = scrollPosition.scrollToLatest(),
        sendingState = sendingState + ConversationSendingQueueItem.Send(utterance),
        inputMessage = "",
        cardState = ConversationCardState.NoCard,
        dialogState = ConversationDialogState.NoDialog
    )
  }

  /**
   * Prepares a failed utterance for another send. It gets a fresh client id, a matching new id, a
   * new timestamp one minute ahead of now and PENDING status. copy keeps its text, medium,
   * transcript and coupon.
   */
  internal fun MerchantUtterance.resetForRetry(): MerchantUtterance {
    val clientId = clientIdGenerator.generateClientId()
    return copy(
        id = clientId.hashCodeLong(),
        spokenAtMillis = clock.spokenAtMillisForNewUtterance,
        sendStatus = Utterance.SendStatus.PENDING,
        clientId = clientId
    )
  }

  // New utterances are stamped one minute ahead of the current time.
  private val Clock.spokenAtMillisForNewUtterance: Long
    get() = currentTimeMillis + 60000L

  /**
   * A non-null cursor means another page can be fetched, and the cursor is kept for that request.
   * A null cursor ends paging with NoNextPage.
   */
  internal fun UtterancesResult.UtterancesSuccess.asNextUtterancesPageState(): NextUtterancesPageState =
    cursor?.let { NextUtterancesPageState.HasNextPage(it) } ?: NextUtterancesPageState.NoNextPage

  /**
   * The medium of the first loaded utterance wins when it has one. Otherwise the first medium
   * present as a key in mediumsWithConsentStatus is picked, in the fixed order SMS, EMAIL,
   * FACEBOOK, whatever its consent status. For example, with no utterances and the keys EMAIL and
   * FACEBOOK the result is EMAIL. If none of the three is present, the result is null.
   */
  internal fun UtterancesResult.UtterancesSuccess.asCurrentMedium(): Medium? =
    when {
      utterances.firstOrNull()?.medium != null -> utterances.first().medium
      mediumsWithConsentStatus.containsKey(Medium.SMS) -> Medium.SMS
      mediumsWithConsentStatus.containsKey(Medium.EMAIL) -> Medium.EMAIL
      mediumsWithConsentStatus.containsKey(Medium.FACEBOOK) -> Medium.FACEBOOK
      else -> null
    }

  /**
   * Uses the same fixed SMS, EMAIL, FACEBOOK order as above, for a mediums result that has no
   * utterances to look at.
   */
  internal fun ListMediumsResult.ListMediumsSuccess.asCurrentMedium(): Medium? =
    when {
      mediumsWithConsentStatus.containsKey(Medium.SMS) -> Medium.SMS
      mediumsWithConsentStatus.containsKey(Medium.EMAIL) -> Medium.EMAIL
      mediumsWithConsentStatus.containsKey(Medium.FACEBOOK) -> Medium.FACEBOOK
      else -> null
    }

  /**
   * Only an Ordinary conversation can show the banner, and only when ConversationSummaries yields
   * a customer token for it; BannerEnabled carries that token. Orphan and Synthetic conversations,
   * and Ordinary ones without a token, get BannerDisabled.
   */
  internal val ConversationSummary.bannerState: ConversationBannerState
    get() = when (type) {
      is ConversationType.Ordinary ->
        with(ConversationSummaries) { customerToken }
            ?.let { ConversationBannerState.BannerEnabled(it) }
            ?: ConversationBannerState.BannerDisabled

      ConversationType.Orphan, ConversationType.Synthetic -> ConversationBannerState.BannerDisabled
    }

  /**
   * Builds the toolbar overflow entries from the mediums the props support. toSet drops any
   * repeated medium before the actions are built. Nothing is offered until a current medium is
   * known, and nothing is offered for conversations that are not Ordinary.
   */
  internal fun ConversationProps.computeOverflowActions(
    conversation: ConversationSummary,
    currentMedium: Medium?,
    currentTranscriptId: Long?
  ): List<ConversationToolbarOverflowAction> =
    if (currentMedium != null && conversation.type is ConversationType.Ordinary) {
      supportedMediums
          .filter {
            // FACEBOOK passes the filter only while the SHOW_FACEBOOK_MEDIUM_OVERFLOW_ACTION
            // feature is on, and every other medium always passes. The flag is read each time this
            // runs.
            it != Medium.FACEBOOK ||
                features.isEnabled(Features.Feature.SHOW_FACEBOOK_MEDIUM_OVERFLOW_ACTION)
          }
          .toSet()
          .asOverflowActionsWith(currentMedium, currentTranscriptId, isMarkAsUnreadEnabled)
    } else {
      emptyList()
    }

  /**
   * Handles outputs of the photo gallery sheet, which ViewPhotoEventHandler opens by setting a
   * PhotoGallery sheet state.
   */
  fun handlePhotoGalleryOutput(
    output: PhotoGalleryOutput
  ): WorkflowAction<ConversationProps, ConversationState, ConversationOutput> =
    outputHandler(
      "photoGalleryOutput",
      HandlePhotoGalleryOutputUpdater(this, "photoGalleryOutput", output)
    )
}
