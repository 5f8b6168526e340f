package com.squareup.items.addsinglevariation

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Workflow taking the props, emitting the output, and rendering screens keyed by the PosLayering
 * they occupy.
 */
interface AddSingleVariationWithOptionsWorkflow : Workflow<
  AddSingleVariationWithOptionsProps,
  AddSingleVariationWithOptionsOutput,
  Map<PosLayering, Screen<*, *>>
  >
