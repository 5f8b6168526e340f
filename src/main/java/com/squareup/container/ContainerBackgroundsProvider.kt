/*
 * Supplies the window background, card background and card scrim color, found in the
 * ViewEnvironment under the companion key.
 */
package com.squareup.container

import android.content.Context
import android.graphics.drawable.Drawable
import com.squareup.workflow1.ui.ViewEnvironmentKey

interface ContainerBackgroundsProvider {
  fun getWindowBackground(context: Context): Drawable?
  fun getCardScreenBackground(context: Context): Drawable?
  fun getCardScreenScrimColor(context: Context): Int

  companion object :
      ViewEnvironmentKey<ContainerBackgroundsProvider>(ContainerBackgroundsProvider::class) {
    /**
     * Has no real fallback: reading the key when none was provided throws IllegalStateException.
     */
    override val default: ContainerBackgroundsProvider
      get() = error("Container must put a ContainerBackgroundsProvider in place.")
  }
}
