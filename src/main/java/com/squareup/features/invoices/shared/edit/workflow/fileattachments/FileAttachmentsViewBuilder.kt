package com.squareup.features.invoices.shared.edit.workflow.fileattachments

import com.squareup.workflow.pos.PosViewBuilder

/**
 * The views of the attachments an invoice or estimate is edited with, the add-image dialog
 * included; it only gives them a distinct type.
 */
interface FileAttachmentsViewBuilder : PosViewBuilder
