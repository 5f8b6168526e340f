/*
 * Binds only the spinner dialog view, which matches the one screen the launcher workflow renders.
 */
package com.squareup.messages.dashboardlauncher

import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

class MessagesDashboardLauncherViewBuilder @Inject internal constructor(
  spinnerDialogFactoryFactory: SpinnerDialogFactory.Factory
) : BasePosViewBuilder(
    SpinnerDialogFactory.Binding(spinnerDialogFactoryFactory)
)
