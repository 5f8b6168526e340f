package com.squareup.printing

/**
 * Useful as a holder for the URL to the PDF file to be printed and for the print document name.
 *
 * @param name The name of the document. This is the default name by which this print job is known
 * to the user.
 * @param link The absolute or relative internet address of the pdf document.
 */
data class PdfLinkPrintDocument(
  val name: String,
  val link: String
)
