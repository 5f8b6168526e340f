/*
 * Pairs a screen's content layer with an optional dialog layer, null by default.
 */
package com.squareup.balance.onboarding.auth.kyb.persona.information

import com.squareup.workflow.pos.legacy.LayerRendering

data class PersonaInformationScreens(
  val screenContent: LayerRendering,
  val dialog: LayerRendering? = null
)
