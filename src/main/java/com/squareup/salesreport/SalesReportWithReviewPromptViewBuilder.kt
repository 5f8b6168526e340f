/*
 * Joins the real sales report view builder and the review prompt builder through
 * CompoundPosViewBuilder, exposing the result as a SalesReportViewBuilder supplied by injection.
 */
package com.squareup.salesreport

import com.squareup.reviewprompt.ReviewPromptWorkflowViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder
import javax.inject.Inject

class SalesReportWithReviewPromptViewBuilder @Inject constructor(
  realSalesReportViewFactory: RealSalesReportViewBuilder,
  reviewPromptWorkflowViewFactory: ReviewPromptWorkflowViewBuilder
) :
  SalesReportViewBuilder,
  CompoundPosViewBuilder(realSalesReportViewFactory, reviewPromptWorkflowViewFactory)
