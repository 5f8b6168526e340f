/*
 * Delays rendering a child workflow until a worker supplies data, then builds the child's props
 * from that data. State starts as LoadingData, or is restored from a snapshot parcel. While in
 * LoadingData, render runs the worker and returns Loading. The worker's data moves state to
 * RenderingChild, after which render delegates to the child and forwards its outputs unchanged.
 * The loaded data is kept in state and snapshotted, so a restored RenderingChild skips the worker.
 */
package com.squareup.features.invoices.shared.edit.workflow.dataloader

import android.os.Parcelable
import com.squareup.workflow1.ImpostorWorkflow
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.WorkflowIdentifier
import com.squareup.workflow1.action
import com.squareup.workflow1.identifier
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import kotlinx.parcelize.Parcelize

/**
 * Wraps a [child] workflow and only renders it once data has been loaded via [worker].
 *
 * @param child The main Workflow that [ChildPropsT] flows to. Used as the [ImpostorWorkflow.realIdentifier].
 * @param worker A Worker that emits the data used to build [child]'s props.
 *
 */
class DataLoaderWorkflow<ChildPropsT, ChildOutputT, ChildRenderingT, DataT : Parcelable> (
  private val child: Workflow<ChildPropsT, ChildOutputT, ChildRenderingT>,
  private val worker: Worker<DataT>
) : StatefulWorkflow<
  DataLoaderWorkflow.Props<ChildPropsT,DataT>,
  DataLoaderWorkflow.State<DataT>,
  ChildOutputT,
  DataLoaderWorkflow.Rendering<ChildRenderingT, DataT>>(),
  ImpostorWorkflow {
  /**
   * Gives this wrapper the child's identity as its real identifier.
   */
  override val realIdentifier: WorkflowIdentifier = child.identifier

  /**
   * Called with the stored data on every render once data is loaded, to produce the child's props.
   */
  data class Props<ChildPropsT, DataT>(
    val childProps: (DataT) -> ChildPropsT
  )

  sealed class Rendering<out ChildRenderingT, out DataT> {
    object Loading: Rendering<Nothing, Nothing>()
    data class ChildRendering<out ChildRenderingT, out DataT>(
      val rendering: ChildRenderingT,
      val data: DataT
    ): Rendering<ChildRenderingT, DataT>()
  }

  /**
   * Parcelable so the whole state can round-trip through a Snapshot; RenderingChild parcels its
   * data, hence DataT's bound.
   */
  sealed class State<out DataT: Parcelable>: Parcelable {
    @Parcelize
    object LoadingData: State<Nothing>()
    @Parcelize
    data class RenderingChild<DataT: Parcelable>(val data: DataT): State<DataT>()
  }

  override fun initialState(props: Props<ChildPropsT, DataT>, snapshot: Snapshot?): State<DataT> {
    // With no snapshot this is null, so state starts at LoadingData.
    val bundle = snapshot?.toParcelable<State<DataT>>()

    return bundle ?: State.LoadingData
  }

  override fun snapshotState(state: State<DataT>): Snapshot = state.toSnapshot()

  override fun render(
    renderProps: Props<ChildPropsT, DataT>,
    renderState: State<DataT>,
    context: RenderContext
  ): Rendering<ChildRenderingT, DataT> {
    if (renderState is State.LoadingData) {
      // The worker runs only while in LoadingData; once state moves on, render no longer asks for
      // it, which stops it.
      context.runningWorker(worker) { data ->
        action {
          state = State.RenderingChild(data)
        }
      }

      return Rendering.Loading
    } else if (renderState is State.RenderingChild<*>) {
      // The child's output becomes this workflow's output, and the loaded data is returned
      // alongside the child's rendering.
      return Rendering.ChildRendering(
        rendering = context.renderChild(
          child,
          renderProps.childProps((renderState as State.RenderingChild<DataT>).data),
          handler = { output -> action { setOutput(output) } }
        ),
        (renderState as State.RenderingChild<DataT>).data
      )
    }
    // Unreachable for the two State subclasses; it only satisfies the return type.
    throw NoWhenBranchMatchedException()
  }
}
