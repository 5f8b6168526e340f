package com.squareup.ui.settings.scales

import com.squareup.settings.server.Features
import com.squareup.ui.settings.hardware.HardwareSettingsSectionAccess

/**
 * This class is used to determine whether to render or not the scales settings applet
 */
class ScalesSettingsSectionAccess(
  private val features: Features
) : HardwareSettingsSectionAccess(features) {

  /**
   * Visible only when CAN_USE_SCALES is on; the flag is read once on each call.
   */
  override fun determineVisibility() = features.isEnabled(Features.Feature.CAN_USE_SCALES)
}
