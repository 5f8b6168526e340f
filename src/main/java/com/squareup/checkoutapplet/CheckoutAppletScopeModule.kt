package com.squareup.checkoutapplet

import com.squareup.checkout.v2.data.customer.CustomerDataStore
import com.squareup.checkout.v2.data.customer.RealCustomerDataStore
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import mortar.Scoped

/** The checkout applet scope's customer store, registered in the scope with its other services. */
@Module
object CheckoutAppletScopeModule {
  @Provides
  @SingleIn(CheckoutAppletScope::class)
  fun provideCustomerDataStore(): CustomerDataStore = RealCustomerDataStore()

  @Provides
  @IntoSet
  @ForScope(CheckoutAppletScope::class)
  fun provideCustomerDataStoreAsScoped(store: CustomerDataStore): Scoped = store
}
