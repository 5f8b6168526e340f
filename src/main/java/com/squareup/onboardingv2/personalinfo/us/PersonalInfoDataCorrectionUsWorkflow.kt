/*
 * Defines the contract of a workflow that renders screens keyed by PosLayering and emits corrected
 * US personal info together with a skippable navigation choice.
 */
package com.squareup.onboardingv2.personalinfo.us

import com.squareup.container.PosLayering
import com.squareup.onboardingv2.core.SkippableNavigationType
import com.squareup.onboardingv2.personalinfo.data.UsPersonalInfo
import com.squareup.protos.onboarding.StatusResponse
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface PersonalInfoDataCorrectionUsWorkflow :
  Workflow<PersonalInfoDataCorrectionUsWorkflow.Props, PersonalInfoDataCorrectionUsWorkflow.Output, Map<PosLayering, Screen<*, *>>> {
  /**
   * The response may be null, so implementations cannot assume a StatusResponse is available.
   */
  data class Props(
    val response: StatusResponse?,
    val personalInfo: UsPersonalInfo
  )

  data class Output(
    val personalInfo: UsPersonalInfo,
    val navigationType: SkippableNavigationType
  )
}
