package com.squareup.disputes

import io.reactivex.Observable

/**
 * Handles dispute notifications so that alerts can be displayed for disputes
 * that need attention.
 */
interface HandlesDisputes {

  /**
   * Emits whether disputes need attention, so an alert can be displayed.
   */
  fun disputeNotification(): Observable<Boolean>

  // Whether or not the disputes popup should be shown.
  fun shouldShowPopup(): Observable<Boolean>

  // The disputes popup is currently being shown
  fun isVisible(): Boolean

  // Marks that the popup was closed
  fun markPopupClosed()

  // Marks that the disputes report has been seen.
  fun markReportSeen()

}
