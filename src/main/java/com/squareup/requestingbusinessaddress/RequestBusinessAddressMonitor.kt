package com.squareup.requestingbusinessaddress

import io.reactivex.Observable

/** Whether the merchant still has to confirm the business address, and recording that they did. */
interface RequestBusinessAddressMonitor {
  /** True while the business address still needs the merchant's confirmation. */
  fun addressRequiresValidation(): Observable<Boolean>

  fun setBusinessAddressVerified()

  fun setBusinessAddressUnverified()
}
