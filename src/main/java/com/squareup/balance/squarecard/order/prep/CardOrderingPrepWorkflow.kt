/*
 * Runs the steps before a card order: a splash screen, a fetch of card customization settings, and
 * a failure screen if the fetch fails. State moves from DisplayingSplash to
 * FetchingCustomizationSettings, then either emits PrepCompleted or moves to
 * FetchingCustomizationSettingsFailed. The splash child is rendered in every state as the body,
 * and the fetch or failure child is layered over it as a sheet. State is saved to and restored
 * from a snapshot as a parcelable.
 */
package com.squareup.balance.squarecard.order.prep

import com.squareup.balance.squarecard.order.prep.CardOrderingPrepState.DisplayingSplash
import com.squareup.balance.squarecard.order.prep.CardOrderingPrepState.FetchingCustomizationSettings
import com.squareup.balance.squarecard.order.prep.CardOrderingPrepState.FetchingCustomizationSettingsFailed
import com.squareup.balance.squarecard.order.prep.failure.CardOrderingPrepFailureWorkflow
import com.squareup.balance.squarecard.order.prep.fetchcardcustomization.CardOrderingFetchCustomizationOutput
import com.squareup.balance.squarecard.order.prep.fetchcardcustomization.CardOrderingFetchCustomizationWorkflow
import com.squareup.balance.squarecard.order.prep.splash.CardOrderingSplashOutput
import com.squareup.balance.squarecard.order.prep.splash.CardOrderingSplashWorkflow
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import javax.inject.Provider

internal class CardOrderingPrepWorkflow @Inject constructor(
  private val cardOrderingSplashWorkflow: Provider<CardOrderingSplashWorkflow>,
  private val cardOrderingFetchCustomizationWorkflow: Provider<CardOrderingFetchCustomizationWorkflow>,
  private val cardOrderingPrepFailureWorkflow: Provider<CardOrderingPrepFailureWorkflow>
) : StatefulWorkflow<
  CardOrderingPrepProps, CardOrderingPrepState, CardOrderingPrepOutput, Map<PosLayering, Screen<*, *>>>() {

  /**
   * A restored snapshot takes priority over props, so skipInitialScreen only applies on a fresh
   * start.
   */
  override fun initialState(
    props: CardOrderingPrepProps,
    snapshot: Snapshot?
  ) = snapshot?.toParcelable<CardOrderingPrepState>() ?: toInitialState(props)

  override fun render(
    renderProps: CardOrderingPrepProps,
    renderState: CardOrderingPrepState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Listen to the splash screen.
    val splashScreen = context.renderChild(
      cardOrderingSplashWorkflow.get(),
    ) { output ->
      when (output) {
        CardOrderingSplashOutput.OnBack -> action {
          setOutput(CardOrderingPrepOutput.ExitWithoutError)
        }
        CardOrderingSplashOutput.OnOrderSquareCard -> action {
          // Only the state changes here; the splash child keeps rendering and becomes the body
          // under the fetch sheet.
          state = FetchingCustomizationSettings
        }
      }
    }

    // The splash screen stays as the body; other states add a sheet on top of it.
    if (renderState == DisplayingSplash) {
      return splashScreen.toPosLayer(PosLayering.BODY)
    } else if(renderState == FetchingCustomizationSettings) {
      val fetchingCustomizationScreen =
        context.renderChild(cardOrderingFetchCustomizationWorkflow.get()) { output ->
          action {
            // Success ends prep with the fetched settings and leaves the state unchanged.
            if (output is CardOrderingFetchCustomizationOutput.FetchingSucceeded) {
              setOutput(CardOrderingPrepOutput.PrepCompleted(output.cardSettings))
            } else if (output is CardOrderingFetchCustomizationOutput.FetchingFailed) {
              // Failure keeps this workflow running in the failed state so the failure sheet can
              // be shown.
              state = FetchingCustomizationSettingsFailed(output.failureReason)
            } else if (output == CardOrderingFetchCustomizationOutput.FetchingCancelled) {
              setOutput(CardOrderingPrepOutput.ExitWithoutError)
            }
          }
        }

      return PosLayering.partial(
        PosLayering.BODY to splashScreen,
        PosLayering.SHEET to fetchingCustomizationScreen
      )
    } else {
      // Any state other than the two checked above must be FetchingCustomizationSettingsFailed, or
      // this cast throws.
      val failedState = renderState as FetchingCustomizationSettingsFailed
      val failureScreen =
        context.renderChild(cardOrderingPrepFailureWorkflow.get(), failedState.failureReason) { _ ->
          action {
            // This reads the state when the action runs, not failedState from render time; if the
            // state is no longer the failed one, the null case emits nothing.
            val currentState = state as? FetchingCustomizationSettingsFailed
            val output = when (currentState?.failureReason) {
              // GENERIC and INELIGIBLE_USER both give PrepFailed; only NO_OWNER_NAME has its own
              // output.
              FailureReason.GENERIC,
              FailureReason.INELIGIBLE_USER -> CardOrderingPrepOutput.PrepFailed
              FailureReason.NO_OWNER_NAME -> CardOrderingPrepOutput.PrepFailedNoOwnerName
              null -> null
            }
            if (output != null) {
              setOutput(output)
            }
          }
        }

      return PosLayering.partial(
        PosLayering.BODY to splashScreen,
        PosLayering.SHEET to failureScreen
      )
    }
  }

  /**
   * Pairs with the toParcelable restore in initialState.
   */
  override fun snapshotState(state: CardOrderingPrepState) = state.toSnapshot()

  /**
   * For example, skipInitialScreen = true starts at fetching, and the splash still renders as the
   * body under the fetch sheet.
   */
  private fun toInitialState(props: CardOrderingPrepProps): CardOrderingPrepState =
    if (props.skipInitialScreen) {
      FetchingCustomizationSettings
    } else {
      DisplayingSplash
    }
}
