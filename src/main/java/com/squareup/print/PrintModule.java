/*
 * Connects the printer subsystem to Dagger. It adds listeners to per-scope sets of Mortar Scoped
 * objects, maps the printer settings interfaces to their real classes, and builds the printer
 * scouts, preferences, coroutine scope and socket provider that other printing code injects. Each
 * @Provides method is static and unscoped here, so each call builds a new object.
 */
package com.squareup.print;

import android.app.Application;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.analytics.Analytics;
import com.squareup.dagger.ActivityScope;
import com.squareup.dagger.ForScope;
import com.squareup.dagger.LoggedInScope;
import com.squareup.gson.SimpleGson;
import com.squareup.hardware.usb.UsbManager;
import com.squareup.printers.HardwarePrinter;
import com.squareup.printers.PrintersV2FlagProvider;
import com.squareup.settings.Preferences;
import com.squareup.settings.StringSetPreferenceAdapter;
import com.squareup.settings.server.Features;
import com.squareup.thread.Rpc;
import com.squareup.thread.executor.Executors;
import com.squareup.thread.executor.MainThread;
import com.squareup.usb.UsbPortMapper;
import com.squareup.util.SquareCollections;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Qualifier;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import mortar.Scoped;

@dagger.Module
public abstract class PrintModule {

  @ForScope(LoggedInScope.class)
  @Binds @IntoSet abstract Scoped provideBluetoothPrinterScoutShim(
      BluetoothPrinterScoutShim shim);

  /**
   * Bindings for the activity component: two listeners that join the activity-scoped Scoped set,
   * plus the settings interfaces mapped to their real classes.
   */
  @dagger.Module
  public abstract static class MainActivity {
    @ForScope(ActivityScope.class)
    @Binds
    @IntoSet
    abstract Scoped provideHardwarePrinterHudToasterListener(
        HardwarePrinterHudToaster toaster);

    @ForScope(ActivityScope.class)
    @Binds
    @IntoSet
    abstract Scoped provideHardwarePrinterRenameHandlerListener(
        HardwarePrinterRenameHandler renameHandler
    );

    @Binds abstract PrinterSettings bindPrinterSettings(RealPrinterSettings printerSettings);

    @Binds abstract OrderPrintSettings bindOrderPrintSettings(
        RealOrderPrintSettings orderPrintSettings);
  }

  @Provides
  static Preference<Map<String, HardwarePrinter.HardwareInfo>> provideCachedHardwareInfos(
      @SimpleGson Gson gson,
      RxSharedPreferences preferences) {
    // Stores a map from string keys to hardware info as Gson JSON under "hardware-info-cache", and
    // an absent value reads as an empty map. The anonymous TypeToken subclass keeps the full
    // generic type at runtime; without it Gson would turn the map values into generic maps instead
    // of HardwareInfo.
    return Preferences.getGsonGeneric(preferences, "hardware-info-cache", gson,
        Collections.emptyMap(),
        new TypeToken<Map<String, HardwarePrinter.HardwareInfo>>() {});
  }

  @Provides
  static StarMicronicsUsbScout provideStarMicronicsUsbScout(
      Application context,
      MainThread mainThread,
      UsbManager usbManager,
      Features features,
      UsbPortMapper usbPortMapper,
      StarMicronicsPrinter.Factory starMironicsPrinterFactory,
      Analytics analytics,
      PrintersV2FlagProvider printersV2FlagProvider) {
    // Each call builds a new scout with its own newly created stoppable named executor, so two
    // scouts from this method never share an executor. The other dependencies are passed through
    // in the constructor's order.
    return new StarMicronicsUsbScout(
        context,
        Executors.stoppableNamedThreadExecutor("Sq-STAR MICRONICS USB SCOUT", 10, true),
        mainThread,
        usbManager,
        features,
        usbPortMapper,
        starMironicsPrinterFactory,
        analytics,
        printersV2FlagProvider);
  }

  @Provides static StarMicronicsTcpScout provideStarMicronicsTcpScout(
      MainThread mainThread,
      Features features,
      StarMicronicsTcpHelper starMicronicsTcpHelper) {
    // Follows the same pattern as the USB scout, with its own executor instance separate from the
    // USB scout's. The TCP helper is handed to the scout as it is.
    return new StarMicronicsTcpScout(
        Executors.stoppableNamedThreadExecutor(
            "Sq-STAR MICRONICS TCP SCOUT", 10, true),
        mainThread,
        features,
        starMicronicsTcpHelper);
  }

  @Provides
  @PrinterThread
  static CoroutineScope providePrinterCoroutineScope(@Rpc CoroutineDispatcher dispatcher) {
    // No Job is passed, so kotlinx.coroutines adds one to the context. Each call returns a new
    // scope on the @Rpc dispatcher, and cancelling one such scope leaves the others alive.
    return CoroutineScopeKt.CoroutineScope(dispatcher);
  }

  @Provides static SocketProvider provideSocketProvider() {
    return new SocketProvider.RealSocketProvider();
  }

  /** The uuids of the printer stations set up on this device. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface StationUuids {
  }

  @Provides
  @StationUuids
  static Preference<Set<String>> provideStationUuids(
      RxSharedPreferences preferences,
      StringSetPreferenceAdapter adapter
  ) {
    // Reads and writes the station uuid set under "printer-station-uuids" through the adapter. A
    // key that was never set yields the empty-set default rather than null.
    return preferences.getObject("printer-station-uuids", Collections.emptySet(), adapter);
  }

  /**
   * A separate module that holds only the combined list of scouts.
   */
  @dagger.Module
  public abstract static class Scouts {
    @Provides static PrinterScoutsProvider providePrinterScoutsProvider(
        StarMicronicsTcpScout starMicronicsTcpScout,
        StarMicronicsUsbScout starMicronicsUsbScout,
        EpsonPrinterScouts epsonPrinterScouts) {
      // Starts with the two Star Micronics scouts and then adds every scout the Epson helper
      // returns. Because this is a set, a scout already present by equals is not added a second
      // time.
      final Set<PrinterScout> scouts =
          SquareCollections.asSet(new PrinterScout[] {starMicronicsTcpScout, starMicronicsUsbScout});
      scouts.addAll(epsonPrinterScouts.getScouts());
      // The lambda captures this one set, so every call to the returned provider hands back the
      // same set object built when this method ran.
      return () -> scouts;
    }
  }
}
