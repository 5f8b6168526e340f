/*
 * Sends applet lists to the parent on each emission of the saved-applets preference, and watches
 * every applet's visibility stream. When an applet turns hidden, its id is dropped from the saved
 * preference and a visibility output naming it is sent.
 */
package com.squareup.customnavigation

import com.f2prateek.rx.preferences2.Preference
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.navigationbarapplets.NavigationBarApplets
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import kotlinx.coroutines.rx2.asFlow
import javax.inject.Inject

/** Reads and Updates preference for [SavedAppletsPreference]. */
@ContributesBinding(ActivityScope::class, boundType = NavigationAppletProviderWorkflow::class)
class RealNavigationAppletProviderWorkflow @Inject constructor(
  private val navigationBarApplets: NavigationBarApplets,
  @SavedAppletsPreference private val savedAppletsPreference: Preference<List<String>>
) : NavigationAppletProviderWorkflow,
  StatelessWorkflow<Unit, NavigationAppletProviderOutput, Any>() {

  /**
   * Held in a field so each render passes the same worker instance and the running subscription is
   * kept.
   */
  private val worker = savedAppletsPreference.asObservable().asFlow().asWorker()

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ) {
    // The emitted list is ignored; each emission only triggers sending the current lists read from
    // navigationBarApplets.
    context.runningWorker(worker) {
      action {
        setOutput(
          NavigationAppletProviderOutput.NavigationAppletsOutput(
            navigationBarApplets.favoriteApplets,
            navigationBarApplets.otherApplets,
            navigationBarApplets.allApplets
          )
        )
      }
    }

    navigationBarApplets.allApplets.forEach { applet ->
      val visibilityWorker = applet.visibility.asWorker()
      // The key includes the applet id because several workers of one type run in this render and
      // each needs a distinct key.
      context.runningWorker(visibilityWorker, handler = { isVisible: Boolean ->
        action {
          val savedApplets = savedAppletsPreference.get().toMutableList()
          // Ids are only removed, never added: saved [a, b] with b hidden becomes [a], and b
          // turning visible later leaves [a].
          if (!isVisible && savedApplets.contains(applet.id)) savedApplets.remove(applet.id)
          savedAppletsPreference.set(savedApplets.toList())
          // Only hidden applets are reported as an output.
          if (!isVisible) {
            setOutput(
              NavigationAppletProviderOutput.NavigationAppletVisibilityOutput(applet.id, isVisible)
            )
          }
        }
      }, key = "applet-provider-workflow-${applet.id}")
    }
  }
}
