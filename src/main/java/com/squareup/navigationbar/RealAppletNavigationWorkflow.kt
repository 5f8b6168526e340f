package com.squareup.navigationbar

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.applet.Applet
import com.squareup.applet.AppletSelection
import com.squareup.customnavigation.CustomNavigationSetting
import com.squareup.customnavigation.NavigationAppletProviderOutput
import com.squareup.customnavigation.NavigationAppletProviderWorkflow
import com.squareup.dagger.ActivityScope
import com.squareup.navigationbar.analytics.AppletNavigationAnalytics
import com.squareup.navigationbar.more.MoreAppletEntryWorkflowFactory
import com.squareup.navigationbarapplets.AppletFeatureProvider
import com.squareup.navigationbarapplets.NavigationBarApplets
import com.squareup.settings.server.Features
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction.Companion.noAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import javax.inject.Inject
import kotlinx.coroutines.rx2.asFlow

@ContributesBinding(boundType = AppletNavigationWorkflow::class, scope = ActivityScope::class)
class RealAppletNavigationWorkflow @Inject constructor(
  private val navigationBarApplets: NavigationBarApplets,
  private val navigationAppletProviderWorkflow: NavigationAppletProviderWorkflow,
  private val customNavigationSetting: CustomNavigationSetting,
  private val features: Features,
  private val moreAppletEntryWorkflowFactory: MoreAppletEntryWorkflowFactory,
  private val navigationBarContainerWorkflow: NavigationBarContainerWorkflow,
  private val analytics: AppletNavigationAnalytics,
  private val appletSelection: AppletSelection,
) : StatefulWorkflow<AppletNavigationProps, AppletNavigationState, Nothing, Any>(),
  AppletNavigationWorkflow {
  override fun initialState(
    props: AppletNavigationProps,
    snapshot: Snapshot?,
  ): AppletNavigationState {
    val favorites = navigationBarApplets.favoriteApplets.map(::AppletEntryWorkflow)
    // Throws if favoriteApplets is empty, so at least one favorite is required. The first favorite
    // becomes the default and the initial selection.
    val default = favorites.first()
    val other = navigationBarApplets.otherApplets.map(::AppletEntryWorkflow)

    return AppletNavigationState(
      favoriteApplets = favorites,
      otherApplets = other,
      defaultApplet = default,
      lastAppletActivation = AppletActivation(default, AppletActivationSource.PRIMARY),
      selectedApplet = default
    )
  }

  override fun render(
    renderProps: AppletNavigationProps,
    renderState: AppletNavigationState,
    context: RenderContext
  ): Any {
    // A new instance is built on each render, but workflow1 keeps a running worker of the same
    // type and key, so the initial selection is logged once.
    val initialAppletWorker = InitialAppletSelectionWorker(renderState.defaultApplet)
    context.runningWorker(initialAppletWorker)

    // Keeps the selected applet in sync with legacy applet selection.
    context.runningWorker(
      appletSelection.selectedAppletUnfiltered().asFlow().asWorker(),
      key = "",
      handler = ::onLegacyAppletSelectedAction
    )

    if (customNavigationSetting.isCustomNavigationEnabled &&
      features.isEnabled(Features.Feature.ENABLE_CUSTOM_NAV_BAR)
    ) {
      // Only the applet lists are replaced. defaultApplet and selectedApplet are kept, so a
      // selected applet missing from the new lists is not found below and resolves to null.
      context.renderChild(navigationAppletProviderWorkflow, Unit) { output ->
        when (output) {
          is NavigationAppletProviderOutput.NavigationAppletsOutput -> {
            // Replace the favorite and other applets with the custom navigation applets.
            action {
              state = state.copy(
                favoriteApplets = output.primaryApplets.map(::AppletEntryWorkflow),
                otherApplets = output.secondaryApplets.map(::AppletEntryWorkflow)
              )
            }
          }
          else -> noAction()
        }
      }
    }

    // Hidden entries are still rendered as children and only dropped from the output. A hidden
    // selected applet therefore resolves to null below.
    val favorites = renderState.favoriteApplets.map {
      context.renderAppletEntryWorkflow(it)
    }.filter(AppletEntry::isVisible)
    val other = renderState.otherApplets.map {
      context.renderAppletEntryWorkflow(it)
    }.filter(AppletEntry::isVisible)

    // Render More applet with the other applets set as the children applets
    val more = context.renderAppletEntryWorkflow(moreAppletEntryWorkflowFactory.create(other))

    // The selected applet is looked up among all applets (favorites + more + other),
    // while only favorites and more are passed as the top level applets.
    val allWorkflows = favorites + more + other
    return context.renderChild(
      navigationBarContainerWorkflow, NavigationBarContainerProps(
        legacyAppletBody = renderProps.legacyAppletBody,
        appletEntries = favorites + more,
        selectedAppletEntry = allWorkflows.find { child ->
          child.key == renderState.selectedApplet?.key
        }
      )
    ) { output ->
      when (output) {
        is NavigationBarContainerOutput.AppletWorkflowExited ->
          // if the applet exiting from its workflow, and it is currently selected, then move back
          // to the default applet.
          if (renderState.selectedApplet?.key == output.key) {
            // If the default applet is a legacy applet, this activates it rather than selecting
            // it.
            activateAppletAction(
              appletEntryWorkflow = renderState.defaultApplet,
              activationSource = AppletActivationSource.PRIMARY
            )
          } else {
            noAction()
          }
      }
    }
  }

  inner class InitialAppletSelectionWorker(
    internal val initialApplet: AppletEntryWorkflow
  ) : LifecycleWorker() {
    override fun onStarted() {
      analytics.logInitialAppletSelection(initialApplet.analyticsName)
    }
  }

  private fun RenderContext.renderAppletEntryWorkflow(
    appletEntryWorkflow: AppletEntryWorkflow,
  ): AppletEntry {
    // The key must be unique per entry. Two children of the same workflow type with the same key
    // fail at render time.
    return renderChild(
      appletEntryWorkflow, key = "applet-entry-workflow-${appletEntryWorkflow.key}"
    ) { appletEntryOutput ->
      when (appletEntryOutput) {
        is AppletEntryOutput.Activated -> activateAppletAction(
          appletEntryWorkflow, appletEntryOutput.activationSource
        )
      }
    }
  }

  private fun activateAppletAction(
    appletEntryWorkflow: AppletEntryWorkflow, activationSource: AppletActivationSource
  ) = action {
    // If this applet is already currently selected then there is no need to "select" it again.
    if (state.selectedApplet == appletEntryWorkflow) {
      // Re-activating the selected applet leaves lastAppletActivation unchanged and logs nothing.
      return@action
    }

    // keeps track of the most recent applet activated & the source activation
    // NOTE: only workflow applets become the selected applet here, however, we
    // track all activated applets.
    state = state.copy(
      lastAppletActivation = AppletActivation(
        applet = appletEntryWorkflow,
        source = activationSource,
      )
    )

    // Legacy nav bar applets get activated; workflow applets become the selected applet.
    when (val featureProvider = appletEntryWorkflow.appletFeatureProvider) {
      is AppletFeatureProvider.LegacyAppletProvider -> {
        // A legacy applet is not selected here. Its selection comes back through the legacy
        // selection worker, and that event is logged because lastAppletActivation already names
        // it.
        featureProvider.applet.activate()
      }

      is AppletFeatureProvider.AppletWorkflowProvider -> {
        // This must run after lastAppletActivation is set, so the check inside passes for user
        // activations. It must also run before selectedApplet is replaced, while the previous
        // selection is still in state.
        maybeLogSwitchedApplet(state, appletEntryWorkflow)

        state = state.copy(selectedApplet = appletEntryWorkflow)
      }
    }
  }

  /**
   * Logs a switched applet event only if:
   *  - There already was a selected applet
   *  ... And ...
   *  - The last applet activation was for the newly selected applet
   */
  private fun maybeLogSwitchedApplet(
    state: AppletNavigationState,
    newlySelectedApplet: AppletEntryWorkflow
  ) {
    state.selectedApplet?.also { preActivationSelectedApplet ->
      // if an action other than activation caused a selection change, the last activation
      // will not have the newly selected applet.
      if (state.lastAppletActivation?.applet == newlySelectedApplet) {
        analytics.logSwitchedApplet(
          previouslySelectedAppletAnalyticsName = preActivationSelectedApplet.analyticsName,
          newlySelectedAppletAnalyticsName = newlySelectedApplet.analyticsName,
          activationSource = state.lastAppletActivation!!.source
        )
      }
    }
  }

  private fun onLegacyAppletSelectedAction(legacyApplet: Applet) = action {
    val newSelection =
      (state.favoriteApplets + state.otherApplets).find { appletEntryWorkflow ->
        // Non legacy applets never match the selected legacy applet.
        val appletFeatureProvider = appletEntryWorkflow.appletFeatureProvider as?
          AppletFeatureProvider.LegacyAppletProvider
        // The lookup uses the full lists, not just the visible entries. A legacy applet with no
        // entry clears the selection.
        appletFeatureProvider?.applet == legacyApplet
      }

    // Logs events if a selected applet changed outside of user actions of tapping
    // favorites/more areas or from programmatic initial selection state updates.
    if (newSelection != null) {
      maybeLogSwitchedApplet(state, newSelection)
    }

    // update selected applet; null if no entry matches
    state = state.copy(selectedApplet = newSelection)
  }
  /**
   * Nothing is saved, so a restore rebuilds the state from initialState.
   */
  override fun snapshotState(state: AppletNavigationState): Snapshot? = null
}
