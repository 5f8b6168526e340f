/*
 * Wraps a root workflow so that each rendering carries container backgrounds, a root back-press
 * handler, the current screen size and a view registry extended with MortarViewRegistry.
 * setActivityContentView runs that workflow through the activity's WorkflowViewModel, adds tracing
 * and action-logging interceptors, and installs a WorkflowLayout as the activity content. Back
 * presses go first to the layout's first child through HandlesBack, and fall back to
 * defaultBackPressedHandler. The layout is held only until ON_DESTROY, so a back press before
 * setActivityContentView or after destruction goes straight to finish.
 */
package com.squareup.container.inversion

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.squareup.accessibility.AccessibilityScrubberSetup
import com.squareup.container.ActionLogger
import com.squareup.container.ContainerBackgroundsProvider
import com.squareup.container.RootViewBackPressedHandler
import com.squareup.container.finishAfterTransition
import com.squareup.container.getWorkflowTracer
import com.squareup.containerconstants.R
import com.squareup.util.Device
import com.squareup.workflow.pos.ui.HandlesBack
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.mapRendering
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.WorkflowLayout
import com.squareup.workflow1.ui.plus
import mortar.MortarScope

/**
 * Encapsulates the boilerplate for hosting a legacy root workflow in a [ViewModel],
 * passing in the legacy back navigation handler, and setting up the [WorkflowLayout].
 */
class RootUiContainerActivityDelegate(
  private val activity: ComponentActivity,
  workflow: Workflow<Any, Unit, UiContainerScreen<Any>>,
  private val accessibilityScrubberSetup: AccessibilityScrubberSetup,
  private val containerBackgrounds: ContainerBackgroundsProvider,
  private val device: Device,
  private val defaultBackPressedHandler: (Activity) -> Unit = finishAfterTransition
) {

  /**
   * Each rendering rebuilds its environment, so device.currentScreenSize is read again on every
   * render. In each `+`, a later entry replaces an earlier one with the same key.
   */
  private val workflow = workflow.mapRendering { rootScreen: UiContainerScreen<Any> ->
    val containerBackgroundEnvironment =
      rootScreen.viewEnvironment + (ContainerBackgroundsProvider to containerBackgrounds)
    val backPressedEnvironment = containerBackgroundEnvironment +
      (RootViewBackPressedHandler to RootViewBackPressedHandler(::onRootBackPress))
    val screenSizeProviderEnvironment =
      backPressedEnvironment + (ScreenSizeKey to device.currentScreenSize)
    // The registry is replaced with the root screen's own registry plus MortarViewRegistry, not
    // with MortarViewRegistry alone.
    val viewEnvironment = screenSizeProviderEnvironment +
      (ViewRegistry to (rootScreen.viewEnvironment[ViewRegistry] + MortarViewRegistry))

    UiContainerScreen(rootScreen.root, viewEnvironment)
  }
  private var contentView: WorkflowLayout? = null
  /**
   * This is null when no content view is set or the layout has no child yet.
   */
  private val bodyView: View? get() = contentView?.getChildAt(0)

  fun setActivityContentView() {
    // Dropping the reference on destroy keeps the delegate from holding the destroyed activity's
    // view tree.
    activity.lifecycle.addObserver(object : LifecycleObserver {
      @Suppress("unused")
      @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
      fun onDestroy() {
        contentView = null
      }
    })

    val viewModels by activity.viewModels<WorkflowViewModel>()
    // Falls back to "RootWorkflow" when the class has no simple name, as with an anonymous class.
    val workflowName = workflow::class.simpleName ?: "RootWorkflow"
    val workflowInterceptors = listOf(
      MortarScope.getScope(activity).getWorkflowTracer(workflowName),
      ActionLogger(workflowName)
    )

    // The renderings come from the activity-scoped WorkflowViewModel rather than from a workflow
    // created here.
    val renderings = viewModels.ensureWorkflowAndProvideRenderings(workflow, workflowInterceptors)

    val contentView = WorkflowLayout(activity).apply {
      accessibilityScrubberSetup.takeView(this)
      id = R.id.container_layout
      start(renderings)
    }
    activity.setContentView(contentView)
    // This is stored only after setContentView, so bodyView stays null until the layout is
    // actually installed.
    this.contentView = contentView
  }

  fun onActivityBackPressed() = onRootBackPress(bodyView)

  /**
   * By default this is finishAfterTransition on the host activity.
   */
  fun finish() = defaultBackPressedHandler(activity)

  private fun onRootBackPress(viewOrNull: View?) {
    // A null view never counts as handling back, so the activity finishes.
    val viewHandledBack = viewOrNull != null && HandlesBack.Helper.onBackPressed(viewOrNull)
    if (!viewHandledBack) {
      finish()
    }
  }
}
