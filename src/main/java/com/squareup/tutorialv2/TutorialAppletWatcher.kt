/*
 * Turns each applet selection into a tutorial event. On entering the scope it subscribes to the
 * selected-applet stream, handing it the scope, and posts every emitted value to the core under
 * the name "Applet Selected". Exit does nothing.
 */
package com.squareup.tutorialv2

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.applet.AppletSelection
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.mortar.subscribeWith
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * Pipes currently selected applet notifications to [TutorialCore] by posting an event.
 */
@ContributesMultibinding(ActivityScope::class)
@ForScope(ActivityScope::class)
class TutorialAppletWatcher @Inject constructor(
  private val appletSelection: AppletSelection,
  private val tutorialCore: TutorialCore
) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
    appletSelection.selectedApplet()
        .subscribeWith(scope) {
          tutorialCore.post("Applet Selected", it)
        }
  }

  override fun onExitScope() {}
}
