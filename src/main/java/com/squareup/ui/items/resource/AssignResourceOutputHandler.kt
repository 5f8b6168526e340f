package com.squareup.ui.items.resource

import com.squareup.listpicker.ListPickerOutput

/** Takes the result of the assign-resources list picker. */
interface AssignResourceOutputHandler {
  fun handle(output: ListPickerOutput)
}
