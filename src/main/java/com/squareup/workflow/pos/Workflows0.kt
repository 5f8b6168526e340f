package com.squareup.workflow.pos

/**
 * This workflow1 workflow as a workflow of the API before 1.0, for rendering under parents of
 * that API; it runs as itself.
 */
fun <PropsT, OutputT, RenderingT> com.squareup.workflow1.Workflow<PropsT, OutputT, RenderingT>.asWorkflow0():
  com.squareup.workflow.Workflow<PropsT, OutputT, RenderingT> {
  @Suppress("UNCHECKED_CAST")
  if (this is com.squareup.workflow.Workflow<*, *, *>) {
    return this as com.squareup.workflow.Workflow<PropsT, OutputT, RenderingT>
  }
  val wrapped = this
  return object : com.squareup.workflow.Workflow<PropsT, OutputT, RenderingT> {
    override fun asStatefulWorkflow() = wrapped.asStatefulWorkflow()
  }
}
