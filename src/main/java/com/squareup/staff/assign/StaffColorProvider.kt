/*
 * Declares an asynchronous lookup of a staff member's color.
 */
package com.squareup.staff.assign

import com.squareup.ui.model.resources.ColorModel
import com.squareup.util.Optional
import io.reactivex.Single

interface StaffColorProvider {
  /**
   * An empty Optional is a successful result meaning no color.
   */
  fun getStaffColor(staffIdentifier: StaffIdentifier): Single<Optional<ColorModel>>
}
