package com.squareup.onboardingv2.businessinfo.ca

import com.squareup.container.PosLayering
import com.squareup.onboardingv2.businessinfo.data.CaBusinessInfo
import com.squareup.onboardingv2.core.SkippableNavigationType
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Workflow for Onboarding Workflows V2 with Canadian business info.
 */
interface BusinessInfoCaWorkflow : Workflow<
    BusinessInfoCaWorkflow.Props,
    BusinessInfoCaWorkflow.Output,
    Map<PosLayering, Screen<*, *>>
    > {
  /**
   * Business info the workflow starts from. Output returns a CaBusinessInfo of the same type,
   * together with how the user navigated away.
   */
  data class Props(
    val initialBusinessInfo: CaBusinessInfo
  )

  /**
   * Business info and navigation type produced by the workflow.
   */
  data class Output(
    val businessInfo: CaBusinessInfo,
    val navigationType: SkippableNavigationType
  )
}
