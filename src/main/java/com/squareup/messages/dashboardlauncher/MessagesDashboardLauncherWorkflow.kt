package com.squareup.messages.dashboardlauncher

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Opens a page of the dashboard's messages in the browser, signed in, with a spinner meanwhile. */
interface MessagesDashboardLauncherWorkflow :
    Workflow<MessagesDashboardLauncherDestination, MessagesDashboardLauncherOutput, Map<PosLayering, Screen<*, *>>>
