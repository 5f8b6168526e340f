/*
 * Results this step reports: the user canceled, or the assigned options changed.
 */
package com.squareup.items.assignitemoptions.selectoptions

sealed class SelectOptionsOutput {
  object Canceled : SelectOptionsOutput()
  object AssignedOptionsUpdated : SelectOptionsOutput()
}
