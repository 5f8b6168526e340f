package com.squareup.messagebar.v2

import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.CPM_STATUS_BAR
import javax.inject.Inject

/**
 * Whether the v2 message bar (the connected hardware status bar) is shown.
 */
class UseMessageBarV2Flag @Inject constructor(
  private val features: Features
) {
  val messageBarV2Enabled: Boolean
    get() = features.isEnabled(CPM_STATUS_BAR)
}
