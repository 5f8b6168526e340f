/*
 * Tracks the user's applet selection by subscribing to each applet's onSelected stream when the
 * activity scope is entered. Every selection goes to the unfiltered relay, and the other relay
 * only gets applets that differ by identity from the current one. Both relays replay their latest
 * applet to new observers, and each subscription is disposed when the scope exits.
 */
package com.squareup.applet

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.MortarScopes
import dagger.Lazy
import io.reactivex.Observable
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

@SingleIn(ActivityScope::class)
@ContributesBinding(ActivityScope::class, ignoreQualifier = true, boundType = AppletSelection::class)
@ContributesMultibinding(ActivityScope::class, boundType = Scoped::class)
@ForScope(ActivityScope::class)
class RealAppletSelection @Inject constructor(
  private val lazyApplets: Lazy<Applets>
) : AppletSelection, Scoped {
  private val selectedApplet = BehaviorRelay.create<Applet>()
  private val selectedAppletUnfiltered = BehaviorRelay.create<Applet>()

  override fun onEnterScope(mortarScope: MortarScope) {
    val applets = lazyApplets.get()

    for (applet in applets.applets) {
      applet.onSelected()
        .subscribe {
          // Record every selection, including repeated ones.
          selectedAppletUnfiltered.accept(applet)
          // Only notify observers if there's a change so that we don't fire redundant events.
          val shouldUpdateSelectedApplet = selectedApplet.value !== applet

          if (shouldUpdateSelectedApplet) {
            selectedApplet.accept(applet)
          }
        }.let { MortarScopes.disposeOnExit(mortarScope, it) }
    }
  }

  override fun selectedApplet(): Observable<Applet> = selectedApplet

  override fun selectedAppletUnfiltered(): Observable<Applet> = selectedAppletUnfiltered

  override fun onExitScope() {}
}
