package com.squareup.balance.onboarding.auth.submit.error

import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.balance.onboarding.auth.submit.KybErrorType
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

/**
 * Workflow encapsulating the rendering logic of a Submit failure. This workflow does no kind of
 * "retry" behavior, its only responsibility is that of a renderer.
 */
internal class SubmitFailedWorkflow @Inject constructor() : StatelessWorkflow<KybErrorType, Unit, LayerRendering>() {
  override fun render(
    renderProps: KybErrorType,
    context: RenderContext
  ): LayerRendering {
    // Used as an expression, this when must cover every KybErrorType, so a new error type will not
    // compile until it gets its own text here.
    val data = when (renderProps) {
      KybErrorType.NOT_ELIGIBLE -> ErrorTextData(
        header = ResourceString(R.string.kyb_not_eligible_for_checking),
        description = ResourceString(R.string.kyb_not_eligible_for_checking_description)
      )
      KybErrorType.GENERIC_ERROR -> ErrorTextData(
        header = ResourceString(R.string.kyb_generic_failure_header),
        description = ResourceString(R.string.kyb_generic_failure_description)
      )
    }

    // Back emits nothing; only done sends Unit to the parent.
    return ErrorScreen(
      data,
      onBack = context.eventHandler { },
      onDone = context.eventHandler { setOutput(Unit) }
    )
  }
}
