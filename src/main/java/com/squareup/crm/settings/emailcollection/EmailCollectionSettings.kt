package com.squareup.crm.settings.emailcollection

import io.reactivex.Observable

/** The seller's setting to collect buyers' email addresses on the receipt screen. */
interface EmailCollectionSettings {
  /** Whether this seller may collect emails at all. */
  fun isEmailCollectionAllowed(): Boolean

  /** Whether collection is allowed and turned on. */
  fun isEmailCollectionEnabled(): Boolean

  fun setEmailCollectionEnabled(enabled: Boolean)

  /** [isEmailCollectionAllowed], each time it changes. */
  fun emailCollectionAllowed(): Observable<Boolean>

  /** [isEmailCollectionEnabled], each time it changes. */
  fun emailCollectionEnabled(): Observable<Boolean>
}
