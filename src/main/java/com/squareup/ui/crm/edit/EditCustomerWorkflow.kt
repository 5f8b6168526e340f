package com.squareup.ui.crm.edit

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Creates or edits a customer; rendering maps each PosLayering to the legacy Screen for it. */
interface EditCustomerWorkflow :
    Workflow<EditCustomerProps, EditCustomerOutput, Map<PosLayering, Screen<*, *>>>
