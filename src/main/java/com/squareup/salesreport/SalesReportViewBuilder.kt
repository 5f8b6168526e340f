/*
 * Marker interface that adds nothing to PosViewBuilder but gives sales-report view builders their
 * own type.
 */
package com.squareup.salesreport

import com.squareup.workflow.pos.PosViewBuilder

interface SalesReportViewBuilder : PosViewBuilder
