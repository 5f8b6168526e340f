/*
 * Immutable rendering of one onboarding panel: the panel proto, its load state, and the callback
 * that receives submissions.
 */
package com.squareup.onboarding.flow

import com.squareup.protos.client.onboard.Panel
import com.squareup.workflow.pos.legacy.LayerRendering

class OnboardingScreenRendering(
  val panel: Panel,
  val viewState: ViewState,
  val onSubmission: (Submission) -> Unit
) : LayerRendering {
  /**
   * Loading, Success with a panel error, or Failure with its own title and message.
   */
  sealed class ViewState {
    class Success(val error: PanelError) : ViewState()
    object Loading : ViewState()
    class Failure(val errorTitle: String, val errorMessage: String) : ViewState()
  }
}
