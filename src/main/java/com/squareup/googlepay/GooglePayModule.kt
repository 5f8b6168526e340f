package com.squareup.googlepay

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.ui.ActivityDelegate
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

/**
 * Module needed for interacting with the GooglePay stack.
 */
@Module
internal abstract class GooglePayModule {
  /**
   * Binds the implementation used to interact with Google Pay.
   */
  @Binds
  abstract fun bindsRealGooglePay(googlePay: RealGooglePay): GooglePay

  /**
   * RealGooglePay also joins the activity-scoped ActivityDelegate set; whether both bindings share
   * one instance depends on RealGooglePay's own scope.
   */
  @Binds
  @IntoSet
  @ForScope(ActivityScope::class)
  abstract fun bindsRealGooglePayIntoSet(googlePay: RealGooglePay): ActivityDelegate
}
