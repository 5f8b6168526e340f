package com.squareup.items.addsinglevariation

import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import mortar.MortarScope

/**
 * Runner for the workflow, started with props and a handler that receives its outputs. NAME is the
 * class name used as the lookup key, and get casts what the Mortar scope returns under that key.
 */
interface AddSingleVariationWithOptionsWorkflowRunner : PosWorkflowRunner<
  AddSingleVariationWithOptionsOutput> {

  fun start(
    props: AddSingleVariationWithOptionsProps,
    outputHandler: AddSingleVariationWithOptionsOutputHandler
  )

  companion object {
    val NAME = AddSingleVariationWithOptionsWorkflowRunner::class.java.name
    fun get(scope: MortarScope) =
      scope.getWorkflowRunner(NAME) as AddSingleVariationWithOptionsWorkflowRunner
  }
}
