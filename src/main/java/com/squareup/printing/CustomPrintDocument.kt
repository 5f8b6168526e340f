/*
 * Describes a document drawn onto PDF pages, and picks items per page from the media orientation
 * to derive how many pages are needed.
 */
package com.squareup.printing

import android.graphics.RectF
import android.graphics.pdf.PdfDocument
import android.print.PrintAttributes
import kotlin.math.ceil

interface CustomPrintDocument {
  val pageCounts: Int
  val landscapeItems: Int
  val portraitItems: Int
  val documentName: String

  fun drawOnPage(page: PdfDocument.Page, pageNumber: Int, printRect: RectF)

  fun calculateNoItemsOnPage(printAttributes: PrintAttributes): Int {
    // A missing media size counts as landscape.
    val isPortrait = printAttributes.mediaSize?.isPortrait ?: false
    val itemsPerPage = if (isPortrait) {
      portraitItems
    } else {
      landscapeItems
    }
    return itemsPerPage
  }

  fun computePageCounts(printAttributes: PrintAttributes): Int {
    val itemsPerPage = calculateNoItemsOnPage(printAttributes)
    // Divides and rounds up, e.g. 7 with 3 per page gives 3; zero items per page yields infinity.
    val totalPages = pageCounts.toDouble() / itemsPerPage
    return ceil(totalPages).toInt()
  }
}
