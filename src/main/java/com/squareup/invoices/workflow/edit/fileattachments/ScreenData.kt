package com.squareup.invoices.workflow.edit.fileattachments

/** The title and body of an attachment error dialog. */
data class ScreenData(
  val title: String,
  val body: String
)
