package com.squareup.features.invoices.shared.edit.workflow.dataloader

import android.os.Parcelable
import com.squareup.workflow1.BaseRenderContext
import com.squareup.workflow1.Worker
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.WorkflowAction

/**
 * Renders [child] through a [DataLoaderWorkflow]: [DataLoaderWorkflow.Rendering.Loading] until
 * [props] emits its first value, then the child with the props [onInput] builds from the latest
 * value; the child's outputs go through [onChildOutput].
 */
fun <PropsT, StateT, OutputT, ChildPropsT, ChildOutputT, ChildRenderingT, DataT : Parcelable>
    BaseRenderContext<PropsT, StateT, OutputT>.renderChildAfterLoading(
  child: Workflow<ChildPropsT, ChildOutputT, ChildRenderingT>,
  props: Worker<DataT>,
  onInput: (DataT) -> ChildPropsT,
  key: String = "",
  onChildOutput: (ChildOutputT) -> WorkflowAction<PropsT, StateT, OutputT>
): DataLoaderWorkflow.Rendering<ChildRenderingT, DataT> = renderChild(
    DataLoaderWorkflow(child, props),
    DataLoaderWorkflow.Props(onInput),
    key,
    onChildOutput
)
