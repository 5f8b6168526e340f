/*
 * Runs the authorization of a prepared Cash App payment as a workflow that always starts in
 * Loading, where it runs the authenticator's authorize call as a worker and moves to success or
 * failure from the result. On success it shows the success screen for at least one second before
 * emitting PaymentAuthorized. On failure it shows an error screen whose event handler emits
 * PaymentCancelled. Every state renders one screen in the BODY layer, and no state is snapshotted,
 * so a restored workflow starts over from Loading.
 */
package com.squareup.externalpayments.paywithsquarecash.paymentauth

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Handles either authorization of an already prepared Pay with Cash App payment or the cancellation
 * of the payment authorization
 */
@ContributesBinding(scope = ActivityScope::class, boundType = CashAppPaymentAuthWorkflow::class)
internal class RealCashAppPaymentAuthWorkflow @Inject constructor(
  private val screenFactory: CashAppPaymentAuthScreen.Factory,
  private val cashAppPaymentAuthenticator: CashAppPaymentAuthenticator
) : StatefulWorkflow<CashAppPaymentAuthProps, CashAppPaymentAuthState, CashAppPaymentAuthOutput,
    Map<PosLayering, Screen<*, *>>>(), CashAppPaymentAuthWorkflow {

  companion object {
    /**
     * The minimum time the success screen stays up, converted to milliseconds by successTimer.
     */
    private const val MIN_SUCCESS_TIME_IN_SEC = 1L
  }

  override fun initialState(
    props: CashAppPaymentAuthProps,
    snapshot: Snapshot?
  ): CashAppPaymentAuthState = CashAppPaymentAuthState.Loading

  override fun render(
    renderProps: CashAppPaymentAuthProps,
    renderState: CashAppPaymentAuthState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> = when (renderState) {
    CashAppPaymentAuthState.Loading -> {
      // runningWorker keeps the worker running across renders while the state stays Loading and
      // cancels it once the state changes.
      context.runningWorker(
        cashAppPaymentAuthenticator.authorize(renderProps.preparedCashAppPayment)
          .asWorker()
      ) { result ->
        action {
          // Maps the result one-to-one onto the next state, and the Failure message is kept so the
          // error screen can show it.
          state = when (result) {
            is CashAppPaymentAuthorizeResult.Success -> {
              CashAppPaymentAuthState.AuthorizeSuccess
            }
            is CashAppPaymentAuthorizeResult.Failure -> {
              CashAppPaymentAuthState.AuthorizeFailure(result.message)
            }
          }
        }
      }
      screenFactory.createLoading(renderProps).asLegacyScreen()
    }
    CashAppPaymentAuthState.AuthorizeSuccess -> {
      // Worker.timer fires once after the delay, so the parent gets PaymentAuthorized only after
      // the success screen has been shown for MIN_SUCCESS_TIME_IN_SEC.
      context.runningWorker(successTimer()) {
        action { output = CashAppPaymentAuthOutput.PaymentAuthorized }
      }
      screenFactory.createSuccess(renderProps).asLegacyScreen()
    }
    is CashAppPaymentAuthState.AuthorizeFailure -> {
      // No path leads from failure back to Loading, so the only way out is the cancel event, which
      // emits PaymentCancelled.
      screenFactory.createError(renderProps, renderState.errorMessage,
          context.eventHandler {
            output = CashAppPaymentAuthOutput.PaymentCancelled
          }
      ).asLegacyScreen()
    }
  }.toPosLayer(PosLayering.BODY)

  private fun successTimer(): Worker<Unit> {
    return Worker.timer(TimeUnit.SECONDS.toMillis(MIN_SUCCESS_TIME_IN_SEC))
  }

  override fun snapshotState(state: CashAppPaymentAuthState): Snapshot? = null
}
