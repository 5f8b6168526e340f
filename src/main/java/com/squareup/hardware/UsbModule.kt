/*
 * Binds UsbAttachedActivityEnabler into the multibound set of Scoped instances qualified with
 * ForScope(AppScope).
 */
package com.squareup.hardware

import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import mortar.Scoped

@Module abstract class UsbModule {
  @Binds @IntoSet @ForScope(AppScope::class)
  abstract fun bindUsbAttachedActivityEnabler(usbAttachedActivityEnabler: UsbAttachedActivityEnabler): Scoped
}
