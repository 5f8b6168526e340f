package com.squareup.nfcutils

import dagger.Binds
import dagger.Module

/** Binds the NFC adapter and its state stream of the app scope. */
@Module
abstract class NfcUtilsModule {
  @Binds abstract fun bindNfcAdapterShim(shim: RealNfcAdapterShim): NfcAdapterShim

  @Binds abstract fun bindNfcStateStream(receiver: NfcStateReceiver): NfcStateStream
}
