package com.squareup.container.inversion

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.container.RedirectPipelineFactory
import com.squareup.container.RedirectStep
import com.squareup.mortar.asCoroutineScope
import com.squareup.mortar.onExit
import com.squareup.util.Device
import com.squareup.workflow1.WorkflowInterceptor
import com.squareup.workflow1.ui.renderWorkflowIn
import flow.History
import kotlinx.coroutines.flow.StateFlow
import mortar.MortarScope

/**
 * Used to bind the lifecycle of an Activity's [InversionContainer] and its contained
 * [MortarWorkflow] instance to the Activity. Screen traversals via [flow] stop once an activity
 * is destroyed. For a single screen, they're bound to the lifecycle of the MortarWorkflow, but
 * that still doesn't result in an actual screen update for the View layer. When an Activity is
 * created for the first time, it will call [ensureWorkflowAndProvideRenderings], which will
 * return a StateFlow of renderings coming out of the root workflow. The ViewFactories we provide
 * will use this [StateFlow] collect and use those renderings for View updates. This view model
 * shares the same lifecycle as the parent Activity, and when the Activity is recreated due to an
 * event like rotation, booting from an Intent etc, the ViewModel will maintain the same
 * [StateFlow] of renderings, minimizing changed required on the screen update side.
 */
class WorkflowContinuity(
  val savedState: SavedStateHandle
) : ViewModel() {

  /**
   * Cached for the life of this ViewModel, so a recreated Activity gets the same flow back. Null
   * means no workflow is running yet, or the Mortar scope it ran in has exited.
   */
  private var renderings: StateFlow<Any>? = null

  /**
   * Ensures that a workflow has been setup and provided from the calling Activity. The workflow
   * rootWorkflow will be backed by a [MortarWorkflow], implemented via the composable [root].
   * The pipeline for the workflow is built by [RedirectPipelineFactory] and then passed through
   * the [pipelineCustomizer] hook.
   *
   * This function tiptoes to the line of illegal functional programming techniques by accepting
   * a few other functions as parameters that it expects to be static/constant, which stops making
   * it a "pure function".
   */
  fun ensureWorkflowAndProvideRenderings(
    initialHistory: (History?) -> History,
    device: Device,
    parentScope: MortarScope,
    viewModelMayOutliveActivity: Boolean,
    root: RootWorkflowProvider<out Any>,
    pipelineCustomizer: (List<RedirectStep>) -> List<RedirectStep>,
    interceptors: List<WorkflowInterceptor>
  ): StateFlow<Any> {
    // Only the first call builds the workflow. Later calls return the cached flow and ignore every
    // argument, including a new root, customizer or interceptors.
    if (renderings == null) {
      val mortarWorkflow = MortarWorkflow(
        initialHistory = initialHistory,
        device = device,
        parentScope = parentScope,
        buildPipeline = { workflowScope ->
          val initialSteps = RedirectPipelineFactory(
            screenLayerIndex = root::layerIndex,
            startSteps = PipelineStartSteps(root),
            initialScreenForAnnotation = root::initialDetailScreenForAnnotation
          ).buildPipeline(workflowScope)

          pipelineCustomizer(initialSteps)
        }
      )

      // If the [ViewModel] might outlive the activity, then it will use the [MortarScope]
      // to render the workflow, allowing it to outlive the activity lifecycle. If not,
      // then it'll just use the [ViewModel] scope.
      val scope = if (viewModelMayOutliveActivity) {
        // Rendering then stops when the Mortar scope is destroyed, not when the ViewModel is
        // cleared.
        parentScope.asCoroutineScope()
      } else viewModelScope

      // Starts rendering in the chosen scope and restores workflow state from savedState, so state
      // survives process death as well as recreation.
      renderings = root
        .buildRootWorkflow(mortarWorkflow)
        .renderWorkflowIn(
          scope = scope,
          savedStateHandle = savedState,
          interceptors = interceptors
        )

      // If the view model might outlive the activity, then we should ensure the renderings are
      // nullified when the mortar scope exits.
      if (viewModelMayOutliveActivity) {
        // Clearing the cache lets the next call build a fresh workflow in a new parent scope,
        // instead of returning a flow whose scope has ended.
        parentScope.register(onExit { renderings = null })
      }
    }
    // Non-null here, because the branch above assigns it whenever it was null.
    return renderings!!
  }
}
