package com.squareup.referralsv2.applet

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Parent workflow for [ReferralsApplet]s. */
interface ReferralsAppletWorkflow : Workflow<Unit, ReferralsAppletOutput, Map<PosLayering, Screen<*, *>>>
