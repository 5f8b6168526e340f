/*
 * Builds the view for a MortarLayoutScreen by first deriving a context from the screen's key. When
 * that works, it gets the key's view, ties it to Mortar's attach-state reporting and binds it for
 * later rendering updates through MortarLayoutScreenShowRendering. When no context can be made, it
 * drops a breadcrumb and builds a blank screen instead.
 */
package com.squareup.container.inversion

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.squareup.container.reportAttachStateToMortar
import com.squareup.crash.Breadcrumb
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.bindShowRendering

internal object MortarLayoutScreenBuilder :
  (MortarLayoutScreen, ViewEnvironment, Context, ViewGroup?) -> View {
  override fun invoke(
    initialRendering: MortarLayoutScreen,
    initialViewEnvironment: ViewEnvironment,
    contextForNewView: Context,
    container: ViewGroup?
  ): View {
    val screenContext = initialRendering.createContextOrNull(contextForNewView)
    val view = if (screenContext == null) {
      Breadcrumb.drop("BLANK_SCREEN",
          mapOf("rendered for" to initialRendering.key.toString()))

      BlankScreen.viewFactory.buildView(
          BlankScreen, initialViewEnvironment, contextForNewView, container
      )
    } else {
      // This branch returns directly, so only the blank-screen path reaches the final return;
      // container must be non-null here or !! throws.
      return MortarScreen.viewFactory
          .viewForKey(initialRendering.key, screenContext, container!!)
          .also { it.reportAttachStateToMortar() }
          .also {
            it.bindShowRendering(
                initialRendering, initialViewEnvironment, MortarLayoutScreenShowRendering
            )
          }
    }

    return view
  }
}
