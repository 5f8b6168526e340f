/*
 * Declares a workflow type that takes ChooseDateProps, emits ChooseDateOutput and renders a map
 * from each POS layer to a legacy screen.
 */
package com.squareup.features.invoices.shared.edit.workflow.datepicker

import com.squareup.container.PosLayering
import com.squareup.invoices.workflow.edit.ChooseDateOutput
import com.squareup.invoices.workflow.edit.ChooseDateProps
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface ChooseDateWorkflow :
    Workflow<ChooseDateProps, ChooseDateOutput, Map<PosLayering, Screen<*, *>>> {
  companion object {
    /**
     * Built once from an empty string, an empty list, a YearMonthDay built with no fields set, two
     * nulls and false.
     */
    val IGNORED_PROPS =
      ChooseDateProps(
          "",
          emptyList(),
          YearMonthDay.Builder().build(),
          null,
          null,
          false
      )
  }
}
