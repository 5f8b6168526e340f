package com.squareup.container.inversion

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.WorkflowInterceptor
import com.squareup.workflow1.ui.renderWorkflowIn
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps the [StateFlow] of renderings of a workflow alive while the Activity is recreated, e.g.
 * on rotation, by rendering the workflow in the [viewModelScope].
 */
class WorkflowViewModel(
  val savedState: SavedStateHandle
) : ViewModel() {

  /**
   * Cached so a recreated Activity gets the same flow back. Rendering stops when viewModelScope is
   * cancelled as the ViewModel is cleared.
   */
  private var renderings: StateFlow<UiContainerScreen<Any>>? = null

  fun ensureWorkflowAndProvideRenderings(
    workflow: Workflow<Unit, *, UiContainerScreen<Any>>,
    interceptors: List<WorkflowInterceptor>
  ): StateFlow<UiContainerScreen<Any>> {
    // Only the first call renders. Later calls ignore both the workflow and the interceptors
    // passed in.
    if (renderings == null) {
      renderings = workflow
        .renderWorkflowIn(
          scope = viewModelScope,
          savedStateHandle = savedState,
          interceptors = interceptors
        )
    }
    return renderings!!
  }
}
