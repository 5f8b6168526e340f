/*
 * Renders the processing screens for a Miryo transaction and turns reader display requests into
 * state changes or outputs for the parent. The starting state comes from props, and onPropsChanged
 * moves to Unresolved when the reader disconnects or the props newly ask for it. Each render maps
 * the state to a body layer, adds a cancel dialog when the state's showDialog flag is set, and
 * keeps one worker listening to display requests. Screen callbacks send actions that move between
 * Unresolved, WaitingForTap, CheckingBalance and CheckingResult, or emit an output. No snapshot is
 * written, so after a restore the state is rebuilt from props alone.
 */
package com.squareup.checkoutflow.emoney.miryo

import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_MIRYO_RESULT_FAILURE
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_MIRYO_RESULT_SUCCESS
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_ONLINE_PROCESSING
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_PROCESSING_TRANSACTION
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_WAITING
import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.MiryoError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.MiryoError.MiryoInteractions
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Processing
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.ReadyForTap
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.TransactionType
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dipper.events.TmnEvent.OnTmnDisplayRequestEvent
import com.squareup.money.MoneyBuilder
import com.squareup.tmn.TmnObservablesHelper
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow
import javax.inject.Inject

class RealEmoneyMiryoWorkflow @Inject constructor(
  tmnObservablesHelper: TmnObservablesHelper
) : StatefulWorkflow<EmoneyMiryoProps, EmoneyMiryoState, EmoneyMiryoOutput, Map<PosLayering, Screen<*, *>>>(),
  EmoneyMiryoWorkflow {

  /**
   * Built once per workflow instance, so every render runs the same worker. BUFFER queues display
   * requests that arrive faster than they are consumed instead of dropping them.
   */
  private val displayRequestWorker: Worker<OnTmnDisplayRequestEvent> =
    tmnObservablesHelper.displayRequestObservable.toFlowable(BackpressureStrategy.BUFFER)
      .asFlow()
      .asWorker()

  override fun initialState(
    props: EmoneyMiryoProps,
    snapshot: Snapshot?
  ): EmoneyMiryoState {

    // A fresh Unresolved start counts as the first attempt, which offers the HasNotAttemptedMiryo
    // retry with no back action.
    return if (props.shouldShowUnresolved) {
      EmoneyMiryoState.Unresolved(showDialog = false, isFirstMiryo = true)
    } else {
      EmoneyMiryoState.CheckingResult
    }
  }

  override fun onPropsChanged(
    old: EmoneyMiryoProps,
    new: EmoneyMiryoProps,
    state: EmoneyMiryoState
  ): EmoneyMiryoState {
    // Once Unresolved, prop changes never replace the state, so its dialog flag and attempt flag
    // survive.
    when (state) {
      is EmoneyMiryoState.Unresolved -> return state
      else -> {
        // Because && binds tighter than ||, this reads as: the reader went from connected to not
        // connected, or shouldShowUnresolved went from false to true. For example, old connected
        // true and new false yields Unresolved with isFirstMiryo false.
        if (old.hasValidReaderConnected != new.hasValidReaderConnected &&
          !new.hasValidReaderConnected ||
          old.shouldShowUnresolved != new.shouldShowUnresolved
          && new.shouldShowUnresolved
        ) {
          return EmoneyMiryoState.Unresolved(showDialog = false, isFirstMiryo = false)
        }
        return state
      }
    }
  }

  override fun render(
    renderProps: EmoneyMiryoProps,
    renderState: EmoneyMiryoState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {

    val screen: Map<PosLayering, Screen<*, *>> = when (renderState) {
      is EmoneyMiryoState.Unresolved -> {

        // A missing reader takes priority over the first-attempt check, so a disconnected reader
        // always gets the NoValidReaderConnected interactions.
        val interactions = if (!renderProps.hasValidReaderConnected) {
          // Back re-enters Unresolved with the dialog shown and keeps the current isFirstMiryo, so
          // closing the dialog restores the same variant.
          MiryoInteractions.NoValidReaderConnected(
            onBackPressed = {
              context.actionSink.send(enterUnresolvedState(true, renderState.isFirstMiryo))
            }
          )
        } else if (renderState.isFirstMiryo) {
          MiryoInteractions.HasNotAttemptedMiryo(
            onRetry = {
              context.actionSink.send(setOutputStartMiryoMoveToCheckingResult())
            }
          )
        } else {
          // Back here always passes false, because this branch is only reached when isFirstMiryo
          // is already false.
          MiryoInteractions.HasAttemptedMiryo(
            onRetry = {
              context.actionSink.send(setOutputStartMiryoMoveToCheckingResult())
            },
            onBackPressed = { context.actionSink.send(enterUnresolvedState(true, false)) }
          )
        }

        val screenState = MiryoError(
          renderProps.previousBalance,
          interactions
        )

        // The only place the balance check is hidden; every other screen uses the default of true.
        val body = getScreen(
          state = screenState,
          input = renderProps,
          showingBalanceCheck = false
        )

        if (renderState.showDialog) {
          // The cancel state is the same Unresolved without the dialog, so dismissing the dialog
          // returns to this body.
          createDialogStack(
            context,
            body,
            EmoneyMiryoState.Unresolved(showDialog = false, isFirstMiryo = renderState.isFirstMiryo)
          )
        } else {
          body.toPosLayer(PosLayering.BODY)
        }
      }
      is EmoneyMiryoState.WaitingForTap -> {
        // Back sends WaitingForTap(true); the argument becomes the showDialog flag, which adds the
        // cancel dialog on the next render.
        val screenState = ReadyForTap(
          onBackPressed = {
            context.actionSink.send(enterWaitingForTap(true))
          },
          checkingBalance = true
        )

        val body = getScreen(
          state = screenState,
          input = renderProps
        )

        if (renderState.showDialog) {
          createDialogStack(context, body, EmoneyMiryoState.WaitingForTap(showDialog = false))
        } else {
          body.toPosLayer(PosLayering.BODY)
        }
      }
      is EmoneyMiryoState.CheckingBalance,
      is EmoneyMiryoState.CheckingResult -> {
        // Both states show the same CheckingBalance processing screen; they differ only in how
        // they were entered.
        getScreen(
          state = Processing.CheckingBalance,
          input = renderProps
        )
          .toPosLayer(PosLayering.BODY)
      }
    }

    // A single worker of this type is run, so an empty key is enough to tell it apart. Running it
    // on every render keeps the same subscription alive rather than restarting it.
    context.runningWorker(displayRequestWorker, "") {
      // Success and failure end the flow with an output that carries the event. Any message not
      // listed emits RestartEnterUnresolved and leaves the state unchanged.
      when (it.displayRequest) {
        TMN_MSG_MIRYO_RESULT_SUCCESS -> setOutputMoneyMoved(it)
        TMN_MSG_MIRYO_RESULT_FAILURE -> setOutputNoMoneyMoved(it)
        // false means WaitingForTap starts with no cancel dialog.
        TMN_MSG_WAITING -> enterWaitingForTap(false)
        TMN_MSG_ONLINE_PROCESSING,
        TMN_MSG_PROCESSING_TRANSACTION -> enterCheckingBalance()
        else -> {
          setOutputRestartEnterUnresolved()
        }
      }
    }
    return screen
  }

  private fun setOutputRestartEnterUnresolved(): WorkflowAction<EmoneyMiryoProps, EmoneyMiryoState, EmoneyMiryoOutput> {
    return action {
      setOutput(EmoneyMiryoOutput.RestartEnterUnresolved)
    }
  }

  private fun setOutputNoMoneyMoved(displayRequest: OnTmnDisplayRequestEvent): WorkflowAction<EmoneyMiryoProps, EmoneyMiryoState, EmoneyMiryoOutput> {
    return action {
      setOutput(EmoneyMiryoOutput.NoMoneyMoved(displayRequest))
    }
  }

  private fun setOutputMoneyMoved(tmnDisplayRequest: OnTmnDisplayRequestEvent): WorkflowAction<EmoneyMiryoProps, EmoneyMiryoState, EmoneyMiryoOutput> {
    return action {
      setOutput(EmoneyMiryoOutput.MoneyMoved(tmnDisplayRequest))
    }
  }

  private fun enterCheckingBalance(): WorkflowAction<EmoneyMiryoProps, EmoneyMiryoState, EmoneyMiryoOutput> {
    return action {
      state = EmoneyMiryoState.CheckingBalance
    }
  }

  internal fun enterWaitingForTap(waitingForTap: Boolean): WorkflowAction<EmoneyMiryoProps, EmoneyMiryoState, EmoneyMiryoOutput> {
    return action {
      state = EmoneyMiryoState.WaitingForTap(waitingForTap)
    }
  }

  internal fun enterUnresolvedState(
    showDialog: Boolean,
    isFirstMiryo: Boolean
  ): WorkflowAction<EmoneyMiryoProps, EmoneyMiryoState, EmoneyMiryoOutput> {
    return action {
      state = EmoneyMiryoState.Unresolved(showDialog, isFirstMiryo)
    }
  }

  /**
   * State and output change in one action, so the parent starts the transaction while this
   * workflow already shows the processing screen.
   */
  internal fun setOutputStartMiryoMoveToCheckingResult(): WorkflowAction<EmoneyMiryoProps, EmoneyMiryoState, EmoneyMiryoOutput> {
    return action {
      state = EmoneyMiryoState.CheckingResult
      setOutput(EmoneyMiryoOutput.StartMiryoTransaction())
    }
  }

  /**
   * Used when the cancel dialog is dismissed; the caller passes the dialog-free version of the
   * current state.
   */
  internal fun enterCancelState(cancelState: EmoneyMiryoState): WorkflowAction<EmoneyMiryoProps, EmoneyMiryoState, EmoneyMiryoOutput> {
    return action {
      state = cancelState
    }
  }

  internal fun setOutputCancel(): WorkflowAction<EmoneyMiryoProps, EmoneyMiryoState, EmoneyMiryoOutput> {
    return action {
      setOutput(EmoneyMiryoOutput.Cancel)
    }
  }

  /**
   * Returning null means restored workflows start again from initialState.
   */
  override fun snapshotState(state: EmoneyMiryoState): Snapshot? = null

  private fun getScreen(
    state: ScreenState,
    input: EmoneyMiryoProps,
    showingBalanceCheck: Boolean = true
  ): Screen<*, *> {
    // The amount comes from props.money; the brand gets a zero amount in the same currency code.
    return EmoneyPaymentProcessingScreen(
      state,
      TransactionType.Miryo(
        input.money,
        showingBalanceCheck
      ),
      EmoneyBrand.Suica(MoneyBuilder.of(0, input.money.currency_code))
    )
      .asLegacyScreen()
  }

  private fun createDialogStack(
    context: RenderContext,
    body: Screen<*, *>,
    cancelState: EmoneyMiryoState
  ): Map<PosLayering, Screen<*, *>> {
    // The first callback emits Cancel to the parent; the second only restores cancelState and
    // keeps this workflow running.
    return PosLayering.dialogStack(
      body,
      dialog = MiryoCancelScreen(
        {
          context.actionSink.send(setOutputCancel())
        },
        {
          context.actionSink.send(enterCancelState(cancelState))
        }
      ).asLegacyScreen()
    )
  }

}
