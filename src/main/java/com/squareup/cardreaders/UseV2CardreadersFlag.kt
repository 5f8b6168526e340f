package com.squareup.cardreaders

import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.USE_V2_CARDREADERS
import javax.inject.Inject

/** Whether the v2 reader connection code runs in place of the legacy one. */
class UseV2CardreadersFlag @Inject constructor(
  private val features: Features
) {
  val v2CardreadersEnabled: Boolean
    get() = features.isEnabled(USE_V2_CARDREADERS)
}
