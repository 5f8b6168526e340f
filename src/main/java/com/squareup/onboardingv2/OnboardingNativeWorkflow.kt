package com.squareup.onboardingv2

import com.squareup.container.PosLayering
import com.squareup.onboardingv2.businessinfo.data.BusinessInfo
import com.squareup.onboardingv2.core.SkippableNavigationType
import com.squareup.onboardingv2.personalinfo.data.PersonalInfo
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Workflow that implements the onboarding flow.
 */
interface OnboardingNativeWorkflow : Workflow<
    OnboardingNativeWorkflow.Props,
    OnboardingNativeWorkflow.Output,
    Map<PosLayering, Screen<*, *>>> {
  /**
   * Optional business and personal info to start the flow with.
   */
  data class Props(
    val initialBusinessInfo: BusinessInfo?,
    val initialPersonalInfo: PersonalInfo?
  ) {
    companion object {
      /**
       * Starts the flow with nothing prefilled: no business info and no personal info.
       */
      val EMPTY = Props(initialBusinessInfo = null, initialPersonalInfo = null)
    }
  }

  /** Emitted with the navigation type the flow finished with. */
  data class Output(val navigationType: SkippableNavigationType)
}
