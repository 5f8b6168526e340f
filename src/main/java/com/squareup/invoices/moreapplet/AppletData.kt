/*
 * Pairs an applet with its current visibility and badge for rendering.
 */
package com.squareup.invoices.moreapplet

import com.squareup.applet.Applet

data class AppletData(
  val applet: Applet,
  val visible: Boolean,
  val badge: Applet.Badge
)
