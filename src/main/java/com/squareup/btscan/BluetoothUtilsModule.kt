/*
 * Binds `RealBluetoothUtils` as the app-scope `BluetoothUtils`, which `BluetoothModule` and
 * `BluetoothStatusReceiver` depend on.
 */
package com.squareup.btscan

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.cardreader.BluetoothUtils
import com.squareup.dagger.AppScope
import dagger.Binds
import dagger.Module

@ContributesTo(AppScope::class)
@Module
abstract class BluetoothUtilsModule {

  @Binds abstract fun provideUtils(utils: RealBluetoothUtils): BluetoothUtils
}
