/*
 * Binds an activity-scoped SquarePrintingManager whose print overloads send nothing to a print
 * spooler and show no print dialog.
 */
package com.squareup.printing

import android.print.PrintAttributes
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import io.reactivex.Single
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class NoopSquarePrintingManager @Inject constructor() : SquarePrintingManager {
  /**
   * Emits CANCELLED at once, whatever the job name, document or attributes, so callers never
   * receive FINISHED.
   */
  override fun print(
    jobName: String,
    customPrintDocument: CustomPrintDocument,
    attributes: PrintAttributes?
  ): Single<PrintingStatus> = Single.just(PrintingStatus.CANCELLED)

  /**
   * Gives the same immediate CANCELLED result for PDF link documents, and the link is never
   * fetched.
   */
  override fun print(
    jobName: String,
    linkPrintDocument: PdfLinkPrintDocument,
    attributes: PrintAttributes?
  ): Single<PrintingStatus> = Single.just(PrintingStatus.CANCELLED)
}
