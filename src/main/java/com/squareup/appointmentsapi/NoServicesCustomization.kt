/*
 * Provides a placeholder activity-scoped services customization: business info is a single
 * BusinessInfo(false), staff info a single empty list, and the gap-time education call does
 * nothing.
 */
package com.squareup.appointmentsapi

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.ui.main.RegisterTreeKey
import io.reactivex.Observable

@ContributesBinding(ActivityScope::class)
object NoServicesCustomization : ServicesCustomization {
  /**
   * Observable.just emits this one value and then completes, so subscribers see no later updates.
   */
  override fun businessInfo(): Observable<BusinessInfo> = Observable.just(BusinessInfo(false))

  override fun allStaffInfo(): Observable<List<StaffInfo>> = Observable.just(emptyList())

  override fun maybeShowGapTimeEducation(scope: RegisterTreeKey, useCardOverSheet: Boolean) {
  }
}
