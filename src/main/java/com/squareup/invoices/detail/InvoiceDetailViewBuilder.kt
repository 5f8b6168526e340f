package com.squareup.invoices.detail

import com.squareup.workflow.pos.PosViewBuilder

/** The views of the invoice detail workflow's screens. */
interface InvoiceDetailViewBuilder : PosViewBuilder
