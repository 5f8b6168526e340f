package com.squareup.salesreport

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Workflow used for the sales report screen.
 */
interface SalesReportWorkflow : Workflow<
  SalesReportProps,
  SalesReportOutput,
  Map<PosLayering, Screen<*, *>>
  >
