package com.squareup.container

import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.PosViewBuilder
import com.squareup.workflow.pos.legacy.Screen
import flow.History
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

abstract class DynamicPropsWorkflowV2Runner<P, O>(
  serviceName: String,
  nextHistory: Observable<History>,
  viewBuilder: PosViewBuilder = BasePosViewBuilder(),
  cancelAfterOneResult: Boolean = false,
  mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
) : AbstractPosWorkflowRunner<P, O, Map<PosLayering, Screen<*, *>>>(
  serviceName,
  nextHistory,
  cancelAfterOneResult,
  mainDispatcher
) {
  /**
   * Final, so subclasses pick the builder only through the constructor, which defaults to a
   * BasePosViewBuilder.
   */
  final override val viewBuilder: PosViewBuilder = viewBuilder

  /**
   * The workflow already renders the layer map, so it passes through unchanged, and subclasses
   * can't remap it.
   */
  final override fun renderingToLayering(
    rendering: Map<PosLayering, Screen<*, *>>
  ): Map<PosLayering, Screen<*, *>> = rendering
}
