/*
 * Declares the business-profile workflow contract: optional initial info goes in, collected info
 * plus the navigation type comes out, rendered as layered screens.
 */
package com.squareup.onboardingv2.businessinfo

import com.squareup.container.PosLayering
import com.squareup.onboardingv2.businessinfo.data.BusinessInfo
import com.squareup.onboardingv2.core.SkippableNavigationType
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * The workflow that collects the business profile
 */
interface BusinessInfoWorkflow : Workflow<BusinessInfoWorkflow.Props, BusinessInfoWorkflow.Output,
    Map<PosLayering, out Screen<*, *>>> {

  /**
   * navigationType is reported together with the collected info.
   */
  data class Output(val businessInfo: BusinessInfo, val navigationType: SkippableNavigationType)

  /**
   * initialBusinessInfo is nullable.
   */
  data class Props(val initialBusinessInfo: BusinessInfo?)
}
