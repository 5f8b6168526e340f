/*
 * Stateless and takes no props. Each render builds a new screen whose two callbacks send actions
 * that emit RetryFromError or BackFromError to the parent without changing any state.
 */
package com.squareup.businessinformation.error

import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

class ErrorBusinessInformationWorkflow @Inject constructor() :
  StatelessWorkflow<Unit, ErrorOutput, ErrorBusinessInformationScreen>() {

  override fun render(
    props: Unit,
    context: RenderContext
  ): ErrorBusinessInformationScreen =
    ErrorBusinessInformationScreen(
        onRetry = {
          context.actionSink.send(action { setOutput(ErrorOutput.RetryFromError) })
        },

        onBack = {
          context.actionSink.send(action { setOutput(ErrorOutput.BackFromError) })
        }
    )
}
