package com.squareup.jedi

/**
 * This is the output class of the `Jedi session workflow`. The parent of this workflow
 * can choose to act based on the [GoBackFromJedi] output of the workflow.
 */
sealed class JediWorkflowOutput {
  data class GoToLink(val link: String) : JediWorkflowOutput()

  /**
   * Emitted only when back is tapped with canGoBackFromScreenData false.
   */
  object GoBackFromJedi : JediWorkflowOutput()
}
