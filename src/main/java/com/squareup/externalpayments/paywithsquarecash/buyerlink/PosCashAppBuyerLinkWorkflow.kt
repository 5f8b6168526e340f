/*
 * Drives the point-of-sale Cash App buyer-link flow. It shows a loading card while a QR image is
 * fetched for a freshly generated transaction id, then shows either the QR or an error card that
 * offers a retry. In every state it keeps a one-off linked-buyer check running, keyed by the
 * transaction id, plus a side effect that refreshes polling settings. While the QR is visible it
 * also polls for a linked buyer, and either buyer worker that reports a buyer emits
 * BuyerLinkSuccess. Cancelling from any card emits BuyerLinkCancelled.
 */
package com.squareup.externalpayments.paywithsquarecash.buyerlink

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.externalpayments.paywithsquarecash.buyerlink.CashAppBuyerLinkOutput.BuyerLinkCancelled
import com.squareup.externalpayments.paywithsquarecash.buyerlink.CashAppBuyerLinkOutput.BuyerLinkSuccess
import com.squareup.externalpayments.paywithsquarecash.buyerlink.PosCashAppBuyerLinkScreen.ErrorScreen
import com.squareup.externalpayments.paywithsquarecash.buyerlink.PosCashAppBuyerLinkScreen.LoadingScreen
import com.squareup.externalpayments.paywithsquarecash.buyerlink.PosCashAppBuyerLinkScreen.ShowingQrScreen
import com.squareup.externalpayments.paywithsquarecash.buyerlink.PosCashAppBuyerLinkState.ErrorGettingQr
import com.squareup.externalpayments.paywithsquarecash.buyerlink.PosCashAppBuyerLinkState.LoadingQr
import com.squareup.externalpayments.paywithsquarecash.buyerlink.PosCashAppBuyerLinkState.ShowingQr
import com.squareup.externalpayments.paywithsquarecash.service.PushPaymentServiceHelper
import com.squareup.externalpayments.paywithsquarecash.state.CashAppBuyer
import com.squareup.externalpayments.paywithsquarecash.state.PayWithCashAppBuyerLinkHelper
import com.squareup.externalpayments.paywithsquarecash.state.TransactionIdGenerator
import com.squareup.protos.client.push.GetBuyerAuthUrlResponse
import com.squareup.protos.common.Money
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.Features
import com.squareup.text.Formatter
import com.squareup.ui.model.resources.FixedText
import com.squareup.util.Optional
import com.squareup.util.mapIfPresent
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow
import okio.ByteString
import timber.log.Timber

@ContributesBinding(
  scope = ActivityScope::class,
  boundType = CashAppBuyerLinkWorkflow::class
)
/**
 * Bound as the CashAppBuyerLinkWorkflow in the activity scope; every rendering is a one-entry map
 * holding a single card-layer screen.
 */
internal class PosCashAppBuyerLinkWorkflow @Inject constructor(
  private val payWithCashAppBuyerLinkHelper: PayWithCashAppBuyerLinkHelper,
  private val moneyFormatter: Formatter<Money>,
  private val pushPaymentServiceHelper: PushPaymentServiceHelper,
  private val transactionIdGenerator: TransactionIdGenerator,
  private val features: Features
) : StatefulWorkflow<
    CashAppBuyerLinkProps,
    PosCashAppBuyerLinkState,
    CashAppBuyerLinkOutput,
    Map<PosLayering, Screen<*, *>>
    >(), CashAppBuyerLinkWorkflow {

  override fun initialState(
    props: CashAppBuyerLinkProps,
    snapshot: Snapshot?
  ): PosCashAppBuyerLinkState {
    // Props and snapshot are both ignored, so every start gets a new transaction id, which also
    // becomes part of the buyer-check worker key.
    return LoadingQr(transactionIdGenerator.generate())
  }

  override fun render(
    renderProps: CashAppBuyerLinkProps,
    renderState: PosCashAppBuyerLinkState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {

    // The key includes the transaction id, so the worker keeps running across renders with the
    // same id. When retry generates a new id, the old check is cancelled and a fresh one starts
    // for the new id.
    context.runningWorker(getBuyerLinkWorker(renderState.transactionId),
        "$BUYER_LINKED_WORKER_KEY ${renderState.transactionId}",
        handler = { buyerLinkSuccess(it) })

    // Refresh polling settings before polling for a buyer link.
    context.runningWorker(
        Worker.createSideEffect { payWithCashAppBuyerLinkHelper.refreshPollingSettings() },
        REFRESH_POLL_SETTINGS_WORKER_KEY
    )

    // The formatted amount due appears on every card and is recomputed from props on each render.
    val tenderDescription = FixedText(moneyFormatter.format(renderProps.tenderAmountDue).toString())

    val screen = when (renderState) {
      is LoadingQr -> {
        // This worker runs only while the state is LoadingQr, and leaving that state stops it. A
        // retry from ErrorGettingQr re-enters LoadingQr, so the worker with this constant key
        // starts anew.
        context.runningWorker(
            loadQrImage(renderState.transactionId, renderProps.tenderAmountDue).asWorker(),
            LOAD_QR_WORKER_KEY
        ) { loadQrResponse ->
          action {
            // A present image moves to ShowingQr and an empty Optional moves to ErrorGettingQr.
            // Either way the transaction id carries over unchanged, so the buyer-check worker is
            // not restarted.
            state = if (loadQrResponse.isPresent) {
              ShowingQr(state.transactionId, loadQrResponse.value)
            } else {
              ErrorGettingQr(state.transactionId)
            }
          }
        }
        AllPosCashAppBuyerLinkScreen(
            LoadingScreen(
                tenderDescription,
                context.eventHandler { setOutput(BuyerLinkCancelled) })
        )
      }
      is ShowingQr -> {
        // Polling runs only while the QR is visible, and its key is tied to the transaction id in
        // the same way as the one-off check.
        context.runningWorker(
            pollingBuyerLinkWorker(renderState.transactionId),
            "Polling for ${renderState.transactionId}",
            handler = { buyerLinkSuccess(it) })
        AllPosCashAppBuyerLinkScreen(
            ShowingQrScreen(
                renderState.qrImageByteString,
                tenderDescription,
                context.eventHandler { setOutput(BuyerLinkCancelled) })
        )
      }
      is ErrorGettingQr -> {
        // Retry replaces the state with a new transaction id rather than reusing the one whose QR
        // request failed.
        AllPosCashAppBuyerLinkScreen(
            ErrorScreen(
                context.eventHandler { state = LoadingQr(transactionIdGenerator.generate()) },
                tenderDescription,
                context.eventHandler { setOutput(BuyerLinkCancelled) }
            )
        )
      }
    }

    // All three cases are wrapped the same way and placed on the CARD layer, which is the only
    // entry in the returned map.
    return screen.asLegacyScreen().toPosLayer(PosLayering.CARD)
  }

  /**
   * Loads the QR image for [transactionId]. The tender amount due is sent along only when the
   * include-amount-in-QR feature is enabled; otherwise no amount is provided. Emits an empty
   * [Optional] when the QR code could not be fetched.
   */
  internal fun loadQrImage(
    transactionId: String,
    tenderAmountDue: Money
  ): Single<Optional<ByteString>> =
    pushPaymentServiceHelper.getBuyerAuthUrl(
        transactionId,
        if (!features.isEnabled(Features.Feature.PAY_WITH_CASH_APP_INCLUDE_AMOUNT_IN_QR_SPOS)) null else tenderAmountDue
    )
        .map { getAuthResponse ->
          when (getAuthResponse) {
            is SuccessOrFailure.HandleSuccess -> Optional.of((getAuthResponse.response as GetBuyerAuthUrlResponse).qr_code)
            is SuccessOrFailure.ShowFailure -> {
              // Failures are only logged here; the empty Optional returned next is what leads
              // render to move into ErrorGettingQr.
              Timber.tag("PosCashAppBuyerLinkWorkflow").e("Error getting QR code")
              Optional.empty()
            }
          }
        }

  companion object {
    const val LOAD_QR_WORKER_KEY = "load-qr"
    const val BUYER_LINKED_WORKER_KEY = "buyer-linked"
    const val REFRESH_POLL_SETTINGS_WORKER_KEY = "refresh-polling-settings"
  }

  /**
   * Returning null means no state is saved, so a restored workflow starts again from LoadingQr
   * with a new transaction id.
   */
  override fun snapshotState(state: PosCashAppBuyerLinkState): Snapshot? = null

  /**
   * Checks whether a buyer has been linked for the requested [transactionId].
   */
  private fun getBuyerLinkWorker(
    transactionId: String
  ) = payWithCashAppBuyerLinkHelper.checkForLinkedBuyerOnRequest(Observable.just(transactionId))
      .mapIfPresent()
      .toFlowable(BackpressureStrategy.BUFFER)
      .asFlow()
      .asWorker()

  /**
   * Ongoing poll request to see if the buyer has linked their account.
   */
  private fun pollingBuyerLinkWorker(
    transactionId: String
  ) = payWithCashAppBuyerLinkHelper.pollForLinkedBuyer(Observable.just(transactionId))
      .mapIfPresent()
      .toFlowable(BackpressureStrategy.BUFFER)
      .asFlow()
      .asWorker()

  /**
   * Shared handler for both buyer workers. It emits the linked buyer as output without changing
   * state, so the parent decides what happens next.
   */
  private fun buyerLinkSuccess(cashAppBuyer: CashAppBuyer) = action {
    setOutput(BuyerLinkSuccess(cashAppBuyer))
  }
}
