/*
 * Sends card feedback to the bizbank service while showing a loading spinner, then reports the
 * result to the parent. render starts a worker built by submitFeedback from the props. Each result
 * that worker emits becomes this workflow's output. Any event from the progress screen reports
 * Abort instead. No state is kept between renders.
 */
package com.squareup.balance.squarecard.cancel.feedback.submitting

import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.ScreenData.Loading
import com.squareup.balance.core.server.bizbank.BizbankService
import com.squareup.balance.squarecard.cancel.feedback.submitting.SubmittingCardFeedbackOutput.Abort
import com.squareup.balance.squarecard.cancel.feedback.submitting.SubmittingCardFeedbackOutput.Failed
import com.squareup.balance.squarecard.cancel.feedback.submitting.SubmittingCardFeedbackOutput.Succeeded
import com.squareup.balance.squarecard.impl.R
import com.squareup.protos.client.bizbank.ProvideFeedbackRequest
import com.squareup.protos.client.bizbank.ProvideFeedbackRequest.FeedbackSource
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import java.util.UUID
import javax.inject.Inject

class SubmittingCardFeedbackWorkflow @Inject constructor(
  private val bizbankService: BizbankService
) :
  StatelessWorkflow<SubmittingCardFeedbackProps, SubmittingCardFeedbackOutput, Screen<*, *>>() {

  override fun render(
    renderProps: SubmittingCardFeedbackProps,
    context: RenderContext
  ): Screen<*, *> {
    // The SubmittingCardFeedbackOutput the worker emits is passed unchanged to setOutput, so
    // Succeeded or Failed reaches the parent directly.
    context.runningWorker(
      worker = submitFeedback(
          feedback = renderProps.feedback,
          feedbackSource = renderProps.feedbackSource
      ),
      key = "",
      handler = { feedbackOutput ->
        action {
          setOutput(feedbackOutput)
        }
      }
    )
    // The spinner screen's event value is ignored. Any event it sends is treated as the user
    // cancelling and yields Abort.
    return BizBankProgressScreen(
      data = Loading(R.string.submitting_feedback_spinner_messsage),
      onEvent = context.eventHandler { _ ->
        setOutput(Abort)
      }
    ).asLegacyScreen()
  }

  private fun submitFeedback(
    feedback: String,
    feedbackSource: FeedbackSource
  ): Worker<SubmittingCardFeedbackOutput> {
    // Builds the request from the props. A new random UUID is generated as the idempotence key
    // each time this method runs.
    val request = ProvideFeedbackRequest.Builder()
        .feedback_text(feedback)
        .idempotence_key(UUID.randomUUID().toString())
        .feedback_source(feedbackSource)
        .build()
    // The service response is folded into success or failure and mapped onto Succeeded or Failed,
    // so any error details are dropped. asWorker turns the Rx stream into a Worker that
    // runningWorker can run.
    return bizbankService
        .provideFeedback(request)
        .successOrFailure()
        .map { successOrFailure ->
          when (successOrFailure) {
            is HandleSuccess -> Succeeded
            is ShowFailure -> Failed
          }
        }
        .asWorker()
  }
}
