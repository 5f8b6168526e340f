package com.squareup.salesreport.customize

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Workflow for Customize Report screen.
 */
interface CustomizeReportWorkflow :
    Workflow<CustomizeReportInput, CustomizeReportResult, Map<PosLayering, Screen<*, *>>>
