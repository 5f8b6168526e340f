/*
 * Two layer renderings: Empty offers an upload callback; Uploaded carries nullable framed and
 * full-width logo URLs, each with its own click callback.
 */
package com.squareup.invoices.branding.logo

import com.squareup.workflow.pos.legacy.LayerRendering

sealed class LogoSelectionScreen : LayerRendering {
  /**
   * Both variants default busy to false.
   */
  abstract val busy: Boolean

  data class Empty(
    override val busy: Boolean = false,
    val uploadClick: () -> Unit = {}
  ) : LogoSelectionScreen()

  data class Uploaded(
    override val busy: Boolean = false,
    val framedLogoUrl: String? = null,
    val framedLogoClick: () -> Unit,
    val fullWidthLogoUrl: String? = null,
    val fullWidthLogoClick: () -> Unit
  ) : LogoSelectionScreen()
}
