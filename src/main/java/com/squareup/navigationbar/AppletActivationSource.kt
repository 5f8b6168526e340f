/*
 * Distinguishes the two ways an applet can be activated.
 */
package com.squareup.navigationbar

enum class AppletActivationSource {
  PRIMARY,

  SECONDARY
}
