package com.squareup.salesreport.export

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Contract for the export flow: it takes ExportReportProps, emits Unit output, and renders screens
 * keyed by POS layer.
 */
interface ExportReportWorkflow : Workflow<
    ExportReportProps,
    Unit,
    Map<PosLayering, Screen<*, *>>
    >
