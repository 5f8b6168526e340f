package com.squareup.ui.crm.edit

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** The customer editor as the flows outside workflows open it, answering with the opener's key. */
interface EditCustomerLegacyWorkflow :
  Workflow<EditCustomerLegacyProps, EditCustomerLegacyOutput, Map<PosLayering, Screen<*, *>>>
