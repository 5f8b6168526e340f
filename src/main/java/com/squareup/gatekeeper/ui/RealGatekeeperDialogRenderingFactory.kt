/*
 * Binds GatekeeperDialogRenderingFactory in activity scope, packaging a dialog's title, message
 * and button map into a GatekeeperDialogRendering.
 */
package com.squareup.gatekeeper.ui

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow1.ui.AndroidViewRendering
import javax.inject.Inject

/** Production implementation of [GatekeeperDialogRenderingFactory] */
@ContributesBinding(ActivityScope::class)
class RealGatekeeperDialogRenderingFactory @Inject constructor()
  : GatekeeperDialogRenderingFactory {
  /**
   * All three arguments pass through unchanged, and each call constructs a new rendering.
   */
  override fun create(
    title: TextModel<CharSequence>,
    message: TextModel<CharSequence>,
    buttons: Map<GatekeeperDialogButtonType, GatekeeperDialogButton>
  ): AndroidViewRendering<*> =
    GatekeeperDialogRendering(title, message, buttons)
}
