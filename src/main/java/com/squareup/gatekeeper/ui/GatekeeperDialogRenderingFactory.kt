package com.squareup.gatekeeper.ui

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow1.ui.AndroidViewRendering

/** Makes the dialog a gatekeeper shows over the app. */
interface GatekeeperDialogRenderingFactory {
  fun create(
    title: TextModel<CharSequence>,
    message: TextModel<CharSequence>,
    buttons: Map<GatekeeperDialogButtonType, GatekeeperDialogButton>
  ): AndroidViewRendering<*>
}
