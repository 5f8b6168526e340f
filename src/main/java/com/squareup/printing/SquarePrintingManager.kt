package com.squareup.printing

import android.print.PrintAttributes
import io.reactivex.Single

/**
 * The two overloads share one contract and differ only in document type: a CustomPrintDocument, or
 * a PdfLinkPrintDocument that names a PDF by link. Each returns a Single emitting one
 * PrintingStatus, either CANCELLED or FINISHED. Because attributes defaults to null, leaving it
 * out relies on process-wide defaults, as the notes below describe.
 */
interface SquarePrintingManager {

  /**
   * Main method to send jobs to the print spooler. The attributes can be used to influence the
   * print spooler or the print dialog presented to the user.
   *
   * NOTE: Passing in a null [PrintAttributes] will do nothing if you have not manually
   * initialized a default [PrintAttributes] for the process.
   *
   * @param jobName The name by which this print job is known to the user, the default name by which
   * this print job is known to the user.
   * @param customPrintDocument A document which conforms to the [CustomPrintDocument] interface
   * @param attributes The default or last print job supplied attrs. Can be null. Simple attributes
   * like color vs monochrome and orientation are all defined in these attributes. If not passed in
   * will try to use the default printer specified by Android.
   */
  fun print(
    jobName: String,
    customPrintDocument: CustomPrintDocument,
    attributes: PrintAttributes? = null
  ): Single<PrintingStatus>

  /**
   * The same method used in [print] but with a different type of document, [PdfLinkPrintDocument].
   *
   * NOTE: Passing in a null [PrintAttributes] will do nothing if you have not manually
   * initialized a default [PrintAttributes] for the process.
   *
   * @param jobName The name by which this print job is known to the user, the default name by which
   * this print job is known to the user.
   * @param linkPrintDocument A Remote PDF file which can be downloaded and offline printed if
   * required.
   * @param attributes The default or last print job supplied attrs. Can be null. Simple attributes
   * like color vs monochrome and orientation are all defined in these attributes. If not passed in
   * will try to use the default printer specified by Android.
   */
  fun print(
    jobName: String,
    linkPrintDocument: PdfLinkPrintDocument,
    attributes: PrintAttributes? = null
  ): Single<PrintingStatus>
}
