/*
 * On the Done click, control goes to the injected Navigator, so the same runner works in two
 * hosts. The onboarding navigator exits onboarding. The main activity navigator pops the Flow
 * history back to the setup guide workflow.
 */
package com.squareup.setupguide

import com.squareup.container.goBackWhile
import com.squareup.container.WorkflowTreeKey
import com.squareup.onboarding.OnboardingExiter
import flow.Flow
import javax.inject.Inject

class RealSetupGuideCompletionDialogRunner @Inject constructor(
  private val navigator: Navigator
) : SetupGuideCompletionDialog.Runner {
  override fun onDoneClicked() {
    navigator.goBackToGuide()
  }

  interface Navigator {
    fun goBackToGuide()

    class OnboardingNavigator @Inject constructor(
      private val onboardingExiter: OnboardingExiter
    ) : Navigator {
      override fun goBackToGuide() {
        onboardingExiter.exit()
      }
    }

    class MainActivityNavigator @Inject constructor(
      private val flow: Flow
    ) : Navigator {
      override fun goBackToGuide() {
        // Keeps popping while the top key is not the setup guide workflow key, and stops once that
        // key is on top.
        flow.goBackWhile { key ->
          key !is WorkflowTreeKey || key.runnerServiceName != SetupGuideWorkflowRunner.Companion.NAME
        }
      }
    }
  }
}
