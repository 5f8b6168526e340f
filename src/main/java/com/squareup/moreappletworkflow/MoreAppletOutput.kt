/*
 * Events the More applet workflow reports to its parent; Exit is the only one.
 */
package com.squareup.moreappletworkflow

sealed class MoreAppletOutput {
  object Exit : MoreAppletOutput()
}
