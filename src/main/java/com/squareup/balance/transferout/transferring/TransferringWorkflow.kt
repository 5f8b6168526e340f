/*
 * Runs one transfer-out attempt and shows its outcome on a single card-layer screen. In the
 * Transferring state it starts the transfer request and the instant-deposit upsell check, shows an
 * in-flight screen, and moves to ShowingResult once both have answered. ShowingResult builds
 * success or failure screen data from the transfer result and the props' instant deposit snapshot.
 * Each button ends the workflow through an output rather than a state change.
 */
package com.squareup.balance.transferout.transferring

import com.squareup.balance.squarecard.upsell.SquareCardUpseller
import com.squareup.balance.transferout.TransferOutAnalytics
import com.squareup.balance.transferout.transferring.TransferRequester.TransferResult.TransferFailure
import com.squareup.balance.transferout.transferring.TransferRequester.TransferResult.TransferSuccess
import com.squareup.balance.transferout.transferring.TransferringOutput.TransferCompleted
import com.squareup.balance.transferout.transferring.TransferringOutput.UpsellSquareCard
import com.squareup.balance.transferout.transferring.TransferringScreen.ScreenData.Failure
import com.squareup.balance.transferout.transferring.TransferringScreen.ScreenData.InFlight
import com.squareup.balance.transferout.transferring.TransferringScreen.ScreenData.Success
import com.squareup.balance.transferout.transferring.TransferringState.ShowingResult
import com.squareup.balance.transferout.transferring.TransferringState.Transferring
import com.squareup.card.CardBrands
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.protos.common.Money
import com.squareup.protos.deposits.BalanceActivityType
import com.squareup.text.Formatter
import com.squareup.util.rx2.Singles
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

/**
 * Both states render a map with exactly one entry, keyed by PosLayering.CARD.
 */
class TransferringWorkflow @Inject constructor(
  private val transferRequester: TransferRequester,
  private val cardUpseller: SquareCardUpseller,
  private val moneyFormatter: Formatter<Money>,
  internal val analytics: TransferOutAnalytics
) : StatefulWorkflow<TransferringProps, TransferringState, TransferringOutput, Map<PosLayering, Screen<*, *>>>() {

  /**
   * The state is always Transferring, whatever the props or snapshot, so each new instance starts
   * by sending a transfer request.
   */
  override fun initialState(
    props: TransferringProps,
    snapshot: Snapshot?
  ): TransferringState = Transferring

  override fun render(
    renderProps: TransferringProps,
    renderState: TransferringState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (renderState) {
      Transferring -> {
        // Runs the transfer and the upsell check together and emits both results as a pair.
        val transfer =
          Singles.zip(
              transferRequester.createTransfer(renderProps.idempotenceKey, renderProps.amount, renderProps.balanceActivityType),
              cardUpseller.showUpsellOnInstantDeposit().firstOrError()
          )

        // The pair is produced only after both the transfer result and the first upsell value have
        // arrived. firstOrError turns an upsell stream that completes without a value into an
        // error. The idempotence key comes from props, so attempts started with the same props
        // send the same key.
        context.runningWorker(
            transfer
                .asWorker()
        ) { (transferResult, showUpsell) ->
          action {
            // The upsell flag is kept in state so that both the success and the failure screen can
            // show or hide the upsell.
            state = ShowingResult(transferResult, showUpsell)
          }
        }

        // A keyed side effect runs once while it stays rendered, not on every render, so the
        // in-flight event is logged once per Transferring period.
        context.runningSideEffect("log_transferring_analytics") {
          analytics.logTransferResultInFlight()
        }
        // The callbacks match those in ShowingResult. Done and back log different events but both
        // emit TransferCompleted. Upsell logs nothing.
        return TransferringScreen(
            InFlight,
            onDone = {
              analytics.logTransferResultsDoneClick()
              context.actionSink.send(action { setOutput(TransferCompleted) })
            },
            onExit = {
              analytics.logBackFromTransferResultsClick()
              context.actionSink.send(action { setOutput(TransferCompleted) })
            },
            onUpsell = {
              context.actionSink.send(action { setOutput(UpsellSquareCard) })
            }
        ).asLegacyScreen()
            .toPosLayer(PosLayering.CARD)
      }
      is ShowingResult -> {
        // Keyed like the in-flight effect, so the success or failure event is logged once on
        // entering ShowingResult, not on each re-render.
        context.runningSideEffect("log_transfer_results_analytics") {
          when (renderState.transferResult) {
            is TransferSuccess -> analytics.logTransferResultSuccess()
            is TransferFailure -> analytics.logTransferResultFailure()
          }
        }

        val snapshot = renderProps.instantDepositSnapshot

        val screenData =
          when (renderState.transferResult) {
            is TransferRequester.TransferResult.TransferSuccess -> {
              // isInstant is true only for INSTANT_PAYOUT. The bank fields are null when there is
              // no linked bank account. brandNameId falls back to -1 when there is no linked card
              // or the card has no brand.
              Success(
                  isInstant = renderProps.balanceActivityType == BalanceActivityType.INSTANT_PAYOUT,
                  desiredDeposit = moneyFormatter.format(renderProps.amount),
                  primaryInstrument = snapshot.primaryInstrument(),
                  bankName = snapshot.linkedBankAccount()?.bank_name,
                  accountNumberSuffix = snapshot.linkedBankAccount()?.account_number_suffix,
                  brandNameId = snapshot.linkedCard()?.brand?.let { CardBrands.brandNameId(it) } ?: -1,
                  panSuffix = snapshot.linkedCard()?.pan_suffix,
                  showUpsell = renderState.showUpsell
              )
            }
            is TransferRequester.TransferResult.TransferFailure -> {
              // The title and body come straight from the failure message carried by the result.
              Failure(
                  title = renderState.transferResult.failureMessage.title,
                  message = renderState.transferResult.failureMessage.body,
                  showUpsell = renderState.showUpsell
              )
            }
          }

        return TransferringScreen(
            screenData,
            onDone = {
              analytics.logTransferResultsDoneClick()
              context.actionSink.send(action { setOutput(TransferCompleted) })
            },
            onExit = {
              analytics.logBackFromTransferResultsClick()
              context.actionSink.send(action { setOutput(TransferCompleted) })
            },
            onUpsell = {
              context.actionSink.send(action { setOutput(UpsellSquareCard) })
            }
        ).asLegacyScreen().toPosLayer(PosLayering.CARD)
      }
    }
  }

  /**
   * Nothing is persisted, and initialState ignores the snapshot, so a restored workflow starts
   * again at Transferring.
   */
  override fun snapshotState(state: TransferringState): Snapshot? = null
}
