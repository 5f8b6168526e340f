/*
 * Sealed output type whose only case reports an activation along with its source.
 */
package com.squareup.navigationbar

sealed class AppletEntryOutput {
  data class Activated(val activationSource: AppletActivationSource) : AppletEntryOutput()
}
