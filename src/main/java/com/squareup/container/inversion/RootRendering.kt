package com.squareup.container.inversion

import mortar.MortarScope
import mortar.Scoped

/**
 * Base class for various renderings for the app "root", typically
 * used by the top level workflow and its views.
 */
sealed class RootRendering<out ViewRenderingT> {
  /**
   * Every subtype carries the scope, so the root can reach it whatever is being rendered.
   */
  abstract val workflowScope: MortarScope

  /**
   * Indicates that the root workflow scope has been created.
   *
   * @param[onContainerBuilt] invoke when the root container that
   * creates the UI is built, optionally passing a set of [Scoped] services.
   */
  data class WorkflowScopeCreated(
    override val workflowScope: MortarScope,
    private val containerBuilt: (Scoped?) -> Unit
  ) : RootRendering<Nothing>() {
    /**
     * Defaulting to null lets a caller report the container as built without supplying any Scoped
     * services.
     */
    fun onContainerBuilt(scopedServices: Scoped? = null) =
        containerBuilt.invoke(scopedServices)
  }

  /**
   * Indicates that there is a [rendering] to show inside the state
   * provided by [workflowScope].
   *
   * @param[animate] control whether the UI animates the change
   * to the new [rendering]
   * @param[onRestart] restarts what the root shows once nothing is layered above it again
   */
  data class ShowScreen<out ViewRenderingT>(
    override val workflowScope: MortarScope,
    val rendering: ViewRenderingT,
    val animate: Boolean,
    val onRestart: (() -> Unit)? = null
  ) : RootRendering<ViewRenderingT>()
}
