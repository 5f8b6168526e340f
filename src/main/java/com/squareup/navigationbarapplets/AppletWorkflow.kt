package com.squareup.navigationbarapplets

import com.squareup.workflow1.Workflow

/** The workflow of an applet shown in the navigation bar's body. */
interface AppletWorkflow : Workflow<AppletProps, AppletOutput, Any>
