package com.squareup.invoice.edit.workflows.editacceptedtenders

import com.squareup.workflow.pos.PosViewBuilder

/** The views of the choice of the tenders an invoice accepts; it only gives them a distinct type. */
interface EditAcceptedTendersViewBuilder : PosViewBuilder
