/*
 * Runs one add-money transfer from a payment instrument into the merchant's balance and shows a
 * sheet for its progress and its outcome. In the Submitting state, render runs a worker that posts
 * a CreateTransferRequest. The worker's TransfersResult becomes an Action, which moves the state
 * to a success screen or a failure screen. Each screen is a BizBankProgressScreen on the SHEET
 * layer, and its button emits a SubmitAmountResult as output. State is saved as a Parcelable
 * snapshot, so restoring resumes from the saved state instead of starting again.
 */
package com.squareup.balance.transferin.submitamount

import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.ScreenData
import com.squareup.balance.core.server.transfers.TransfersService
import com.squareup.balance.transferin.AddMoneyAnalytics
import com.squareup.balance.transferin.impl.R
import com.squareup.balance.transferin.submitamount.SubmitAmountState.ShowingFailureScreen
import com.squareup.balance.transferin.submitamount.SubmitAmountState.ShowingSuccessScreen
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.protos.common.Money
import com.squareup.protos.deposits.BalanceActivityEntityIdentifier
import com.squareup.protos.deposits.BalanceActivityType
import com.squareup.protos.deposits.CreateTransferRequest
import com.squareup.protos.deposits.CreateTransferResponse
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.text.Formatter
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Sink
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import java.util.UUID
import javax.inject.Inject

internal class SubmitAmountWorkflow @Inject constructor(
  private val moneyFormatter: Formatter<Money>,
  private val transfersService: TransfersService,
  private val accountStatusSettings: AccountStatusSettings,
  private val analytics: AddMoneyAnalytics,
) : StatefulWorkflow<SubmitAmountProps, SubmitAmountState, SubmitAmountResult, Map<PosLayering, Screen<*, *>>>() {

  /**
   * A restored snapshot takes priority. Only a fresh start begins in Submitting, which is the
   * state that sends a transfer request.
   */
  override fun initialState(
    props: SubmitAmountProps,
    snapshot: Snapshot?
  ): SubmitAmountState =
    snapshot?.toParcelable<SubmitAmountState>() ?: SubmitAmountState.Submitting

  override fun render(
    props: SubmitAmountProps,
    state: SubmitAmountState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {

    val sink = context.actionSink

    when (state) {
      SubmitAmountState.Submitting -> {
        // The worker runs only while the state is Submitting. Its single result maps to exactly
        // one Action per TransfersResult case, and each of those Actions leaves Submitting.
        context.runningWorker(
          submitAddFunds(
            amount = props.amount,
            instrumentId = props.instrumentToken
          )
        ) { result ->
          when (result) {
            is TransfersResult.Success -> {
              Action.AmountAddedSuccessfully(result.amount)
            }
            is TransfersResult.Failure -> {
              Action.AmountCouldNotBeAdded(
                title = result.title,
                message = result.message
              )
            }
            TransfersResult.GenericFailure -> Action.GenericFailure
          }
        }
        // The loading sheet's button can emit ReturnFromSubmitAmount while the transfer is still
        // in flight.
        return submittingAmountScreen(sink = sink)
      }
      is ShowingSuccessScreen -> {
        // A side effect with a fixed key keeps running across re-renders in the same state, so the
        // screen is logged once on entering it, not on every render.
        context.runningSideEffect("logAddMoneySuccessScreen") {
          analytics.logAddMoneySuccessScreen()
        }
        return successScreen(state.amount, sink = sink)
      }
      is ShowingFailureScreen -> {
        context.runningSideEffect("logAddMoneyFailureScreen") {
          analytics.logAddMoneyFailureScreen()
        }
        return failureScreen(
          title = toErrorTitle(state),
          message = toErrorMessage(state),
          sink = sink
        )
      }
    }
  }

  override fun snapshotState(state: SubmitAmountState): Snapshot = state.toSnapshot()

  /**
   * The sheet shown while the request runs. Its button finishes the workflow without waiting for a
   * result.
   */
  private fun submittingAmountScreen(
    sink: Sink<Action>
  ): Map<PosLayering, Screen<*, *>> =
    BizBankProgressScreen(
      ScreenData.Loading(R.string.add_money_loading_message)
    ) { sink.send(Action.FinishWith(SubmitAmountResult.ReturnFromSubmitAmount)) }
      .asLegacyScreen()
      .toPosLayer(PosLayering.SHEET)

  /**
   * The title and message are already resolved text models, so this screen does not care whether
   * they come from the server or from resources.
   */
  private fun failureScreen(
    title: TextModel<String>,
    message: TextModel<String>,
    sink: Sink<Action>
  ): Map<PosLayering, Screen<*, *>> =
    BizBankProgressScreen(
      ScreenData.Failed(title, message, com.squareup.common.strings.R.string.done)
    ) { sink.send(Action.FinishWith(SubmitAmountResult.FailedAddingFunds)) }
      .asLegacyScreen()
      .toPosLayer(PosLayering.SHEET)

  /**
   * The formatted amount fills the "amount" argument of the success message. That amount is the
   * one the server reported, not the one that was requested.
   */
  private fun successScreen(
    addedAmount: Money,
    sink: Sink<Action>
  ): Map<PosLayering, Screen<*, *>> =
    BizBankProgressScreen(
      ScreenData.Succeeded(
        title = -1,
        message = R.string.add_amount_success_message,
        primaryButtonText = com.squareup.common.strings.R.string.done,
        messageArgs = mapOf("amount" to moneyFormatter.format(addedAmount).toString())
      )
    ) { sink.send(Action.FinishWith(SubmitAmountResult.SucceededAddingFunds)) }
      .asLegacyScreen()
      .toPosLayer(PosLayering.SHEET)

  /**
   * Money moves from the instrument (source) to the merchant's unit (destination). Each call
   * creates a new random idempotence key, so two calls never share a key.
   */
  private fun submitAddFunds(
    amount: Money,
    instrumentId: String
  ): Worker<TransfersResult> {
    // Throws if the merchant location settings have no token, before any request is built.
    val merchantToken = accountStatusSettings.merchantLocationSettings.token!!

    val instrumentEntityIdentifier = BalanceActivityEntityIdentifier.Builder()
      .instrument_token(instrumentId)
      .build()

    val unitEntityIdentifier = BalanceActivityEntityIdentifier.Builder()
      .unit_token(merchantToken)
      .build()

    return transfersService.createTransfer(
      CreateTransferRequest(
        idempotence_key = UUID.randomUUID().toString(),
        amount = amount,
        balance_activity_type = BalanceActivityType.DEBIT_CARD_PAY_IN,
        source = instrumentEntityIdentifier,
        destination = unitEntityIdentifier,
        unit_token = merchantToken
      )
    )
      .successOrFailure()
      .map {
        // Throws if a successful response has no balance activity or no amount.
        when (it) {
          is SuccessOrFailure.HandleSuccess -> {
            TransfersResult.Success(it.response.balance_activity!!.amount!!)
          }
          is SuccessOrFailure.ShowFailure -> mapFailure(it.received)
        }
      }.asWorker()
  }

  /**
   * Only a Rejected response carries server-supplied text, and that text is used as given; it
   * throws if the status message, its title or its description is null. Any other failure becomes
   * GenericFailure.
   */
  private fun mapFailure(received: ReceivedResponse<CreateTransferResponse>): TransfersResult =
    when (received) {
      is ReceivedResponse.Okay.Rejected -> TransfersResult.Failure(
        title = received.response.status_message!!.title!!,
        message = received.response.status_message!!.description!!
      )
      else -> TransfersResult.GenericFailure
    }

  /**
   * A failure with a server message shows its text verbatim, while GenericFailure falls back to a
   * string resource. toErrorMessage below follows the same split.
   */
  private fun toErrorTitle(screen: ShowingFailureScreen): TextModel<String> =
    when (screen) {
      is ShowingFailureScreen.WithMessage -> FixedText(screen.title)
      ShowingFailureScreen.GenericFailure ->
        ResourceString(R.string.add_money_transfer_result_error_title)
    }

  private fun toErrorMessage(screen: ShowingFailureScreen): TextModel<String> =
    when (screen) {
      is ShowingFailureScreen.WithMessage -> FixedText(screen.message)
      ShowingFailureScreen.GenericFailure ->
        ResourceString(R.string.add_money_transfer_result_error_message)
    }

  /**
   * The worker's outcome, kept apart from Action so that failure mapping stays free of state
   * changes.
   */
  sealed class TransfersResult {
    data class Success(val amount: Money) : TransfersResult()
    data class Failure(val title: String, val message: String) : TransfersResult()
    object GenericFailure : TransfersResult()
  }

  /**
   * FinishWith only emits output and leaves the state unchanged. The other three replace the
   * state, which ends the Submitting branch and with it the worker.
   */
  private sealed class Action : WorkflowAction<SubmitAmountProps, SubmitAmountState, SubmitAmountResult>() {
    data class FinishWith(val result: SubmitAmountResult) : Action()
    data class AmountAddedSuccessfully(val amount: Money) : Action()
    data class AmountCouldNotBeAdded(
      val title: String,
      val message: String
    ) : Action()
    object GenericFailure : Action()

    /**
     * Each case either sets output or assigns a new state, never both, so finishing and changing
     * screens stay separate steps.
     */
    override fun Updater.apply() {
      when (this@Action) {
        is FinishWith -> setOutput(result)
        is AmountAddedSuccessfully -> state = ShowingSuccessScreen(amount)
        is AmountCouldNotBeAdded -> state =
          ShowingFailureScreen.WithMessage(title, message)
        GenericFailure -> state = ShowingFailureScreen.GenericFailure
      }
    }
  }
}
