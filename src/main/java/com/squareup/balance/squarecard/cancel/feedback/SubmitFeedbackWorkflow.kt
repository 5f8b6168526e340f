/*
 * Runs the optional cancellation-feedback step as a four-state machine. Each state renders one
 * child workflow, and the child's output is turned into an Action. The flow starts at the prompt;
 * submitted text moves it to submitting, whose result leads to a success or failure screen, and
 * leaving either screen ends the workflow with a matching output. Declining the prompt or aborting
 * the submission ends it at once with ExitedWithoutFeedback. The FeedbackSource props go to the
 * prompt and submitting children, and the state is saved and restored as a Parcelable snapshot.
 */
package com.squareup.balance.squarecard.cancel.feedback

import com.squareup.balance.squarecard.cancel.feedback.SubmitFeedbackOutput.ExitedWithFailure
import com.squareup.balance.squarecard.cancel.feedback.SubmitFeedbackOutput.ExitedWithSuccess
import com.squareup.balance.squarecard.cancel.feedback.SubmitFeedbackOutput.ExitedWithoutFeedback
import com.squareup.balance.squarecard.cancel.feedback.SubmitFeedbackState.PromptingForFeedback
import com.squareup.balance.squarecard.cancel.feedback.SubmitFeedbackState.ShowingFailure
import com.squareup.balance.squarecard.cancel.feedback.SubmitFeedbackState.ShowingSuccess
import com.squareup.balance.squarecard.cancel.feedback.SubmitFeedbackState.SubmittingFeedback
import com.squareup.balance.squarecard.cancel.feedback.failure.SubmitFeedbackFailureWorkflow
import com.squareup.balance.squarecard.cancel.feedback.prompt.PromptForCardFeedbackOutput.ExitWithoutFeedback
import com.squareup.balance.squarecard.cancel.feedback.prompt.PromptForCardFeedbackOutput.Feedback
import com.squareup.balance.squarecard.cancel.feedback.prompt.PromptForCardFeedbackWorkflow
import com.squareup.balance.squarecard.cancel.feedback.submitting.SubmittingCardFeedbackOutput.Abort
import com.squareup.balance.squarecard.cancel.feedback.submitting.SubmittingCardFeedbackOutput.Failed
import com.squareup.balance.squarecard.cancel.feedback.submitting.SubmittingCardFeedbackOutput.Succeeded
import com.squareup.balance.squarecard.cancel.feedback.submitting.SubmittingCardFeedbackProps
import com.squareup.balance.squarecard.cancel.feedback.submitting.SubmittingCardFeedbackWorkflow
import com.squareup.balance.squarecard.cancel.feedback.success.SubmitFeedbackSuccessWorkflow
import com.squareup.protos.client.bizbank.ProvideFeedbackRequest.FeedbackSource
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import javax.inject.Provider

/**
 * Provides an optional opportunity for the customer to provide feedback / reason for
 * cancellation during the cancellation flow. This action will either submit the feedback, or opt
 * out of the feedback.
 */
internal class SubmitFeedbackWorkflow @Inject constructor(
  private val promptForCardFeedbackWorkflow: Provider<PromptForCardFeedbackWorkflow>,
  private val submittingCardFeedbackWorkflow: Provider<SubmittingCardFeedbackWorkflow>,
  private val submitFeedbackSuccessWorkflow: Provider<SubmitFeedbackSuccessWorkflow>,
  private val submitFeedbackFailureWorkflow: Provider<SubmitFeedbackFailureWorkflow>
) : StatefulWorkflow<FeedbackSource, SubmitFeedbackState, SubmitFeedbackOutput, Screen<*, *>>() {

  /**
   * A restored snapshot resumes at the saved step, including a pending submission with its
   * feedback text; with no snapshot the flow starts at the prompt.
   */
  override fun initialState(
    props: FeedbackSource,
    snapshot: Snapshot?
  ): SubmitFeedbackState =
    snapshot?.toParcelable<SubmitFeedbackState>() ?: SubmitFeedbackState.PromptingForFeedback

  override fun render(
    renderProps: FeedbackSource,
    renderState: SubmitFeedbackState,
    context: RenderContext
  ): Screen<*, *> {
    // The when covers every SubmitFeedbackState, so adding a state will not compile until it gets
    // a child here; child workflows are fetched from their Providers on every render.
    return when (renderState) {
      is PromptingForFeedback ->
        context.renderChild(promptForCardFeedbackWorkflow.get(), renderProps) { output ->
          when (output) {
            is Feedback -> Action.SubmitFeedback(output.feedback)
            ExitWithoutFeedback -> Action.NoFeedbackSubmitted
          }
        }
      is SubmittingFeedback ->
        context.renderChild(
          submittingCardFeedbackWorkflow.get(),
          SubmittingCardFeedbackProps(renderState.feedback, renderProps)
        ) { output ->
          when (output) {
            Succeeded -> Action.FeedbackSubmittingSucceeded
            Failed -> Action.FeedbackSubmittingFailed
            // Aborting a submission is handled like declining the prompt, so the parent receives
            // ExitedWithoutFeedback, not a failure.
            Abort -> Action.NoFeedbackSubmitted
          }
        }
      // This workflow reads nothing from the success child's output; any output finishes with
      // success.
      ShowingSuccess ->
        context.renderChild(submitFeedbackSuccessWorkflow.get()) {
          Action.FinishWithSuccess
        }
      // Likewise, any output from the failure child ends the flow with ExitedWithFailure.
      ShowingFailure ->
        context.renderChild(submitFeedbackFailureWorkflow.get()) {
          Action.FinishWithError
        }
    }
  }

  /**
   * This pairs with initialState: the whole state, including the feedback text while submitting,
   * is written, so restoring returns to the same step.
   */
  override fun snapshotState(
    state: SubmitFeedbackState
  ): Snapshot = state.toSnapshot()

  /**
   * Each action either moves to a new state or emits an output, never both.
   */
  private sealed class Action : WorkflowAction<FeedbackSource, SubmitFeedbackState, SubmitFeedbackOutput>() {
    object NoFeedbackSubmitted : Action()
    object FinishWithSuccess : Action()
    object FinishWithError : Action()
    data class SubmitFeedback(val feedback: String) : Action()
    object FeedbackSubmittingSucceeded : Action()
    object FeedbackSubmittingFailed : Action()

    override fun Updater.apply() {
      /**
       * The when yields the output to emit, or null for actions that only move to the next state.
       */
      val output = when (this@Action) {
        NoFeedbackSubmitted -> {
          ExitedWithoutFeedback
        }
        FinishWithSuccess -> {
          ExitedWithSuccess
        }
        FinishWithError -> {
          ExitedWithFailure
        }
        is SubmitFeedback -> {
          // The feedback text is kept in state so the submitting child gets it as props on every
          // render and it survives a snapshot.
          state = SubmittingFeedback(feedback = feedback)
          null
        }
        FeedbackSubmittingSucceeded -> {
          state = ShowingSuccess
          null
        }
        FeedbackSubmittingFailed -> {
          state = ShowingFailure
          null
        }
      }
      /**
       * The null check keeps state-only transitions from emitting anything, while terminal actions
       * emit without touching state.
       */
      if (output != null) setOutput(output)
    }
  }
}
