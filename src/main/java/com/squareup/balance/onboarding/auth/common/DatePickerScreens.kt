/*
 * Pairs a body layer with an optional dialog layer, which defaults to none.
 */
package com.squareup.balance.onboarding.auth.common

import com.squareup.workflow.pos.legacy.LayerRendering

data class DatePickerScreens(
  val body: LayerRendering,
  val dialog: LayerRendering? = null
)
