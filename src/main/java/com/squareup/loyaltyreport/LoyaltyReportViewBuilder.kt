package com.squareup.loyaltyreport

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Creates a view for the loyalty report flow.
 */
interface LoyaltyReportViewBuilder : PosViewBuilder
