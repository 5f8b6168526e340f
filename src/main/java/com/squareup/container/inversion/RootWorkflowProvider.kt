/*
 * Contract for building the app's root workflow around the legacy one, together with the view
 * registry it needs, whether an overview layout exists, and a layer index for each container key.
 */
package com.squareup.container.inversion

import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.Master
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.ui.ViewRegistry
import flow.path.Path

interface RootWorkflowProvider<out RenderingT : Any> {
  fun buildRootWorkflow(
    legacyRootWorkflow: Workflow<Unit, Nothing, RootRendering<LegacyScreens>>
  ): Workflow<Unit, Unit, RootRendering<RenderingT>>
  val viewRegistry: ViewRegistry

  val hasOverviewLayout: Boolean

  /**
   * The default throws, so providers that receive master annotations must override it.
   */
  fun initialDetailScreenForAnnotation(masterAnnotation: Master): Path {
    throw UnsupportedOperationException()
  }

  fun layerIndex(key: ContainerTreeKey): Int
}
