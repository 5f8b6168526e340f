// Stand-in for the workflow library before 1.0 (com.squareup.workflow): Workflow, which is also a
// workflow1 workflow (so the workflow1 runtime runs it), its stateless factory and mapRendering.
package com.squareup.workflow

/**
 * A workflow of the library before 1.0: from its input it produces renderings and may emit output.
 * It runs as a workflow1 workflow.
 */
interface Workflow<in InputT, out OutputT, out RenderingT> :
  com.squareup.workflow1.Workflow<InputT, OutputT, RenderingT> {

  companion object {
    /** A workflow that renders from its input alone. */
    fun <InputT, OutputT, RenderingT> stateless(
      render: (InputT, RenderContext<Nothing, OutputT>) -> RenderingT
    ): Workflow<InputT, OutputT, RenderingT> =
      object : StatefulWorkflow<InputT, Unit, OutputT, RenderingT>() {
        override fun initialState(input: InputT, snapshot: Snapshot?) = Unit

        @Suppress("UNCHECKED_CAST")
        override fun render(
          input: InputT,
          state: Unit,
          context: RenderContext<Unit, in OutputT>
        ): RenderingT = render(input, context as RenderContext<Nothing, OutputT>)

        override fun snapshotState(state: Unit): Snapshot = Snapshot.of("")

        override fun toString(): String = "Workflow.stateless"
      }
  }
}

/** This workflow with each of its renderings passed through [transform]; its output goes on. */
fun <InputT, OutputT, FromRenderingT, ToRenderingT>
  Workflow<InputT, OutputT, FromRenderingT>.mapRendering(
  transform: (FromRenderingT) -> ToRenderingT
): Workflow<InputT, OutputT, ToRenderingT> {
  val wrapped = this
  return Workflow.stateless { input: InputT, context: RenderContext<Nothing, OutputT> ->
    transform(context.renderChild(wrapped, input) { output -> WorkflowAction.emitOutput(output) })
  }
}
