/*
 * Declares the view builder contract for invoice file attachment screens.
 */
package com.squareup.features.invoices.shared.edit.workflow.fileattachments

import com.squareup.workflow.pos.PosViewBuilder

interface InvoiceFileAttachmentViewBuilder : PosViewBuilder
