/*
 * Turns onboarding server calls into workflow Workers that each emit one NextResult. startFlow and
 * submitPanel call OnboardingService, then pass the StatusResponse through handleResponse, which
 * splits success from failure on the main scheduler, and wrap the resulting Single with asWorker.
 * A success becomes FinishFlow when the step carries a terminal event, otherwise ShowPanel. A
 * failure becomes FlowError, with a title and body built by FailureMessageFactory and the caller's
 * session token carried along.
 */
package com.squareup.onboarding.flow.workers

import com.squareup.onboardingv1legacy.impl.R
import com.squareup.protos.client.Status
import com.squareup.protos.client.onboard.NextRequest
import com.squareup.protos.client.onboard.Panel
import com.squareup.protos.client.onboard.StartSessionRequest
import com.squareup.protos.client.onboard.Step
import com.squareup.protos.client.onboard.TerminalEvent
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessage.Parts
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.server.StatusResponse
import com.squareup.server.onboard.OnboardingService
import com.squareup.thread.Main
import com.squareup.wire.Message
import com.squareup.workflow1.Worker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class OnboardingWorkers @Inject constructor(
  private val onboardingService: OnboardingService,
  private val messages: FailureMessageFactory,
  @Main private val mainScheduler: Scheduler
) {
  /**
   * The session token is read from the start response itself; no fallback token is passed, so a
   * failed start uses the default.
   */
  fun startFlow(request: StartSessionRequest): Worker<NextResult> {
    return onboardingService
        .startSession(request)
        .handleResponse { ResponsePayload(it.session_token, it.status, it.step) }
        .asWorker()
  }

  fun submitPanel(request: NextRequest): Worker<NextResult> {
    // Throws if the request has no session token. The token fills both the success payload and the
    // failure fallback, because only status and step are read from the next response.
    val sessionToken = request.session_token!!
    return onboardingService
        .next(request)
        .handleResponse(sessionToken) { ResponsePayload(sessionToken, it.status, it.step) }
        .asWorker()
  }

  /**
   * Maps a successful response to the next step and a failure to a [NextResult.FlowError]
   * carrying [fallbackSessionToken].
   */
  private fun <T : Message<T, *>> StatusResponse<T>.handleResponse(
    fallbackSessionToken: String = "",
    payloadParser: (T) -> ResponsePayload
  ): Single<NextResult> {
    // Results are mapped on mainScheduler, so the failure-message lookup and the emitted
    // NextResult run on the main thread.
    return successOrFailure()
        .observeOn(mainScheduler)
        .map { result ->
          when (result) {
            is HandleSuccess -> nextResultFromSuccess(payloadParser(result.response))
            is ShowFailure -> {
              nextResultFromError(fallbackSessionToken,
                  messages.get(result, R.string.onboarding_panel_error_title) {
                    // The failed response goes through the same payloadParser, so only its status
                    // feeds the message parts.
                    Parts(payloadParser(it as T).status)
                  })
            }
          }
        }
  }

  /** Converts a response into the appropriate [NextResult] */
  private fun nextResultFromSuccess(payload: ResponsePayload): NextResult {
    // Throws if a successful response has no step; a terminal event takes precedence over any
    // panel.
    val step = payload.step!!
    return if (step.event != null) {
      NextResult.FinishFlow(step.event)
    } else {
      NextResult.ShowPanel(payload.sessionToken!!, step.panel)
    }
  }

  private fun nextResultFromError(
    sessionToken: String,
    message: FailureMessage
  ): NextResult {
    Timber.tag("OnboardingWorkers").d("Attempting to resume from an error: $message")
    return NextResult.FlowError(
        sessionToken,
        message.title,
        message.body
    )
  }

  /** Common payload of the onboarding responses */
  internal class ResponsePayload(
    val sessionToken: String?,
    val status: Status,
    val step: Step?
  )

  /**
   * Each worker emits one of these: ShowPanel with the token for the next submit, FinishFlow with
   * the terminal event, or FlowError with display text and the token it carried.
   */
  sealed class NextResult {
    data class ShowPanel(
      val sessionToken: String,
      val panel: Panel
    ) : NextResult()

    data class FinishFlow(
      val event: TerminalEvent
    ) : NextResult()

    data class FlowError(
      val sessionToken: String,
      val errorTitle: String,
      val errorMessage: String
    ) : NextResult()
  }
}
