/*
 * Builds RealCardreaderConnectionFactory instances for Dagger from ten providers. The class holds
 * the providers, and get() resolves each one and hands the values to newInstance, which calls the
 * constructor with the same ten arguments in the same order. create wraps a set of providers in a
 * new factory, so the dependencies are looked up only when get() runs, not when the factory is
 * made.
 */
package com.squareup.cardreaders

import com.squareup.btscan.BluetoothStatusStream
import com.squareup.cardreader.RemoteCardreaderMessenger
import com.squareup.cardreaders.logging.CardreadersEventLogger
import com.squareup.nfcutils.NfcStateStream
import com.squareup.wavpool.swipe.HeadsetConnectionListener
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Each field is a Provider rather than a value so that resolution waits until get(). The order
 * here must match the order passed on to newInstance.
 */
class RealCardreaderConnectionFactory_Factory(
    private val stateMachineFactory: Provider<StateMachineFactory>,
    private val connectionListener: Provider<HeadsetConnectionListener>,
    private val audioBackendWorkflowFactory: Provider<AudioBackendWorkflowFactory>,
    private val bluetoothStatusStream: Provider<BluetoothStatusStream>,
    private val loggerFactory: Provider<StateLoggerFactory>,
    private val ecrBackendWorkflowFactory: Provider<EcrBackendWorkflowFactory>,
    private val nfcStateStream: Provider<NfcStateStream>,
    private val cardreadersEventLogger: Provider<CardreadersEventLogger>,
    private val remoteCardreaderMessenger: Provider<RemoteCardreaderMessenger>,
    private val remoteBackendFactory: Provider<RemoteBackendFactory>
) : Factory<RealCardreaderConnectionFactory> {
  /**
   * Every call resolves all ten providers afresh and builds a new RealCardreaderConnectionFactory.
   * Nothing is cached here, so whether dependencies are shared depends on what each provider
   * returns.
   */
  override fun get(): RealCardreaderConnectionFactory = newInstance(stateMachineFactory.get(),
      connectionListener.get(), audioBackendWorkflowFactory.get(), bluetoothStatusStream.get(),
      loggerFactory.get(), ecrBackendWorkflowFactory.get(), nfcStateStream.get(),
      cardreadersEventLogger.get(), remoteCardreaderMessenger.get(), remoteBackendFactory.get())

  companion object {
    // Only stores the providers; none of them is resolved until get() is called on the returned
    // factory.
    @JvmStatic
    fun create(
      stateMachineFactory: Provider<StateMachineFactory>,
      connectionListener: Provider<HeadsetConnectionListener>,
      audioBackendWorkflowFactory: Provider<AudioBackendWorkflowFactory>,
      bluetoothStatusStream: Provider<BluetoothStatusStream>,
      loggerFactory: Provider<StateLoggerFactory>,
      ecrBackendWorkflowFactory: Provider<EcrBackendWorkflowFactory>,
      nfcStateStream: Provider<NfcStateStream>,
      cardreadersEventLogger: Provider<CardreadersEventLogger>,
      remoteCardreaderMessenger: Provider<RemoteCardreaderMessenger>,
      remoteBackendFactory: Provider<RemoteBackendFactory>
    ): RealCardreaderConnectionFactory_Factory = RealCardreaderConnectionFactory_Factory(
        stateMachineFactory, connectionListener, audioBackendWorkflowFactory, bluetoothStatusStream,
        loggerFactory, ecrBackendWorkflowFactory, nfcStateStream, cardreadersEventLogger,
        remoteCardreaderMessenger, remoteBackendFactory)

    // Builds the connection factory from values that are already resolved, passing them by
    // position to the constructor.
    @JvmStatic
    fun newInstance(
      stateMachineFactory: StateMachineFactory,
      connectionListener: HeadsetConnectionListener,
      audioBackendWorkflowFactory: AudioBackendWorkflowFactory,
      bluetoothStatusStream: BluetoothStatusStream,
      loggerFactory: StateLoggerFactory,
      ecrBackendWorkflowFactory: EcrBackendWorkflowFactory,
      nfcStateStream: NfcStateStream,
      cardreadersEventLogger: CardreadersEventLogger,
      remoteCardreaderMessenger: RemoteCardreaderMessenger,
      remoteBackendFactory: RemoteBackendFactory
    ): RealCardreaderConnectionFactory = RealCardreaderConnectionFactory(stateMachineFactory,
        connectionListener, audioBackendWorkflowFactory, bluetoothStatusStream, loggerFactory,
        ecrBackendWorkflowFactory, nfcStateStream, cardreadersEventLogger,
        remoteCardreaderMessenger, remoteBackendFactory)
  }
}
