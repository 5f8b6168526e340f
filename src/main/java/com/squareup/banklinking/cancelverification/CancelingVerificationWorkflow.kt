/*
 * Starts the cancel-verification request for the given bank account token and shows a waiting
 * screen while it runs. The request's result and the user's back press each become an output for
 * the parent: success maps to CancellationSucceeded, failure to CancellationFailed with its
 * message, and back to Aborted.
 */
package com.squareup.banklinking.cancelverification

import com.squareup.banklinking.CancelVerificationProps
import com.squareup.banklinking.cancelverification.CancelVerificationRepository.CancelVerificationResult.CancelVerificationFailure
import com.squareup.banklinking.cancelverification.CancelVerificationRepository.CancelVerificationResult.CancelVerificationSuccess
import com.squareup.banklinking.cancelverification.CancelingVerificationOutput.Aborted
import com.squareup.banklinking.cancelverification.CancelingVerificationOutput.CancellationFailed
import com.squareup.banklinking.cancelverification.CancelingVerificationOutput.CancellationSucceeded
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

internal class CancelingVerificationWorkflow @Inject constructor(
  private val cancelVerificationRepository: CancelVerificationRepository
) : StatelessWorkflow<CancelVerificationProps, CancelingVerificationOutput, CancelingVerificationScreen>() {

  override fun render(
    props: CancelVerificationProps,
    context: RenderContext
  ): CancelingVerificationScreen {
    // The repository's reactive result is adapted into a worker, and its emitted result is mapped
    // to an output inside an action.
    context.runningWorker(
        worker = cancelVerificationRepository.cancelVerification(props.bankAccountToken)
            .asWorker()
    ) { result ->
      action {
        setOutput(
            when (result) {
              CancelVerificationSuccess -> CancellationSucceeded
              is CancelVerificationFailure -> CancellationFailed(result.failureMessage)
            }
        )
      }
    }

    // onBack fires from a view callback outside render, so it must send its action through
    // actionSink.
    return CancelingVerificationScreen(
        onBack = { context.actionSink.send(action { setOutput(Aborted) }) }
    )
  }
}
