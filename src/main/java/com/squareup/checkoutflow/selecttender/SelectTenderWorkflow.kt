package com.squareup.checkoutflow.selecttender

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionResult
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption
import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * The tenders offered for a sale ([tenderOptions], by their keys in the tender option map) and
 * the state of the sale their rows are drawn from.
 */
data class SelectTenderProps(
  val tenderOptions: List<TenderOption.TenderOptionKey>,
  val displayData: UpdatedTenderOption.DisplayData
)

sealed class SelectTenderOutput {
  /** A tender option ended with [result] (a [TenderOptionResult.Success] or a [TenderOptionResult.DoNothing]). */
  data class TenderOptionFinished(val result: TenderOptionResult) : SelectTenderOutput()

  /** The seller asked to split the sale over several tenders. */
  object SplitTender : SelectTenderOutput()

  /** The seller closed the tender selection. */
  object Closed : SelectTenderOutput()
}

/** Lets the seller pick one of the sale's tenders and runs that tender's workflow. */
interface SelectTenderWorkflow :
  Workflow<SelectTenderProps, SelectTenderOutput, Map<PosLayering, Screen<*, *>>>
