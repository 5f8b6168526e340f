/*
 * Drives refund-to-gift-card selection as a state machine: it first fetches the eGift order
 * configuration, then shows either eGift and physical tabs or physical entry only. Pressing refund
 * on the eGift tab creates a digital card and sends a confirmation email. On the physical tab, a
 * keyed or scanned number is registered first, while a swiped card is output at once. Each loading
 * state starts its service worker from render and shows a loading layer until the worker's action
 * moves the state on. Every service failure except the configuration fetch leads to an error
 * dialog, and dismissing it restarts from the configuration fetch.
 */
package com.squareup.giftcard.refund.selection

import com.squareup.Card
import com.squareup.Card.Brand.SQUARE_GIFT_CARD_V2
import com.squareup.Pan
import com.squareup.analytics.event.PosEs2CdpLogger
import com.squareup.analytics.event.ViewEvent
import com.squareup.giftcard.GiftCardServiceHelper
import com.squareup.giftcard.GiftCards
import com.squareup.giftcard.entry.GiftCardEntryRendering.GiftCardData.ManualGiftCard
import com.squareup.giftcard.entry.GiftCardEntryRendering.GiftCardData.NoValidGiftCard
import com.squareup.giftcard.entry.GiftCardEntryRendering.GiftCardData.ScannedBarcodeGiftCard
import com.squareup.giftcard.entry.GiftCardEntryRendering.GiftCardData.SwipedGiftCard
import com.squareup.giftcard.refund.GiftCardRefundOutput
import com.squareup.giftcard.refund.GiftCardRefundOutput.GiftCardToRefundTo
import com.squareup.giftcard.refund.GiftCardRefundOutput.GiftCardToRefundTo.AnalyticsData
import com.squareup.giftcard.refund.GiftCardRefundSwipeConsumptionStatus
import com.squareup.giftcard.refund.email.GiftCardRefundEmailSelectionProps
import com.squareup.giftcard.refund.email.GiftCardRefundEmailSelectionRendering.GiftCardRefundEmail
import com.squareup.giftcard.refund.email.GiftCardRefundEmailSelectionWorkflow
import com.squareup.giftcard.refund.entry.GiftCardRefundEntryProps
import com.squareup.giftcard.refund.entry.GiftCardRefundEntryWorkflow
import com.squareup.giftcard.refund.error.GiftCardRefundErrorRendering
import com.squareup.giftcard.refund.selection.GiftCardRefundSelectionRendering.Tab
import com.squareup.giftcard.refund.selection.GiftCardRefundSelectionRendering.Tab.EGIFT
import com.squareup.giftcard.refund.selection.GiftCardRefundSelectionRendering.Tab.PHYSICAL
import com.squareup.giftcard.refund.selection.GiftCardRefundSelectionState.CreatingEGiftCard
import com.squareup.giftcard.refund.selection.GiftCardRefundSelectionState.ErrorDialog
import com.squareup.giftcard.refund.selection.GiftCardRefundSelectionState.FetchingIsEGiftCardSupported
import com.squareup.giftcard.refund.selection.GiftCardRefundSelectionState.PhysicalGiftCardOnly
import com.squareup.giftcard.refund.selection.GiftCardRefundSelectionState.RegisteringGiftCard
import com.squareup.giftcard.refund.selection.GiftCardRefundSelectionState.SendingEmailRequest
import com.squareup.giftcard.refund.selection.GiftCardRefundSelectionState.Tabbed
import com.squareup.giftcard.refund.selection.GiftCardRefundSelectionState.Tabbed.EGiftCard
import com.squareup.giftcard.refund.selection.GiftCardRefundSelectionState.Tabbed.PhysicalGiftCard
import com.squareup.protos.client.giftcards.CreateDigitalGiftCardResponse
import com.squareup.protos.client.giftcards.CreateGiftCardConfirmationRequest.GiftCardIdType.GIFT_CARD_PREFIXED_ID
import com.squareup.protos.client.giftcards.CreateGiftCardConfirmationRequest.Type.UNLINKED_REFUND
import com.squareup.protos.client.giftcards.CreateGiftCardConfirmationResponse
import com.squareup.protos.client.giftcards.GiftCard
import com.squareup.protos.client.giftcards.RegisterGiftCardV2Response
import com.squareup.protos.common.Money
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.register.widgets.card.CardPanValidationStrategy
import com.squareup.renderings.common.LoadingLayerRendering
import com.squareup.text.Formatter
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

/**
 * Worker keys and analytics strings; render and the worker methods pass the same values as string
 * literals rather than referring to these names.
 */
const val GIFT_CARD_REFUND_LOADING_WORKER_KEY = " GIFT_CARD_REFUND_LOADING_WORKER_KEY"
const val GIFT_CARD_SWIPE_STATUS_WORKER_KEY = "GIFT_CARD_SWIPE_STATUS_WORKER_KEY"
const val GIFT_CARD_REGISTER_GIFT_CARD_WORKER_KEY =
  "GIFT_CARD_REGISTER_GIFT_CARD_WORKER_KEY"
const val GIFT_CARD_REFUND_NEW_EGC_KEY = "GIFT_CARD_REFUND_NEW_EGC_KEY"
const val GIFT_CARD_SENDING_EMAIL_WORKER_KEY = "GIFT_CARD_SENDING_EMAIL_WORKER_KEY"
const val ANALYTICS_FEATURE_NAME = "Transaction"
const val ANALYTICS_REFUND_TO_GIFT_CARD = "Transaction Refund: Refund to Gift Card"
const val ANALYTICS_SWIPED_CARD_ID = "swiped"
const val ANALYTICS_REFUND_BILL_TOKEN = "refund_bill_token"
const val ANALYTICS_IS_EGC_ENABLED = "is_egc_enabled"

/**
 * Maps a tab chosen in the rendering to its tabbed state, e.g. PHYSICAL to
 * Tabbed.PhysicalGiftCard; used by the tab selection handler.
 */
internal fun Tab.toState(): GiftCardRefundSelectionState.Tabbed = when (this) {
  EGIFT -> EGiftCard
  PHYSICAL -> PhysicalGiftCard
}

/**
 * A workflow that allows a buyer to select/create a gift card to refund to, if they exist.
 */
internal class GiftCardRefundSelectionWorkflow @Inject constructor(
  private val emailSelectionWorkflow: GiftCardRefundEmailSelectionWorkflow,
  private val moneyFormatter: Formatter<Money>,
  private val giftCardEntryWorkflow: GiftCardRefundEntryWorkflow,
  private val giftCardServiceHelper: GiftCardServiceHelper,
  private val giftCards: GiftCards,
  private val posEs2CdpLogger: PosEs2CdpLogger,
  private val giftCardRefundSwipeConsumptionStatus: GiftCardRefundSwipeConsumptionStatus
) : StatefulWorkflow<GiftCardRefundSelectionProps, GiftCardRefundSelectionState,
    GiftCardRefundOutput, LayerRendering>() {

  /**
   * Every run starts by fetching the eGift configuration; the snapshot is ignored and
   * snapshotState writes none, so a restored flow fetches again.
   */
  override fun initialState(
    props: GiftCardRefundSelectionProps,
    snapshot: Snapshot?
  ) = FetchingIsEGiftCardSupported

  override fun render(
    renderProps: GiftCardRefundSelectionProps,
    renderState: GiftCardRefundSelectionState,
    context: RenderContext
  ): LayerRendering {
    // Keep the swipe consumption status worker running in every state.
    context.runningWorker(
      giftCardRefundSwipeConsumptionStatus,
      key = "GIFT_CARD_SWIPE_STATUS_WORKER_KEY"
    )

    // The email child is rendered on every pass, whatever the state, so the workflow runtime keeps
    // it alive and the typed email survives switching to the physical tab and back.
    val emailSelectionRendering = renderEmailSelection(context, renderProps)

    return when (renderState) {
      is Tabbed.EGiftCard -> {
        // The refund button is enabled only while the email child reports a valid email, which the
        // handler below relies on.
        renderGiftCardRefundSelectionRendering(
          context = context,
          stubRendering = emailSelectionRendering,
          renderProps = renderProps,
          isActionButtonEnabled = emailSelectionRendering.giftCardRefundEmail is
            GiftCardRefundEmail.ValidEmail,
          selectedTab = Tab.EGIFT,
          onRefundPressed = context.eventHandler {
            // Reads the email rendered in this same pass; if it is not valid the handler throws
            // rather than starting creation.
            setState(
              CreatingEGiftCard(
                emailSelectionRendering.giftCardRefundEmail
                  .let { email ->
                    ((email as? GiftCardRefundEmail.ValidEmail)?.email
                      ?: error("Expected valid email when refunding on EGIFT tab"))
                  }
              )
            )
          }
        )
      }

      is PhysicalGiftCardOnly, is Tabbed.PhysicalGiftCard -> {
        val physicalCardRendering =
          context.renderChild(
            giftCardEntryWorkflow,
            GiftCardRefundEntryProps(
              renderProps.sourceBillServerToken,
              renderProps.sourceBillClientToken
            )
          )
        // When the entry child has a dialog to show, it replaces the whole selection screen for
        // that pass.
        if (physicalCardRendering.giftCardEntryRendering.dialog != null) {
          physicalCardRendering.giftCardEntryRendering.dialog as LayerRendering
        } else {
          // Only the tabbed state marks a tab; PhysicalGiftCardOnly passes a null tab, so the
          // rendering's tab flag, computed as selectedTab != null, is false.
          renderGiftCardRefundSelectionRendering(
            context = context,
            stubRendering = physicalCardRendering,
            renderProps = renderProps,
            isActionButtonEnabled = physicalCardRendering.giftCardEntryRendering.giftCardData
              .isValid,
            selectedTab = if (renderState is Tabbed.PhysicalGiftCard) Tab.PHYSICAL else null,
            onRefundPressed = context.eventHandler {
              // Branches on the card data from this render pass; the button is enabled only when
              // that data is valid, so reaching NoValidGiftCard throws.
              when (val giftCardData = physicalCardRendering.giftCardEntryRendering.giftCardData) {
                NoValidGiftCard -> {
                  throw IllegalStateException("Expected valid gift card when refunding on PHYSICAL tab")
                }

                is ManualGiftCard -> {
                  // Keyed and scanned numbers have their spaces removed before registration, e.g.
                  // "1234 5678 9012" becomes "123456789012".
                  val gan = giftCardData.formattedGan.filterNot { it.isWhitespace() }
                  setState(RegisteringGiftCard(gan))
                }

                is ScannedBarcodeGiftCard -> {
                  val gan = giftCardData.formattedGan.filterNot { it.isWhitespace() }
                  setState(RegisteringGiftCard(gan))
                }

                is SwipedGiftCard -> {
                  // A swiped card is already a Card, so it is output directly without registering
                  // or confirming, with fixed analytics values.
                  setOutput(
                    GiftCardToRefundTo(
                      giftCardData.card,
                      AnalyticsData("swiped", "existing", "physical")
                    )
                  )
                }
              }
            }
          )
        }
      }

      // The config worker is declared from render; repeated passes with the same key keep one
      // worker running, and it stops once the state leaves this branch.
      GiftCardRefundSelectionState.FetchingIsEGiftCardSupported -> {
        fetchEGiftCardConfig(context, renderProps)

        // Return a loading screen. The state will change shortly.
        renderGiftCardRefundSelectionRendering(context, LoadingLayerRendering, renderProps)
      }

      is GiftCardRefundSelectionState.CreatingEGiftCard -> {
        // Declared on each pass while creating; the action it emits moves to SendingEmailRequest
        // or ErrorDialog.
        createEGiftCard(context, renderState.email)
        renderGiftCardRefundSelectionRendering(context, LoadingLayerRendering, renderProps)
      }

      is GiftCardRefundSelectionState.SendingEmailRequest -> {
        // The source tender token is passed as the payment id for the confirmation request.
        sendEmailRequest(
          context,
          renderState.giftCard,
          renderState.email,
          renderProps.sourceTenderToken,
          renderState.card,
          renderState.isNewlyCreatedDigitalGiftCard
        )
        renderGiftCardRefundSelectionRendering(context, LoadingLayerRendering, renderProps)
      }

      is RegisteringGiftCard -> {
        registerGiftCard(context, renderState.gan)
        renderGiftCardRefundSelectionRendering(context, LoadingLayerRendering, renderProps)
      }

      is ErrorDialog -> {
        // Dismissing the error fetches the eGift card configuration again, so the buyer returns to
        // the tabs or to physical cards only, as the merchant supports.
        return GiftCardRefundErrorRendering(
          context.eventHandler { setState(FetchingIsEGiftCardSupported) }
        )
      }
    }
  }

  /**
   * Child outputs are dropped with noAction; the parent reads the email only from the child's
   * rendering.
   */
  private fun renderEmailSelection(
    context: RenderContext,
    renderProps: GiftCardRefundSelectionProps
  ) = context.renderChild(
    emailSelectionWorkflow,
    GiftCardRefundEmailSelectionProps(renderProps.emailCollectionStrategy),
    handler = { WorkflowAction.noAction() }
  )

  /**
   * Builds the shared selection screen around a child or loading rendering; the defaults give a
   * disabled button, no tab and a no-op refund handler, as used by the loading states.
   */
  private fun renderGiftCardRefundSelectionRendering(
    context: RenderContext,
    stubRendering: Any,
    renderProps: GiftCardRefundSelectionProps,
    isActionButtonEnabled: Boolean = false,
    selectedTab: Tab? = null,
    onRefundPressed: () -> Unit = {}
  ): GiftCardRefundSelectionRendering {
    // The refund amount is formatted for display, and tab selection switches state through
    // toState; the remaining handler does nothing.
    return GiftCardRefundSelectionRendering(
      moneyFormatter.format(renderProps.refundAmount).toString(),
      isActionButtonEnabled,
      selectedTab,
      selectedTab != null,
      stubRendering,
      context.eventHandler { },
      context.eventHandler<Tab> { newTabSelection ->
        setState(newTabSelection.toState())
      },
      onRefundPressed
    )
  }

  /**
   * Creates a digital card for the email and turns the response into the next state.
   */
  private fun createEGiftCard(context: RenderContext, email: String) {
    context.runningWorker(
      giftCardServiceHelper.createDigitalGiftCard(email).asWorker(),
      key = "GIFT_CARD_REFUND_NEW_EGC_KEY"
    ) { result ->
      action {
        val nextState = when (result) {
          is HandleSuccess<CreateDigitalGiftCardResponse> -> {
            val gan = result.response.gift_card.gan
            val cv2Id = result.response.gift_card.v2_id
            val card = buildGiftCardFromGan(gan)
            when {
              // Both a gan that builds a SQUARE_GIFT_CARD_V2 card and a non-empty v2 id are
              // required, because the confirmation request that follows is made with the v2 id.
              card == null || cv2Id.isNullOrEmpty() -> ErrorDialog
              else -> SendingEmailRequest(
                email,
                result.response.gift_card,
                card,
                true
              )
            }
          }

          is ShowFailure -> {
            ErrorDialog
          }
        }

        setState(nextState)
      }
    }
  }

  private fun fetchEGiftCardConfig(
    context: RenderContext,
    renderProps: GiftCardRefundSelectionProps
  ) {
    context.runningWorker(
      giftCardServiceHelper.getEGiftCardOrderConfiguration().asWorker(),
      " GIFT_CARD_REFUND_LOADING_WORKER_KEY"
    ) { result ->
      action {
        // eGift is offered only on a successful response with an order configuration; a failed
        // fetch falls back to physical cards instead of the error dialog.
        val isEGiftSupported = when (result) {
          is HandleSuccess -> result.response.order_configuration != null
          is ShowFailure -> false
        }
        // The view event is logged when the config result arrives, and records whether eGift
        // cards were enabled.
        posEs2CdpLogger.logViewEvent(
          ViewEvent(
            "Transaction Refund: Refund to Gift Card",
            "Transaction",
            mapOf(
              "refund_bill_token" to renderProps.sourceBillServerToken,
              "is_egc_enabled" to isEGiftSupported
            )
          )
        )
        setState(
          if (isEGiftSupported) {
            Tabbed.EGiftCard
          } else {
            PhysicalGiftCardOnly
          }
        )
      }
    }
  }

  /**
   * Registers a keyed or scanned gan, then either moves to email confirmation, outputs the card
   * for refund, or shows the error dialog.
   */
  private fun registerGiftCard(
    context: RenderContext,
    gan: String
  ) {
    context.runningWorker(
      giftCardServiceHelper.registerGiftCardV2(gan).asWorker(),
      "GIFT_CARD_REGISTER_GIFT_CARD_WORKER_KEY"
    ) { result ->
      action {
        when (result) {
          is HandleSuccess<RegisterGiftCardV2Response> -> {
            val registerGiftCard = result.response.gift_card
            val card = buildGiftCardFromGan(registerGiftCard.gan)

            // We have received a digital gift card, we have a v2ID and a card, meaning we can send
            // an email to the customer with a receipt to this gift card.
            val isElectronic =
              registerGiftCard?.card_type == GiftCard.CardType.ELECTRONIC && registerGiftCard.v2_id != null && registerGiftCard.gan != null && card != null
            // Electronic cards with a v2 id, a gan and a SQUARE_GIFT_CARD_V2 card go to
            // confirmation with no email and marked as not newly created; other cards with a gan
            // and such a card are output at once, with the v2 id as analytics id.
            when {
              isElectronic -> setState(
                SendingEmailRequest(null, registerGiftCard, card!!, false)
              )

              // Not a digital gift card, but it is still a valid gift card, so we can refund to it.
              registerGiftCard.gan != null && card != null -> setOutput(
                GiftCardToRefundTo(
                  card,
                  AnalyticsData(registerGiftCard.v2_id, "existing", "physical")
                )
              )

              else -> setState(ErrorDialog)
            }
          }

          is ShowFailure -> setState(ErrorDialog)
        }
      }
    }
  }

  /**
   * Requests a confirmation for an unlinked refund identified by the card's v2 id; on success the
   * workflow outputs the card, with analytics built from the flags.
   */
  private fun sendEmailRequest(
    context: RenderContext,
    giftCard: GiftCard,
    email: String?,
    sourcePaymentId: String,
    card: Card,
    isNewlyCreatedDigitalGiftCard: Boolean
  ) {
    context.runningWorker(
      giftCardServiceHelper.createGiftCardConfirmation(
        giftCard.v2_id,
        GIFT_CARD_PREFIXED_ID,
        UNLINKED_REFUND,
        email,
        sourcePaymentId
      ).asWorker(), "GIFT_CARD_SENDING_EMAIL_WORKER_KEY"
    ) { result ->
      action {
        when (result) {
          is HandleSuccess<CreateGiftCardConfirmationResponse> -> {
            // For example, a newly created electronic card yields "new" and "digital", and a
            // registered electronic one yields "existing" and "digital".
            val newOrExisting = if (isNewlyCreatedDigitalGiftCard) "new" else "existing"
            val digitalOrPhysical =
              if (giftCard.card_type == GiftCard.CardType.ELECTRONIC) "digital" else "physical"
            setOutput(
              GiftCardToRefundTo(
                card,
                AnalyticsData(giftCard.v2_id, newOrExisting, digitalOrPhysical)
              )
            )
          }

          is ShowFailure -> setState(ErrorDialog)
        }
      }
    }
  }

  /**
   * Returns a card only when the gan is non-null, passes validation against giftCards and builds a
   * SQUARE_GIFT_CARD_V2 card; anything else gives null, which callers turn into ErrorDialog.
   */
  private fun buildGiftCardFromGan(gan: String?): Card? {
    val panValidationStrategy = CardPanValidationStrategy()
    val card = gan?.let {
      panValidationStrategy
        .validateAndBuildCard(Pan.fromUnmaskedDigits(it), giftCards)
    }
    return if (card?.brand == SQUARE_GIFT_CARD_V2) card else null
  }

  override fun snapshotState(state: GiftCardRefundSelectionState) = null
}
