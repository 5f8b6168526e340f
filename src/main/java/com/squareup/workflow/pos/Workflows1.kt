package com.squareup.workflow.pos

/**
 * This workflow of the API before 1.0 as the workflow1 workflow that runs it (each of them is
 * one), for rendering under workflow1 parents.
 */
fun <PropsT, OutputT, RenderingT> com.squareup.workflow.Workflow<PropsT, OutputT, RenderingT>.asWorkflow1():
  com.squareup.workflow1.Workflow<PropsT, OutputT, RenderingT> = this
