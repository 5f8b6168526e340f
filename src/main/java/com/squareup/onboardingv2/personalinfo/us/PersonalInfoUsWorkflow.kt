/*
 * Defines the contract of a workflow that edits US personal info, rendering screens keyed by
 * PosLayering and emitting the info with a skippable navigation type.
 */
package com.squareup.onboardingv2.personalinfo.us

import com.squareup.container.PosLayering
import com.squareup.onboardingv2.common.NavigationConfig
import com.squareup.onboardingv2.core.SkippableNavigationType
import com.squareup.onboardingv2.personalinfo.data.UsPersonalInfo
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface PersonalInfoUsWorkflow :
  Workflow<PersonalInfoUsWorkflow.Props, PersonalInfoUsWorkflow.Output, Map<PosLayering, Screen<*, *>>> {
  /**
   * Carries the info together with navigation settings and a restart flag into each render.
   */
  data class Props(
    val personalInfo: UsPersonalInfo,
    val navigationConfig: NavigationConfig,
    val shouldRestart: Boolean
  )

  data class Output(
    val personalInfo: UsPersonalInfo,
    val navigation: SkippableNavigationType
  )
}
