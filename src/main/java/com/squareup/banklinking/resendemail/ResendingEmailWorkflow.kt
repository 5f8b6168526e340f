/*
 * Resends a bank-linking email for the account token in the props while the screen is shown, and
 * reports the outcome to the parent workflow. The workflow has no state: each render starts or
 * keeps the resend worker and returns a screen. The repository result becomes either EmailResent
 * or EmailNotResent, and pressing back emits Aborted. Whichever output arrives first reaches the
 * parent.
 */
package com.squareup.banklinking.resendemail

import com.squareup.banklinking.ResendEmailProps
import com.squareup.banklinking.resendemail.ResendEmailRepository.ResendEmailResult.ResendEmailFailure
import com.squareup.banklinking.resendemail.ResendEmailRepository.ResendEmailResult.ResendEmailSuccess
import com.squareup.banklinking.resendemail.ResendingEmailOutput.Aborted
import com.squareup.banklinking.resendemail.ResendingEmailOutput.EmailNotResent
import com.squareup.banklinking.resendemail.ResendingEmailOutput.EmailResent
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

class ResendingEmailWorkflow @Inject constructor(
  private val resendEmailRepository: ResendEmailRepository
) : StatelessWorkflow<ResendEmailProps, ResendingEmailOutput, ResendingEmailScreen>() {

  override fun render(
    props: ResendEmailProps,
    context: RenderContext
  ): ResendingEmailScreen {
    // A new worker is built on every render, but runningWorker treats a same-type worker as the
    // one already running, so the email is not resent on each render.
    context.runningWorker(
      resendEmailRepository.resendEmail(props.bankAccountToken).asWorker()
    ) { resendEmailResult ->
      action {
        setOutput(
          when (resendEmailResult) {
            ResendEmailSuccess -> EmailResent
            is ResendEmailFailure -> EmailNotResent(resendEmailResult.failureMessage)
          }
        )
      }
    }
    return ResendingEmailScreen(
      onBack = {
        context.actionSink.send(
          action {
            setOutput(Aborted)
          }
        )
      }
    )
  }
}
