package com.squareup.crm

import com.squareup.protos.client.rolodex.Merchant
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Observable
import mortar.Scoped

/**
 * Loader for merchant specific data that Rolodex cares about.
 */
interface RolodexMerchantLoader : Scoped {
  /** Call when you know there's new data on the backend. */
  fun refresh()
  /** The merchant response to the get merchant request. */
  fun merchant(): Observable<SuccessOrFailure<Merchant>>
}
