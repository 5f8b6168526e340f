package com.squareup.newfeaturestour.spos

import com.squareup.commsplatform.modal.spos.SposModalCarousel
import io.reactivex.Observable

/**
 * Refreshes the SposModalCarousel shown by the new features tour.
 */
interface SposNewFeaturesTourRefresher {
  /**
   * When the returned Observable emits carousels is up to the implementation.
   */
  fun ensurePeriodicRefresh(): Observable<SposModalCarousel>
}
