/*
 * Builds the main conversation screen for one workflow render pass. It renders a toolbar child
 * workflow, picks a body rendering from the current ConversationState, and adds a banner. While
 * rendering a state it also starts the workers that state needs, so loading, paging, sending,
 * consent requests and multipass launches run only while the state asks for them. For
 * ShowingUtterances the body is an utterance list whose callbacks come from
 * ConversationActionFactory and whose input bar is enabled or disabled from the current medium and
 * its consent status. Top-level helpers choose the toolbar title, the right toolbar button and the
 * string resource that describes a medium.
 */
package com.squareup.messages.ui.conversation.renderers

import com.squareup.common.toolbar.view.ToolbarButton
import com.squareup.common.toolbar.view.ToolbarProps
import com.squareup.common.toolbar.view.ToolbarWorkflow
import com.squareup.messages.ui.common.views.MessagesLoadingErrorRendering
import com.squareup.messages.ui.common.views.MessagesLoadingRendering
import com.squareup.messages.ui.conversation.ConversationActionFactory
import com.squareup.messages.ui.conversation.ConversationOutput
import com.squareup.messages.ui.conversation.ConversationProps
import com.squareup.messages.ui.conversation.ConversationUpButton
import com.squareup.messages.ui.conversation.ConversationWorkerFactory
import com.squareup.messages.ui.conversation.data.MessageInputBar
import com.squareup.messages.ui.conversation.impl.R
import com.squareup.messages.ui.conversation.state.ConversationMultipassState.LaunchingAuthenticatedUrl
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.messages.ui.conversation.state.ConversationState.FetchingConversationWithCustomerToken
import com.squareup.messages.ui.conversation.state.ConversationState.FetchingConversationWithTranscriptId
import com.squareup.messages.ui.conversation.state.ConversationState.FetchingInitialUtterances
import com.squareup.messages.ui.conversation.state.ConversationState.FetchingMediumsForNewConversation
import com.squareup.messages.ui.conversation.state.ConversationState.ShowingLoadingError
import com.squareup.messages.ui.conversation.state.ConversationState.ShowingUtterances
import com.squareup.messages.ui.conversation.state.HasSending
import com.squareup.messages.ui.conversation.state.NextUtterancesPageState.FetchingNextPage
import com.squareup.messages.ui.conversation.state.currentTranscriptId
import com.squareup.messages.ui.conversation.toolbar.BackButton
import com.squareup.messages.ui.conversation.toolbar.CloseButton
import com.squareup.messages.ui.conversation.util.ConversationSummaries
import com.squareup.messages.ui.conversation.util.asAnUnavailableContactMethod
import com.squareup.messages.ui.conversation.util.asMessageInputHint
import com.squareup.messages.ui.conversation.view.ConversationMainRendering
import com.squareup.messages.ui.conversation.view.UtteranceListRendering
import com.squareup.protos.messenger.v2.ConsentStatus.DENIED_BY_DEFAULT
import com.squareup.protos.messenger.v2.ConsentStatus.DENIED_CONSENT_REQUESTED
import com.squareup.protos.messenger.v2.ConsentStatus.REVOKED
import com.squareup.protos.messenger.v2.Medium.FACEBOOK
import com.squareup.protos.messenger.v2.Medium.SMS
import com.squareup.settings.server.Features
import com.squareup.ui.ClickableTextModel
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.BaseRenderContext
import javax.inject.Inject
import com.squareup.messages.ui.common.views.R as CommonViewsR
import com.squareup.messages.ui.conversation.toolbar.OverflowButton
import com.squareup.protos.messenger.v2.Medium
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.TextModel

/**
 * Holds no mutable state of its own: each call derives the whole rendering from the props, state
 * and render context passed in.
 */
class ConversationMainRenderer @Inject constructor(
  private val toolbarWorkflow: ToolbarWorkflow,
  private val workerFactory: ConversationWorkerFactory,
  private val actionFactory: ConversationActionFactory,
  private val bannerRenderer: ConversationBannerRenderer,
  private val features: Features
) {
  /**
   * Must run inside a render pass, because it starts workers and a child workflow through context;
   * a worker keeps running only while later passes keep requesting it, so changing state is what
   * stops it.
   */
  fun createMainRendering(
    renderProps: ConversationProps,
    renderState: ConversationState,
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ): LayerRendering {
    // Toolbar output is not handled here but turned into actions by handleToolbarOutput; the right
    // button comes from the state, so an overflow button shows only when there are overflow
    // actions.
    val renderedToolbar: LayerRendering = context.renderChild(
        toolbarWorkflow,
        ToolbarProps(
            maybeToolbarTitleFor(renderProps, renderState),
            when (renderProps.upButton) {
              ConversationUpButton.Back -> BackButton
              ConversationUpButton.Close -> CloseButton
              ConversationUpButton.None -> ToolbarButton.NoButton
            },
            renderState.rightButton
        ),
        handler = { actionFactory.handleToolbarOutput(it) }
    )

    // The when is an expression with no else branch, so every ConversationState subtype needs its
    // own branch here and adding a subtype will not compile until one is added.
    val renderedBody: LayerRendering = when (renderState) {
      is FetchingConversationWithCustomerToken -> {
        // The loading spinner stays up until the conversation worker reports back and its action
        // moves the state on.
        workerFactory.runConversationWorker(context, renderState.customerToken)
        MessagesLoadingRendering
      }

      is FetchingConversationWithTranscriptId -> {
        workerFactory.runConversationWorker(context, renderState.transcriptId)
        MessagesLoadingRendering
      }

      is FetchingMediumsForNewConversation -> {
        // The double bang throws if the conversation has no customer token, so this state must
        // only be entered with a conversation that carries one.
        val customerToken = with(ConversationSummaries) { renderState.conversation.customerToken }!!
        workerFactory.runMediumsForNewConversationWorker(context, customerToken)
        MessagesLoadingRendering
      }

      is FetchingInitialUtterances -> {
        // Unlike the mediums fetch, the customer token is passed here as it is and may be null;
        // the transcript ids are passed alongside it.
        workerFactory.runInitialUtterancesWorker(
            context,
            with(ConversationSummaries) { renderState.conversation.customerToken },
            renderState.conversation.transcriptIds
        )
        MessagesLoadingRendering
      }

      is ShowingUtterances -> {
        // These two workers run for as long as utterances are shown; the time worker is given the
        // state's current time, which the list also receives as currentTimeMillis.
        workerFactory.runRefreshCurrentTimeWorker(context, renderState.currentTimeMillis)
        workerFactory.runNotificationsWorker(context)

        val next = renderState.nextUtterancesPageState
        // Paging runs only while the next-page state is FetchingNextPage; moving to any other page
        // state drops the worker on the next render.
        if (next is FetchingNextPage) {
          workerFactory.runNextUtterancesPageWorker(context, next.cursor)
        }

        // One fetch worker is started per key in the state, each with the same token and
        // transcript ids, so several latest-utterance fetches can be requested at once.
        renderState.fetchLatestUtterancesWorkerKeys.forEach { key ->
          workerFactory.runFetchLatestUtterancesWorker(
              context,
              key,
              with(ConversationSummaries) { renderState.conversation.customerToken },
              renderState.conversation.transcriptIds
          )
        }

        // The consent request worker is tied to the flag: clearing isRequestingSMSMarketingConsent
        // stops it on the next pass.
        if (renderState.isRequestingSMSMarketingConsent) {
          workerFactory.runRequestSMSMarketingConsentWorker(
              context, renderState.currentTranscriptId,
              with(ConversationSummaries) { renderState.conversation.customerToken }
          )
        }

        renderState.sendingState.let {
          // A send worker runs only while the sending state is HasSending, and it receives that
          // sending state itself.
          if (it is HasSending) {
            workerFactory.runSendMessageWorker(
                context, it, with(ConversationSummaries) { renderState.conversation.customerToken }
            )
          }
        }

        renderState.multipassState.let {
          // The multipass worker receives the LaunchingAuthenticatedUrl state and runs only while
          // that state is set.
          if (it is LaunchingAuthenticatedUrl) {
            workerFactory.runMultipassWorker(context, it)
          }
        }

        utteranceListRendering(context, renderState)
      }

      is ShowingLoadingError -> {
        // The description phrase fills its highlighted_action placeholder with a clickable span
        // whose handler asks for a retry of the load.
        MessagesLoadingErrorRendering(
            ResourceString(CommonViewsR.string.utterances_list_loading_error_title),
            PhraseModel(CommonViewsR.string.utterances_list_loading_error_description).with(
                "highlighted_action", ClickableTextModel(
                ResourceString(CommonViewsR.string.utterances_list_loading_error_description_highlighted_action),
                actionFactory.handleOnRetryLoadRequested(context),
                CommonViewsR.color.loading_error_description_highlighted_action
            )
            )
        )
      }
    }

    // The banner is rendered for every state, after the body and its workers.
    val renderedBanner = bannerRenderer.renderToolbarBanner(context, renderState)

    // A back press always emits UpButtonTapped to the parent, whatever up button the props chose
    // for the toolbar.
    return ConversationMainRendering(
        toolbarRendering = renderedToolbar,
        bannerRendering = renderedBanner,
        contentRendering = renderedBody,
        onBackButtonPressed = context.eventHandler { setOutput(ConversationOutput.UpButtonTapped) }
    )
  }

  /**
   * Maps the shown utterances to the list rendering; each callback is a handler from the action
   * factory, created again on every render with this context.
   */
  private fun utteranceListRendering(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>,
    renderState: ShowingUtterances
  ): LayerRendering {
    return UtteranceListRendering(
        displayData = UtteranceListRendering.DisplayData(
            utterances = renderState.utterances,
            scrollPosition = renderState.scrollPosition,
            availableMediums = renderState.mediumsWithConsentStatus,
            emptyConversationDisplayName = renderState.conversation.emptyConversationDisplayName,
            currentTimeMillis = renderState.currentTimeMillis,
            customerInitials = renderState.conversation.customerInitials,
            customerAvatarImageUrl = renderState.conversation.customerAvatarImageUrl,
            nextUtterancesPageState = renderState.nextUtterancesPageState,
            multipassState = renderState.multipassState,
            messageInputBar = asMessageInputBarData(renderState, context)
        ),
        onScrollPositionChanged = actionFactory.handleScrollPositionChanged(context),
        onNextPageRequested = actionFactory.handleNextPageRequested(context),
        onFailedNextPageRerequested = actionFactory.handleNextPageReRequested(context),
        onTextUtteranceLinkClicked = actionFactory.handleTextUtteranceLinkClicked(context),
        onViewAppointment = actionFactory.handleViewAppointment(context),
        onViewCoupon = actionFactory.handleViewCoupon(context),
        onViewFeedbackTransaction = actionFactory.handleViewFeedbackTransaction(context),
        onViewReplyTransaction = actionFactory.handleViewReplyTransaction(context),
        onViewCheckoutLink = actionFactory.handleViewCheckoutLink(context),
        onViewOrder = actionFactory.handleViewOrder(context),
        onViewInvoice = actionFactory.handleViewInvoice(context),
        onViewEstimate = actionFactory.handleViewEstimate(context),
        onViewCampaign = actionFactory.handleViewCampaign(context),
        onViewPhotos = actionFactory.handleViewPhoto(context),
        onConfirmRequestForSMSMarketingConsent = {
          actionFactory.handleConfirmRequestForSMSMarketingConsent(context)()
        },
        onShowMessageActions = actionFactory.handleShowMessageActions(context),
        onSendMessageAndDeleteUtterance = { utterance ->
          actionFactory.handleSendMessageAndDeleteUtterance(context).invoke(utterance)
        },
        onSendMessage = {
          if (renderState.currentMedium == SMS &&
              renderState.mediumsWithConsentStatus[SMS] == DENIED_BY_DEFAULT
          ) {
            // Example: current medium SMS with status DENIED_BY_DEFAULT, so tapping send first
            // asks to confirm SMS consent instead of sending.
            actionFactory.handleSMSConsentConfirmation(context)()
          } else {
            // Any other medium or status sends directly; the input bar has already been disabled
            // for the blocking statuses.
            actionFactory.handleSendMessage(context)()
          }
        }
    )
  }

  /**
   * Checks run in a fixed order and the first match wins: no medium, medium missing from the
   * status map, consent requested, consent revoked, otherwise enabled. Example: current medium
   * EMAIL with no EMAIL entry in the map gives the contact-method-not-available bar. Statuses such
   * as DENIED_BY_DEFAULT fall through to an enabled bar.
   */
  private fun asMessageInputBarData(
    state: ShowingUtterances,
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ): MessageInputBar {
    val currentMedium = state.currentMedium
    // A null medium means no medium is available to send through, so the bar is disabled with the
    // no-mediums text.
    return if (currentMedium == null) {
      MessageInputBar.DisabledMessageInputBar(
          ResourceString(R.string.disabled_message_input_no_mediums)
      )
    } else if (!state.mediumsWithConsentStatus.containsKey(currentMedium)) {
      MessageInputBar.DisabledMessageInputBar(
          PhraseModel(R.string.disabled_message_input_contact_method_not_available).with(
              "a_contact_method", currentMedium.asAnUnavailableContactMethod
          )
      )
    } else if (state.mediumsWithConsentStatus[currentMedium] == DENIED_CONSENT_REQUESTED) {
      // mediumDescriptionFor throws for any medium other than SMS, EMAIL and FACEBOOK, so this
      // branch and the revoked branch below depend on the medium being one of those.
      MessageInputBar.DisabledMessageInputBar(
          PhraseModel(R.string.disabled_message_input_consent_requested).with(
              "medium_description", mediumDescriptionFor(currentMedium)
          )
      )
    } else if (state.mediumsWithConsentStatus[currentMedium] == REVOKED) {
      // Facebook gets its own revoked-consent message
      if (currentMedium == FACEBOOK) {
        // The Facebook revoked text has no medium_description placeholder, so it needs no
        // mediumDescriptionFor call.
        MessageInputBar.DisabledMessageInputBar(
            PhraseModel(R.string.disabled_message_input_consent_revoked_facebook)
        )
      } else {
        MessageInputBar.DisabledMessageInputBar(
            PhraseModel(R.string.disabled_message_input_consent_revoked)
                .with("medium_description", mediumDescriptionFor(currentMedium))
        )
      }
    } else {
      // The text field is bound to state.inputMessage through renderEditText1, and each edit goes
      // back to the state through handleMessageInputUpdated.
      MessageInputBar.EnabledMessageInputBar(
          isMessageActionsEnabled(state),
          currentMedium.asMessageInputHint,
          context.renderEditText1(
              state.inputMessage,
              workflowActions = { actionFactory.handleMessageInputUpdated(it) }
          )
      )
    }
  }

  /**
   * Message actions are enabled only when both hold: the ENABLE_MESSAGE_ACTIONS feature is on and
   * the conversation has a customer token that is neither null nor empty.
   */
  private fun isMessageActionsEnabled(state: ShowingUtterances): Boolean {
    val isMessageActionsFeatureEnabled =
      features.isEnabled(Features.Feature.ENABLE_MESSAGE_ACTIONS)
    val hasCustomerToken =
      !with(ConversationSummaries) { state.conversation.customerToken }.isNullOrEmpty()

    return isMessageActionsFeatureEnabled && hasCustomerToken
  }
}

/**
 * The title comes first from the props and, if that is null, from the state. Example:
 * customer-token props with customerName "Ann" give FixedText "Ann"; with a null name, or with
 * transcript-id props, the state's display name is used, which may also be null and leaves the
 * toolbar without a title.
 */
internal fun maybeToolbarTitleFor(
  props: ConversationProps,
  state: ConversationState
): TextModel<CharSequence>? {
  return when (props) {
    is ConversationProps.ConversationWithCustomerToken -> {
      when (props.customerName) {
        null -> null
        else -> FixedText(props.customerName)
      }
    }
    is ConversationProps.ConversationWithTranscriptId,
    is ConversationProps.ConversationWithSummary -> {
      // Only summary props carry a display name here; transcript-id props always yield null at
      // this step.
      if (props is ConversationProps.ConversationWithSummary) props.summary.displayName else null
    }
  } ?: state.conversationDisplayName
}

/**
 * A loading error has no conversation of its own, so it uses the display name of the state it
 * replaced, recursing through previousState; the two fetch-by-id states have none yet.
 */
private val ConversationState.conversationDisplayName: TextModel<CharSequence>?
  get() = when (this) {
    is ConversationState.FetchingInitialUtterances -> conversation.displayName
    is ConversationState.ShowingUtterances -> conversation.displayName
    is ConversationState.FetchingMediumsForNewConversation -> conversation.displayName
    is ConversationState.ShowingLoadingError -> previousState.conversationDisplayName
    is ConversationState.FetchingConversationWithTranscriptId,
    is ConversationState.FetchingConversationWithCustomerToken -> null
  }

/**
 * Only ShowingUtterances can show the overflow button, and only while it has at least one overflow
 * action; every other case gets no button.
 */
internal val ConversationState.rightButton: ToolbarButton
  get() = when {
    this is ConversationState.ShowingUtterances &&
        overflowActions.isNotEmpty() -> {
      OverflowButton
    }
    else -> ToolbarButton.NoButton
  }

/**
 * Returns a string resource id for the phrase placeholder; any medium outside the three listed
 * throws IllegalStateException through error, naming the medium in its message.
 */
internal fun mediumDescriptionFor(currentMedium: Medium): Int =
  when (currentMedium) {
    Medium.SMS -> R.string.disabled_message_input_medium_description_sms
    Medium.EMAIL -> R.string.disabled_message_input_medium_description_email
    Medium.FACEBOOK -> R.string.disabled_message_input_medium_description_facebook
    else -> error("can't describe medium: $currentMedium")
  }
