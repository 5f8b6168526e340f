package com.squareup.common.teammanagementupsell

import com.squareup.workflow1.Workflow
import com.squareup.workflow1.ui.AndroidViewRendering

/** Renders the team management upsell banner of the applet it is given. */
interface TeamManagementUpsellWorkflow : Workflow<UpsellApplet, Nothing, AndroidViewRendering<*>>
