/*
 * Binds three btscan interfaces to their implementations in AppScope, so code that asks for
 * BtClassicScanner, BluetoothEventsStream or BluetoothStatusStream receives RealBtClassicScanner,
 * RealBluetoothEventsStream or BluetoothStatusReceiver.
 */
package com.squareup.btscan

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import dagger.Binds
import dagger.Module

@Module
@ContributesTo(AppScope::class)
abstract class ReleaseBluetoothModule {
  @Binds abstract fun bindBtClassicScanner(btClassicScanner: RealBtClassicScanner): BtClassicScanner

  @Binds abstract fun provideBluetoothEventsStream(realBluetoothEventsStream: RealBluetoothEventsStream): BluetoothEventsStream

  @Binds abstract fun provideBluetoothStatusStream(bluetoothStatusStream: BluetoothStatusReceiver): BluetoothStatusStream
}
