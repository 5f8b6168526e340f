package com.squareup.crm.settings.configureprofiles

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Lets the merchant arrange, add and edit the fields of the customer profile. */
interface ConfigureProfilesWorkflow :
  Workflow<Unit, ConfigureProfilesOutput, Map<PosLayering, Screen<*, *>>>
