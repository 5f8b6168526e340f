/*
 * Wires the Bluetooth scanning graph for the app scope. It binds `RealBleScanner` as `BleScanner`
 * and adds three `Scoped` objects to the app-scope set: the events stream, the status receiver and
 * the stream logger. Its companion builds the system Bluetooth objects in a chain: the manager
 * from the `Application`, the adapter from the manager, and the LE scanner from the adapter.
 */
package com.squareup.btscan

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.content.Context.BLUETOOTH_SERVICE
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.cardreader.BluetoothUtils
import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import mortar.Scoped

@ContributesTo(AppScope::class)
@Module
abstract class BluetoothModule {

  @Binds
  abstract fun bindBleScanner(bleScanner: RealBleScanner): BleScanner

  @Binds
  @IntoSet
  @ForScope(AppScope::class)
  abstract fun bindBluetoothBroadcastReceiver(
    realBluetoothEventsStream: RealBluetoothEventsStream
  ): Scoped

  @Binds
  @IntoSet
  @ForScope(AppScope::class)
  abstract fun bindBluetoothStatusReceiver(
    bluetoothStatusReceiver: BluetoothStatusReceiver
  ): Scoped

  @Binds
  @IntoSet
  @ForScope(AppScope::class)
  abstract fun bindBluetoothLogger(
    bluetoothStreamLogger: BluetoothStreamLogger
  ): Scoped

  companion object {

    @Provides
    fun providesBluetoothManager(application: Application): BluetoothManager {
      // The cast is non-null, so if the system returns no Bluetooth service, this throws instead
      // of handing null to the graph.
      return application.getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
    }

    @Provides
    fun provideAdapter(
      bluetoothUtils: BluetoothUtils,
      bluetoothManager: BluetoothManager
    ): BluetoothAdapter {
      // Checking support before reading the adapter means that any injection of `BluetoothAdapter`
      // on an unsupported device fails here with an exception.
      if (!bluetoothUtils.supportsBluetooth()) {
        throw IllegalStateException("Bluetooth not supported on this device.")
      }
      return bluetoothManager.adapter
    }

    /**
     * Nullable because Android returns no LE scanner while Bluetooth is off.
     */
    @Provides
    fun provideBluetoothLeScanner(
      bluetoothAdapter: BluetoothAdapter
    ): BluetoothLeScanner? = bluetoothAdapter.bluetoothLeScanner
  }
}
