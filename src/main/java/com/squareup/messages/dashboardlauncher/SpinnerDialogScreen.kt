package com.squareup.messages.dashboardlauncher

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Has no state; rendering it in a layer shows the delayed spinner dialog while the dashboard's
 * signed-in URL is asked for.
 */
internal object SpinnerDialogScreen : LayerRendering
