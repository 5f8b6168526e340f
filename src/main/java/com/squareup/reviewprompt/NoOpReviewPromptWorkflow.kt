/*
 * Supplies a review-prompt workflow for the activity scope that takes no props, can emit no output
 * and renders no screens.
 */
package com.squareup.reviewprompt

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

/**
 * boundType is named because the class has more than one supertype, so Anvil needs the binding
 * target chosen explicitly.
 */
@ContributesBinding(
  scope = ActivityScope::class,
  boundType = ReviewPromptWorkflow::class
)
class NoOpReviewPromptWorkflow @Inject constructor() : ReviewPromptWorkflow, StatelessWorkflow<Unit, Nothing, Map<PosLayering, Screen<*, *>>>() {
  override fun render(props: Unit, context: RenderContext): Map<PosLayering, Screen<*, *>> {
    // An empty layering map means nothing is added to any layer.
    return mapOf()
  }
}
