/*
 * Builds the legacy view builder for the jail flow from three view bindings: the syncing layout
 * runner, the jailed screen renderer and the sign-out confirmation dialog.
 */
package com.squareup.jail.workflow

import com.squareup.jail.ui.JailKeeperSyncingLayoutRunner
import com.squareup.jail.ui.SignOutConfirmationDialogFactory
import com.squareup.jail.ui.JailedScreenRenderer
import com.squareup.util.AppNameFormatter
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

@Deprecated("Use [JailViewRegistry]")
class RealJailViewBuilder @Inject constructor(
  appNameFormatter: AppNameFormatter,
  jailKeeperSyncingLayoutRunnerFactory: JailKeeperSyncingLayoutRunner.Factory,
) : BasePosViewBuilder(
  JailKeeperSyncingLayoutRunner.Binding(jailKeeperSyncingLayoutRunnerFactory),
  JailedScreenRenderer(appNameFormatter),
  SignOutConfirmationDialogFactory
)
