/*
 * Wires the app-scoped hardware card reader graph: Android headset connection listening, the saved
 * reader store, one native interface binding per reader feature or backend, and a factory that
 * builds a BLE state machine for each reader. Each native interface is answered by its matching
 * Passthrough class, built fresh at every injection because those methods carry no scope. The
 * state machine factory is one shared instance. Each create call looks up the Bluetooth device
 * from the reader's address and wraps it in a wireless connection. It then hands that connection
 * to Factory.create with the shared context, main thread, dispatchers, timings and BLE lock.
 */
package com.squareup.cdx.cardreaders

import android.app.Application
import android.bluetooth.BluetoothAdapter
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.blecoroutines.RealConnectable
import com.squareup.cardreader.WirelessConnection
import com.squareup.cardreader.ble.Factory
import com.squareup.cardreader.ble.StateMachineV2
import com.squareup.cardreader.ble.lock.BleLock
import com.squareup.cardreader.lcr.AudioBackendNativeInterface
import com.squareup.cardreader.lcr.AudioBackendNativePassthrough
import com.squareup.cardreader.lcr.BleBackendNativeInterface
import com.squareup.cardreader.lcr.BleBackendNativePassthrough
import com.squareup.cardreader.lcr.CardreaderNativeInterface
import com.squareup.cardreader.lcr.CardreaderNativePassthrough
import com.squareup.cardreader.lcr.CoredumpFeatureNativeInterface
import com.squareup.cardreader.lcr.CoredumpFeatureNativePassthrough
import com.squareup.cardreader.lcr.EcrFeatureNativeInterface
import com.squareup.cardreader.lcr.EcrFeatureNativePassthrough
import com.squareup.cardreader.lcr.EventlogFeatureNativeInterface
import com.squareup.cardreader.lcr.EventlogFeatureNativePassthrough
import com.squareup.cardreader.lcr.FirmwareUpdateFeatureNativeInterface
import com.squareup.cardreader.lcr.FirmwareUpdateFeatureNativePassthrough
import com.squareup.cardreader.lcr.LogNativeInterface
import com.squareup.cardreader.lcr.LogNativePassthrough
import com.squareup.cardreader.lcr.PaymentFeatureNativeInterface
import com.squareup.cardreader.lcr.PaymentFeatureNativePassthrough
import com.squareup.cardreader.lcr.PowerFeatureNativeInterface
import com.squareup.cardreader.lcr.PowerFeatureNativePassthrough
import com.squareup.cardreader.lcr.SecureSessionFeatureNativeInterface
import com.squareup.cardreader.lcr.SecureSessionFeatureNativePassthrough
import com.squareup.cardreader.lcr.SecureTouchFeatureNativeInterface
import com.squareup.cardreader.lcr.SecureTouchFeatureNativePassthrough
import com.squareup.cardreader.lcr.SystemFeatureNativeInterface
import com.squareup.cardreader.lcr.SystemFeatureNativePassthrough
import com.squareup.cardreader.lcr.TamperFeatureNativeInterface
import com.squareup.cardreader.lcr.TamperFeatureNativePassthrough
import com.squareup.cardreader.lcr.TimerNativeInterface
import com.squareup.cardreader.lcr.TimerNativePassthrough
import com.squareup.cardreader.lcr.UserInteractionFeatureNativeInterface
import com.squareup.cardreader.lcr.UserInteractionFeatureNativePassthrough
import com.squareup.cardreaders.CardreaderIdentifier
import com.squareup.cardreaders.CardreaderStore
import com.squareup.cardreaders.RealCardreaderStore
import com.squareup.cardreaders.StateMachineFactory
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.executor.MainThread
import com.squareup.tmn.TmnTimings
import com.squareup.wavpool.swipe.AndroidHeadsetConnectionListener
import com.squareup.wavpool.swipe.HeadsetConnectionListener
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers

@Module
@ContributesTo(AppScope::class)
abstract class RealHardwareCardreadersModule {

  /**
   * Code that asks for HeadsetConnectionListener receives the injectable
   * AndroidHeadsetConnectionListener directly, with no wrapper added by Binds.
   */
  @Binds abstract fun provideHeadsetConnectionListener(
    listener: AndroidHeadsetConnectionListener
  ): HeadsetConnectionListener

  /**
   * Requests for CardreaderStore resolve to RealCardreaderStore, whose lifetime follows whatever
   * scope RealCardreaderStore itself declares.
   */
  @Binds abstract fun provideSavedCardreaders(
    savedCardreaders: RealCardreaderStore
  ): CardreaderStore

  /**
   * Binds methods must be abstract, so the concrete Provides methods live in the companion object.
   */
  companion object {

    /**
     * None of these providers is scoped, so Dagger runs the method and builds a new Passthrough at
     * every injection point. A native interface with no line here cannot be injected.
     */
    @Provides fun cardreaderNative(): CardreaderNativeInterface = CardreaderNativePassthrough()
    @Provides fun systemFeatureNative(): SystemFeatureNativeInterface = SystemFeatureNativePassthrough()
    @Provides fun tamperFeatureNative(): TamperFeatureNativeInterface = TamperFeatureNativePassthrough()
    @Provides fun logNative(): LogNativeInterface = LogNativePassthrough()
    @Provides fun firmwareUpdateFeatureNative(): FirmwareUpdateFeatureNativeInterface = FirmwareUpdateFeatureNativePassthrough()
    @Provides fun coredumpFeatureNative(): CoredumpFeatureNativeInterface = CoredumpFeatureNativePassthrough()
    @Provides fun powerFeatureNative(): PowerFeatureNativeInterface = PowerFeatureNativePassthrough()
    @Provides fun eventlogFeatureNative(): EventlogFeatureNativeInterface = EventlogFeatureNativePassthrough()
    @Provides fun paymentFeatureNative(): PaymentFeatureNativeInterface = PaymentFeatureNativePassthrough()
    @Provides fun secureSessionFeatureNative(): SecureSessionFeatureNativeInterface = SecureSessionFeatureNativePassthrough()
    @Provides fun secureTouchFeatureNativeInterface(): SecureTouchFeatureNativeInterface = SecureTouchFeatureNativePassthrough()
    @Provides fun userInteractionnFeatureNative(): UserInteractionFeatureNativeInterface = UserInteractionFeatureNativePassthrough()
    @Provides fun bleBackendNative(): BleBackendNativeInterface = BleBackendNativePassthrough()
    @Provides fun audioBackendNative(): AudioBackendNativeInterface = AudioBackendNativePassthrough()
    @Provides fun timerNative(): TimerNativeInterface = TimerNativePassthrough()
    @Provides fun ecrFeatureNative(): EcrFeatureNativeInterface = EcrFeatureNativePassthrough()

    /**
     * Scoped to AppScope, so every create call goes through one factory that holds the same
     * context, main thread, timings and BLE lock.
     */
    @SingleIn(AppScope::class)
    @Provides fun provideStateMachineFactory(
      context: Application,
      bluetoothAdapter: Provider<BluetoothAdapter>,
      tmnTimings: TmnTimings,
      mainThread: MainThread,
      bleLock: BleLock
    ): StateMachineFactory {
      return object : StateMachineFactory {
        /**
         * Builds a new state machine on every call and caches nothing per address, so two calls
         * with the same identifier yield two separate machines.
         */
        override fun create(
          cardreaderIdentifier: CardreaderIdentifier.BleCardreaderIdentifier,
          autoConnect: Boolean
        ): StateMachineV2 {
          // The adapter comes through a Provider, so it is fetched at each create call rather than
          // when the factory is built. getRemoteDevice throws IllegalArgumentException for an
          // address that is not a valid Bluetooth hardware address.
          val device = bluetoothAdapter.get().getRemoteDevice(cardreaderIdentifier.address)
          val wirelessConnection = WirelessConnection.Factory.forBluetoothDevice(device)
          // Dispatchers.Main goes both to Factory.create and to RealConnectable, and
          // Dispatchers.Unconfined is the second dispatcher. The address and autoConnect pass
          // through unchanged from the caller.
          return Factory.create(
              context,
              cardreaderIdentifier.address,
              autoConnect,
              mainThread,
              Dispatchers.Main,
              Dispatchers.Unconfined,
              connectable = RealConnectable(Dispatchers.Main, wirelessConnection, tmnTimings),
              bleLock = bleLock
          )
        }
      }
    }
  }
}
