package com.squareup.items.assignitemoptions

/** Receives how an option assignment ended, to apply it to the item being edited. */
interface AssignOptionToItemOutputHandler {
  fun handleOutput(output: AssignOptionToItemOutput)
}
