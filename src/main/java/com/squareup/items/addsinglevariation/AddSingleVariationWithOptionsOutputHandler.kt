package com.squareup.items.addsinglevariation

/**
 * Receives each output the add-single-variation-with-options flow emits.
 */
interface AddSingleVariationWithOptionsOutputHandler {
  fun handle(output: AddSingleVariationWithOptionsOutput)
}
