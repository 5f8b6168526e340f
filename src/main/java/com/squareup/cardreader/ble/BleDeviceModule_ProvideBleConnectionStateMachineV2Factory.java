/*
 * Builds the BLE connection state machine, StateMachineV2, by delegating to the BleDeviceModule
 * instance. Its inputs are the application, the main thread, two coroutine dispatchers, the timing
 * helper and the BLE lock. Each get() resolves all six providers and calls the module again, and
 * the result is null-checked.
 */
package com.squareup.cardreader.ble;

import android.app.Application;

import com.squareup.cardreader.ble.lock.BleLock;
import com.squareup.thread.executor.MainThread;
import com.squareup.tmn.TmnTimings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BleDeviceModule_ProvideBleConnectionStateMachineV2Factory implements Factory<StateMachineV2> {
  private final BleDeviceModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * The main and BLE dispatchers share the type CoroutineDispatcher, so the compiler cannot catch
   * them being swapped. Every constructor, create and provide call here keeps the main dispatcher
   * before the BLE one.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * Passed as the module's bleDispatcher argument, kept separate from the main dispatcher.
   */
  private final Provider<CoroutineDispatcher> bleDispatcherProvider;

  private final Provider<TmnTimings> tmnTimingsProvider;

  /**
   * Resolved and handed to the module; this factory does nothing else with the lock.
   */
  private final Provider<BleLock> bleLockProvider;

  public BleDeviceModule_ProvideBleConnectionStateMachineV2Factory(BleDeviceModule module,
      Provider<Application> applicationProvider, Provider<MainThread> mainThreadProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> bleDispatcherProvider,
      Provider<TmnTimings> tmnTimingsProvider, Provider<BleLock> bleLockProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.bleDispatcherProvider = bleDispatcherProvider;
    this.tmnTimingsProvider = tmnTimingsProvider;
    this.bleLockProvider = bleLockProvider;
  }

  @Override
  public StateMachineV2 get() {
    // Argument order follows provideBleConnectionStateMachineV2: main dispatcher fourth, BLE
    // dispatcher fifth.
    return provideBleConnectionStateMachineV2(module, applicationProvider.get(), mainThreadProvider.get(), mainDispatcherProvider.get(), bleDispatcherProvider.get(), tmnTimingsProvider.get(), bleLockProvider.get());
  }

  public static BleDeviceModule_ProvideBleConnectionStateMachineV2Factory create(
      BleDeviceModule module, Provider<Application> applicationProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> bleDispatcherProvider,
      Provider<TmnTimings> tmnTimingsProvider, Provider<BleLock> bleLockProvider) {
    return new BleDeviceModule_ProvideBleConnectionStateMachineV2Factory(module, applicationProvider, mainThreadProvider, mainDispatcherProvider, bleDispatcherProvider, tmnTimingsProvider, bleLockProvider);
  }

  public static StateMachineV2 provideBleConnectionStateMachineV2(BleDeviceModule instance,
      Application application, MainThread mainThread, CoroutineDispatcher mainDispatcher,
      CoroutineDispatcher bleDispatcher, TmnTimings tmnTimings, BleLock bleLock) {
    // Throws NullPointerException if the module returns no state machine.
    return Preconditions.checkNotNullFromProvides(instance.provideBleConnectionStateMachineV2(application, mainThread, mainDispatcher, bleDispatcher, tmnTimings, bleLock));
  }
}
