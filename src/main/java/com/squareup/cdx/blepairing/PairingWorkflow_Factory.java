/*
 * Supplies PairingWorkflow for injection from five providers: card readers, card reader messages,
 * a computation Scheduler, a Bluetooth status stream and a card readers lifecycle listener. The
 * constructor only stores the providers; get() resolves all five in field order and passes them to
 * newInstance, which builds a new PairingWorkflow each call. newInstance can also be called
 * directly with ready-made dependencies, skipping providers.
 */
package com.squareup.cdx.blepairing;

import com.squareup.btscan.BluetoothStatusStream;
import com.squareup.cardreaders.Cardreaders;
import com.squareup.cardreaders.CardreadersLifecycleListener;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PairingWorkflow_Factory implements Factory<PairingWorkflow> {
  private final Provider<Cardreaders> cardreadersProvider;

  private final Provider<CardReaderMessages> cardReaderMessagesProvider;

  /**
   * Typed only as Scheduler, so which scheduler arrives is decided by whatever binding supplies
   * this provider; the factory does not check it.
   */
  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<BluetoothStatusStream> bluetoothStatusStreamProvider;

  private final Provider<CardreadersLifecycleListener> cardreadersLifecycleListenerProvider;

  public PairingWorkflow_Factory(
      Provider<Cardreaders> cardreadersProvider,
      Provider<CardReaderMessages> cardReaderMessagesProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<BluetoothStatusStream> bluetoothStatusStreamProvider,
      Provider<CardreadersLifecycleListener> cardreadersLifecycleListenerProvider) {
    this.cardreadersProvider = cardreadersProvider;
    this.cardReaderMessagesProvider = cardReaderMessagesProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.bluetoothStatusStreamProvider = bluetoothStatusStreamProvider;
    this.cardreadersLifecycleListenerProvider = cardreadersLifecycleListenerProvider;
  }

  @Override
  public PairingWorkflow get() {
    // Each provider's get() runs here on every request, so any object a provider creates fresh per
    // call is created again for each PairingWorkflow.
    return newInstance(cardreadersProvider.get(), cardReaderMessagesProvider.get(), computationSchedulerProvider.get(), bluetoothStatusStreamProvider.get(), cardreadersLifecycleListenerProvider.get());
  }

  public static PairingWorkflow_Factory create(
      Provider<Cardreaders> cardreadersProvider,
      Provider<CardReaderMessages> cardReaderMessagesProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<BluetoothStatusStream> bluetoothStatusStreamProvider,
      Provider<CardreadersLifecycleListener> cardreadersLifecycleListenerProvider) {
    return new PairingWorkflow_Factory(cardreadersProvider, cardReaderMessagesProvider, computationSchedulerProvider, bluetoothStatusStreamProvider, cardreadersLifecycleListenerProvider);
  }

  public static PairingWorkflow newInstance(
      Cardreaders cardreaders,
      CardReaderMessages cardReaderMessages,
      Scheduler computationScheduler,
      BluetoothStatusStream bluetoothStatusStream,
      CardreadersLifecycleListener cardreadersLifecycleListener) {
    // Argument order must match the PairingWorkflow constructor; all five types differ, so a
    // reordering fails to compile.
    return new PairingWorkflow(cardreaders, cardReaderMessages, computationScheduler, bluetoothStatusStream, cardreadersLifecycleListener);
  }
}
