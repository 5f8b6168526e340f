/*
 * Runs the card-cancel flow: a reasons list is always rendered as the body, and the current state
 * picks which child workflow, if any, is shown as a sheet over it. Each child's outputs are mapped
 * to Action objects. Applying an Action logs analytics and then either advances the state or emits
 * a CancelSquareCardOutput that ends the flow. The happy path goes from reasons to confirm, then
 * canceling, then success, then an optional bizbank step, then feedback. State is written to a
 * snapshot via toSnapshot and read back from a Parcel in initialState.
 */
package com.squareup.balance.squarecard.cancel

import android.os.Parcel
import com.squareup.balance.squarecard.cancel.CancelSquareCardOutput.Back
import com.squareup.balance.squarecard.cancel.CancelSquareCardOutput.Canceled.CanceledSuccess
import com.squareup.balance.squarecard.cancel.CancelSquareCardOutput.Canceled.CanceledSuccessWithReorder
import com.squareup.balance.squarecard.cancel.CancelSquareCardOutput.Error
import com.squareup.balance.squarecard.cancel.CancelSquareCardState.CancelingCard
import com.squareup.balance.squarecard.cancel.CancelSquareCardState.ConfirmingCancelCard
import com.squareup.balance.squarecard.cancel.CancelSquareCardState.ShowingCancelReasons
import com.squareup.balance.squarecard.cancel.CancelSquareCardState.ShowingFailure
import com.squareup.balance.squarecard.cancel.CancelSquareCardState.ShowingFeedback
import com.squareup.balance.squarecard.cancel.CancelSquareCardState.ShowingSuccess
import com.squareup.balance.squarecard.cancel.CancelSquareCardState.ShowingSuccessMaybeDisableBizbank
import com.squareup.balance.squarecard.cancel.CancelSquareCardWorkflow.Action.BackToSelectReasons
import com.squareup.balance.squarecard.cancel.CancelSquareCardWorkflow.Action.CardCanceledFailed
import com.squareup.balance.squarecard.cancel.CancelSquareCardWorkflow.Action.CardCanceledSuccessfully
import com.squareup.balance.squarecard.cancel.CancelSquareCardWorkflow.Action.Exit
import com.squareup.balance.squarecard.cancel.CancelSquareCardWorkflow.Action.ExitAndReorder
import com.squareup.balance.squarecard.cancel.CancelSquareCardWorkflow.Action.ExitWithFailure
import com.squareup.balance.squarecard.cancel.CancelSquareCardWorkflow.Action.ExitWithSuccess
import com.squareup.balance.squarecard.cancel.CancelSquareCardWorkflow.Action.ReadyForFeedback
import com.squareup.balance.squarecard.cancel.CancelSquareCardWorkflow.Action.ReadyToDeactivateCard
import com.squareup.balance.squarecard.cancel.CancelSquareCardWorkflow.Action.ReasonSelected
import com.squareup.balance.squarecard.cancel.canceling.CancelingSquareCardOutput.AbortCanceling
import com.squareup.balance.squarecard.cancel.canceling.CancelingSquareCardOutput.CancelingFailed
import com.squareup.balance.squarecard.cancel.canceling.CancelingSquareCardOutput.CancelingSucceeded
import com.squareup.balance.squarecard.cancel.canceling.CancelingSquareCardProps
import com.squareup.balance.squarecard.cancel.canceling.CancelingSquareCardWorkflow
import com.squareup.balance.squarecard.cancel.confirm.CancelSquareCardConfirmOutput
import com.squareup.balance.squarecard.cancel.confirm.CancelSquareCardConfirmWorkflow
import com.squareup.balance.squarecard.cancel.failed.CancelSquareCardFailedWorkflow
import com.squareup.balance.squarecard.cancel.feedback.SubmitFeedbackWorkflow
import com.squareup.balance.squarecard.cancel.reason.CancelSquareCardReasonsOutput
import com.squareup.balance.squarecard.cancel.reason.CancelSquareCardReasonsOutput.SelectedReason
import com.squareup.balance.squarecard.cancel.reason.CancelSquareCardReasonsWorkflow
import com.squareup.balance.squarecard.cancel.success.CancelSquareCardSuccessOutput
import com.squareup.balance.squarecard.cancel.success.CancelSquareCardSuccessWorkflow
import com.squareup.balance.squarecard.cancelbizbank.MaybeCancelBizbankOutput
import com.squareup.balance.squarecard.cancelbizbank.MaybeCancelBizbankProps
import com.squareup.balance.squarecard.cancelbizbank.MaybeCancelBizbankWorkflow
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.protos.client.bizbank.ListCardsResponse.CardData
import com.squareup.protos.client.bizbank.ProvideFeedbackRequest.FeedbackSource
import com.squareup.protos.client.bizbank.ProvideFeedbackRequest.FeedbackSource.BALANCE_DEACTIVATION
import com.squareup.protos.client.bizbank.ProvideFeedbackRequest.FeedbackSource.CARD_DEACTIVATION
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import javax.inject.Provider

/**
 * Props are the card's data, which only the canceling child receives. Each child workflow comes
 * from a Provider, and get() is called on every render pass.
 */
internal class CancelSquareCardWorkflow @Inject constructor(
  private val cancelSquareCardReasonsWorkflow: Provider<CancelSquareCardReasonsWorkflow>,
  private val cancelSquareCardConfirmWorkflow: Provider<CancelSquareCardConfirmWorkflow>,
  private val cancelingSquareCardWorkflow: Provider<CancelingSquareCardWorkflow>,
  private val cancelSquareCardSuccessWorkflow: Provider<CancelSquareCardSuccessWorkflow>,
  private val cancelSquareCardFailedWorkflow: Provider<CancelSquareCardFailedWorkflow>,
  private val maybeCancelBizbankWorkflow: Provider<MaybeCancelBizbankWorkflow>,
  private val submitFeedbackWorkflow: Provider<SubmitFeedbackWorkflow>,
  private val analytics: CancelSquareCardAnalytics
) : StatefulWorkflow<CardData, CancelSquareCardState, CancelSquareCardOutput, Map<PosLayering, Screen<*, *>>>() { // ktlint-disable max-line-length

  override fun initialState(props: CardData, snapshot: Snapshot?): CancelSquareCardState {
    // An empty snapshot restores nothing and falls back to the reasons screen.
    val restored = snapshot?.bytes?.takeIf { it.size > 0 }?.let { bytes ->
      val parcel = Parcel.obtain()
      // The snapshot bytes are copied into a Parcel so that the parcelable state written by
      // snapshotState can be read back.
      val byteArray = bytes.toByteArray()
      parcel.unmarshall(byteArray, 0, byteArray.size)
      // unmarshall leaves the read position at the end of the data, so it must be rewound to zero
      // or readParcelable would find nothing to read.
      parcel.setDataPosition(0)
      // The non-null assertion throws if the parcel holds no state, rather than silently
      // restarting the flow.
      parcel.readParcelable<CancelSquareCardState>(Snapshot::class.java.classLoader)!!
        .also { parcel.recycle() }
    }
    // With no snapshot, or an empty one, the flow always starts at the reasons list.
    return restored ?: CancelSquareCardState.ShowingCancelReasons
  }

  override fun render(
    renderProps: CardData,
    renderState: CancelSquareCardState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // This is rendered on every pass, whatever the state, so the reasons child stays alive
    // underneath any sheet and its outputs keep being handled.
    val cancelReasonsBody = context.cancelCardReasonsBody()

    // The sheet is null only in ShowingCancelReasons; every other state puts one child screen on
    // top of the reasons body.
    val sheet = when (renderState) {
      CancelSquareCardState.ShowingCancelReasons -> null

      is CancelSquareCardState.ConfirmingCancelCard -> {
        context.renderChild(
          cancelSquareCardConfirmWorkflow.get(), renderState.deactivationReason
        ) { output ->
          when (output) {
            // Going back from confirm drops the chosen reason and returns to the bare reasons
            // list.
            CancelSquareCardConfirmOutput.OnBack -> BackToSelectReasons
            CancelSquareCardConfirmOutput.DeactivateCard ->
              ReadyToDeactivateCard(analytics, renderState.deactivationReason)
          }
        }.asLegacyScreen()
      }

      is CancelSquareCardState.CancelingCard -> {
        // The canceling child gets both the card data and the reason, because it is the only step
        // that acts on the card itself.
        context.renderChild(
          cancelingSquareCardWorkflow.get(),
          CancelingSquareCardProps(renderProps, renderState.cancelReason)
        ) { output ->
          when (output) {
            is CancelingSucceeded -> {
              // The bizbank flag reported by the canceling child is carried into the next state,
              // where it decides what the bizbank sheet is told.
              CardCanceledSuccessfully(
                analytics,
                renderState.cancelReason,
                output.isBizbankEnabled
              )
            }
            // Aborting the cancel request ends the whole flow with Back, not with an error.
            AbortCanceling -> Exit
            CancelingFailed -> CardCanceledFailed(analytics, renderState.cancelReason)
          }
        }.asLegacyScreen()
      }

      is CancelSquareCardState.ShowingSuccess -> {
        // The success screen can either close the flow as a plain success or request a replacement
        // card.
        context.renderChild(
          cancelSquareCardSuccessWorkflow.get(), renderState.deactivationReason
        ) { output ->
          when (output) {
            CancelSquareCardSuccessOutput.OnBack -> ExitWithSuccess
            CancelSquareCardSuccessOutput.ReOrderCard ->
              ExitAndReorder(
                analytics,
                renderState.deactivationReason
              )
          }
        }.asLegacyScreen()
      }

      is CancelSquareCardState.ShowingSuccessMaybeDisableBizbank -> {
        context.renderChild(
          maybeCancelBizbankWorkflow.get(),
          MaybeCancelBizbankProps(
            renderState.deactivationReason,
            renderState.isBizBankActive
          )
        ) { output ->
          when (output) {
            // Both normal bizbank exits lead to feedback, and they differ only in the feedback
            // source. Leaving bizbank untouched reports CARD_DEACTIVATION, while a successful
            // bizbank shutdown reports BALANCE_DEACTIVATION.
            MaybeCancelBizbankOutput.ExitWithoutAction ->
              ReadyForFeedback(CARD_DEACTIVATION)
            MaybeCancelBizbankOutput.ExitWithSuccess ->
              ReadyForFeedback(BALANCE_DEACTIVATION)
            MaybeCancelBizbankOutput.ExitWithFailure -> ExitWithFailure
            // Aborting the bizbank step still ends as CanceledSuccess, because this state is only
            // reached after the card cancel succeeded.
            MaybeCancelBizbankOutput.Aborted -> ExitWithSuccess
          }
        }.asLegacyScreen()
      }

      is CancelSquareCardState.ShowingFailure -> {
        // Any output from the failure screen ends the flow with Error.
        context.renderChild(
          cancelSquareCardFailedWorkflow.get(), renderState.deactivationReason
        ) { ExitWithFailure }.asLegacyScreen()
      }

      is CancelSquareCardState.ShowingFeedback -> {
        // Any output from the feedback child finishes the flow as a success. Its rendering is used
        // without an asLegacyScreen conversion.
        context.renderChild(
          submitFeedbackWorkflow.get(), renderState.feedbackSource
        ) { ExitWithSuccess }
      }
    }

    // When a sheet exists, it is stacked above the reasons body; otherwise only the body is shown,
    // at the BODY layer.
    return if (sheet != null) {
      PosLayering.sheetStack(cancelReasonsBody, sheet = sheet)
    } else {
      cancelReasonsBody.toPosLayer(PosLayering.BODY)
    }
  }

  /**
   * Whatever state is written here must be readable by the Parcel decoding in initialState.
   */
  override fun snapshotState(state: CancelSquareCardState): Snapshot = state.toSnapshot()

  private fun RenderContext.cancelCardReasonsBody(): Screen<*, *> {
    return renderChild(
      cancelSquareCardReasonsWorkflow.get()
    ) { output ->
      when (output) {
        is SelectedReason -> ReasonSelected(analytics, output.reason)
        // Backing out of the reasons list, the first screen, exits the whole flow with Back.
        CancelSquareCardReasonsOutput.OnBack -> Exit
      }
    }.asLegacyScreen()
  }

  /**
   * Action is nested and not inner, so it cannot reach the workflow's analytics field. Each
   * logging action therefore carries its own analytics reference.
   */
  sealed class Action : WorkflowAction<CardData, CancelSquareCardState, CancelSquareCardOutput>() {
    override fun Updater.apply() {
      // The exit branches only set an output and leave the state unchanged.
      when (this@Action) {
        Exit -> setOutput(Back)
        ExitWithSuccess -> setOutput(CanceledSuccess)
        ExitWithFailure -> setOutput(Error)
        BackToSelectReasons -> state = ShowingCancelReasons
        is ExitAndReorder -> {
          // The replacement is logged before the CanceledSuccessWithReorder output is emitted.
          deactivationReason.logReplaceCard(analytics)
          setOutput(CanceledSuccessWithReorder)
        }

        is ReadyForFeedback -> state = ShowingFeedback(feedbackSource)

        is ReasonSelected -> {
          // Picking a reason logs it and opens the confirm sheet for that reason.
          reason.logCancelReasonChosen(analytics)
          state = ConfirmingCancelCard(reason)
        }

        is ReadyToDeactivateCard -> {
          reason.logCanceledCard(analytics)
          // Suspension is chosen only for DeactivationReason.Generic. For example, Generic gives
          // CancelingCard(Generic, true), and any other reason gives false.
          val isSuspending = reason == DeactivationReason.Generic
          state = CancelingCard(reason, isSuspending)
        }

        is CardCanceledSuccessfully -> {
          reason.logCanceledCardSuccess(analytics)
          // The same reason test picks the next screen. A Generic cancel goes to the bizbank step
          // with the child's flag, for example ShowingSuccessMaybeDisableBizbank(Generic, true).
          // Any other reason goes to the plain ShowingSuccess screen.
          state = if (reason == DeactivationReason.Generic) {
            ShowingSuccessMaybeDisableBizbank(reason, isBizBankEnabled)
          } else {
            ShowingSuccess(reason)
          }
        }

        is CardCanceledFailed -> {
          // A failure logs only the error screen, not the reason, even though the reason is passed
          // on to ShowingFailure.
          analytics.logCancelCardErrorScreen()
          state = ShowingFailure(reason)
        }
      }
    }

    /**
     * The four singleton actions carry no data and only emit an output or reset the state.
     */
    object Exit : Action()
    object ExitWithSuccess : Action()
    object ExitWithFailure : Action()
    object BackToSelectReasons : Action()
    /**
     * The data actions carry the reason from the state they were created in, so apply does not
     * need to read the current state to know which reason to log or pass on.
     */
    data class ExitAndReorder(
      val analytics: CancelSquareCardAnalytics,
      val deactivationReason: DeactivationReason
    ) : Action()

    /**
     * The feedback source is chosen by the bizbank step's outcome and shown by the feedback child.
     */
    data class ReadyForFeedback(val feedbackSource: FeedbackSource) : Action()
    data class ReasonSelected(
      val analytics: CancelSquareCardAnalytics,
      val reason: DeactivationReason
    ) : Action()

    data class ReadyToDeactivateCard(
      val analytics: CancelSquareCardAnalytics,
      val reason: DeactivationReason
    ) : Action()

    /**
     * isBizBankEnabled is used only when the reason is Generic; for any other reason it is
     * ignored.
     */
    data class CardCanceledSuccessfully(
      val analytics: CancelSquareCardAnalytics,
      val reason: DeactivationReason,
      val isBizBankEnabled: Boolean
    ) : Action()

    data class CardCanceledFailed(
      val analytics: CancelSquareCardAnalytics,
      val reason: DeactivationReason
    ) : Action()
  }
}
