package com.squareup.checkoutflow.emoney

import com.squareup.checkoutflow.emoney.miryo.DanglingMiryo
import com.squareup.checkoutflow.emoney.miryo.RealDanglingMiryo
import dagger.Binds
import dagger.Module

/** The user's interrupted miryo transaction, kept in the logged-in settings. */
@Module
abstract class EmoneyMiryoModule {
  @Binds abstract fun bindDanglingMiryo(impl: RealDanglingMiryo): DanglingMiryo
}
