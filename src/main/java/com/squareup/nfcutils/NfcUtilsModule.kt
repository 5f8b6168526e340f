package com.squareup.nfcutils

import dagger.Binds
import dagger.Module

/** The NFC adapter and its state stream, from the system. */
@Module
abstract class NfcUtilsModule {
  @Binds
  abstract fun bindNfcAdapterShim(shim: RealNfcAdapterShim): NfcAdapterShim

  @Binds
  abstract fun bindNfcStateStream(receiver: NfcStateReceiver): NfcStateStream
}
