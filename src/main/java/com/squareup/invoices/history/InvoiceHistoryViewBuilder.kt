package com.squareup.invoices.history

import com.squareup.workflow.pos.PosViewBuilder

/** The views of the invoice history workflow's screens. */
interface InvoiceHistoryViewBuilder : PosViewBuilder
