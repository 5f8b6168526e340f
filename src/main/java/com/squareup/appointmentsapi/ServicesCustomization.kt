package com.squareup.appointmentsapi

import com.squareup.ui.main.RegisterTreeKey
import io.reactivex.Observable

/**
 * What the appointments product adds to the editing of services: the business's booking settings,
 * its bookable staff, and the gap-time education.
 */
interface ServicesCustomization {
  fun businessInfo(): Observable<BusinessInfo>

  fun allStaffInfo(): Observable<List<StaffInfo>>

  /** Shows the gap-time education over [scope] when it hasn't been shown yet. */
  fun maybeShowGapTimeEducation(scope: RegisterTreeKey, useCardOverSheet: Boolean)
}
