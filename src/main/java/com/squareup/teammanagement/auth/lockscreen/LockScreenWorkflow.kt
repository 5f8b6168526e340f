package com.squareup.teammanagement.auth.lockscreen

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Renders the passcode lock screen by layer; null shows nothing. */
interface LockScreenWorkflow : Workflow<Unit, Nothing, Map<PosLayering, Screen<*, *>>?>
