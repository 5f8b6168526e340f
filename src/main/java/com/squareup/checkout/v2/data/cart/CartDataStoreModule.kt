package com.squareup.checkout.v2.data.cart

import dagger.Binds
import dagger.Module

/** Binds the cart data store over the transaction. */
@Module
abstract class CartDataStoreModule {
  @Binds abstract fun bindCartDataStore(store: RealCartDataStore): CartDataStore
}
