/*
 * Supplies the merchant location id to Reader SDK code by returning the string from the
 * MaybeUserToken provider. The binding is contributed in activity scope.
 */
package com.squareup.checkoutflow.readersdkintegration

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.sdk.reader2.shared.MerchantLocationProvider
import com.squareup.user.MaybeUserToken

import javax.inject.Inject
import javax.inject.Provider

@ContributesBinding(ActivityScope::class)
class PosMerchantLocationProvider @Inject constructor(
  @MaybeUserToken private val userToken: Provider<String>
) : MerchantLocationProvider {
  /**
   * The provider is read on every call, not cached here.
   */
  override fun merchantLocationId(): String {
    return userToken.get()
  }
}
