package com.squareup.invoice.edit.workflows.send

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of the send invoice screens. */
interface SendInvoiceViewBuilder : PosViewBuilder
