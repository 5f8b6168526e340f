/*
 * Supplies an activity-scoped StaffColorProvider that reports no color for any staff.
 */
package com.squareup.staff.assign

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.ui.model.resources.ColorModel
import com.squareup.util.Optional
import io.reactivex.Single
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class NoopStaffColorProvider @Inject constructor() : StaffColorProvider {
  override fun getStaffColor(staffIdentifier: StaffIdentifier): Single<Optional<ColorModel>> {
    // The single emits an empty Optional immediately for every identifier, including
    // StaffIdentifier.None, and never errors.
    return Single.just(Optional.empty<ColorModel>())
  }
}
