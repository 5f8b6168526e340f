/*
 * Wraps one navigation bar applet as a stateful workflow that renders a single AppletEntry. Its
 * state holds visibility and badge, which two workers update from the applet's flows. The state is
 * restored from a parcelled snapshot in initialState and saved again by snapshotState. Activating
 * the rendered entry runs the applet's callback and then emits an Activated output carrying the
 * activation source.
 */
package com.squareup.navigationbar

import android.os.Parcel
import com.squareup.navigationbarapplets.AppletFeatureProvider
import com.squareup.navigationbarapplets.NavigationBarApplet
import com.squareup.navigationbarapplets.NavigationBarAppletBadge
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import kotlinx.coroutines.flow.Flow

@Suppress("EXPERIMENTAL_API_USAGE")
data class AppletEntryWorkflow(
  val id: String,
  val key: String,
  val analyticsName: String,
  val name: TextModel<String>,
  val icon: Int,
  val appletFeatureProvider: AppletFeatureProvider,
  val visibility: Flow<Boolean>,
  val badge: Flow<NavigationBarAppletBadge>,
  val appletTag: Int? = null,
  val onActivated: () -> Unit = {}
) : StatefulWorkflow<Unit, AppletEntryState, AppletEntryOutput, AppletEntry>() {

  /**
   * Builds an AppletEntryWorkflow from a NavigationBarApplet.
   */
  constructor(navigationBarApplet: NavigationBarApplet) : this(
    id = navigationBarApplet.id,
    key = navigationBarApplet::class.java.simpleName,
    analyticsName = navigationBarApplet.analyticsName,
    name = navigationBarApplet.name,
    icon = navigationBarApplet.icon,
    appletFeatureProvider = navigationBarApplet.appletFeatureProvider,
    visibility = navigationBarApplet.visibility,
    badge = navigationBarApplet.badge,
    appletTag = navigationBarApplet.appletTag(),
    onActivated = navigationBarApplet::onActivated
  )

  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): AppletEntryState {
    // Restores the parcelled state from a non-empty snapshot, otherwise starts hidden with no badge.
    return snapshot?.bytes
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // unmarshall leaves the read position at the end of the data, so it must be rewound to
        // zero or readParcelable would find nothing to read.
        parcel.setDataPosition(0)
        // The !! makes a non-empty snapshot that holds no readable AppletEntryState throw instead
        // of falling back to the hidden default.
        parcel.readParcelable<AppletEntryState>(Snapshot::class.java.classLoader)!!.also {
          parcel.recycle()
        }
      }
      ?: AppletEntryState(isVisible = false, badge = NavigationBarAppletBadge.None)
  }

  override fun render(
    renderProps: Unit,
    renderState: AppletEntryState,
    context: RenderContext
  ): AppletEntry {
    // Including the applet key keeps worker keys distinct across sibling applets, and a stable key
    // keeps the same collection running across renders; each value replaces only isVisible.
    context.runningWorker(visibility.asWorker(), "applet-workflow-visibility-for-$key") { isVisible ->
      action {
        state = state.copy(isVisible = isVisible)
      }
    }
    // Same pattern as visibility, but each emission replaces only the badge and leaves isVisible
    // as it was.
    context.runningWorker(badge.asWorker(), "applet-workflow-badge-for-$key") { badge ->
      action {
        state = state.copy(badge = badge)
      }
    }
    // appletWorkflow is null unless the feature provider is an AppletWorkflowProvider.
    return AppletEntry(
        key = key,
        name = name,
        icon = icon,
        isVisible = renderState.isVisible,
        badge = renderState.badge,
        appletWorkflow = (appletFeatureProvider as? AppletFeatureProvider.AppletWorkflowProvider)?.appletWorkflow,
        onActivated = context.eventHandler { activationSource: AppletActivationSource ->
          onActivated()
          // The output is emitted only after the applet's own onActivated callback has run.
          setOutput(AppletEntryOutput.Activated(activationSource))
        },
        appletTag = appletTag
    )
  }

  // Pairs with initialState, which unmarshalls this parcelled form back into an AppletEntryState.
  override fun snapshotState(state: AppletEntryState): Snapshot? {
    return state.toSnapshot()
  }
}
