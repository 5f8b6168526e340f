/*
 * Supplies RealPairingStarterWorkflow for injection from eight providers, among them a
 * PairingWorkflow and a MovieLauncher. The constructor and create only store the providers; get()
 * resolves all eight in field order and forwards them to newInstance, which builds a new
 * RealPairingStarterWorkflow each call. Cardreaders, BluetoothStatusStream and
 * CardreadersLifecycleListener are also inputs of PairingWorkflow_Factory, and whether both
 * workflows receive the same objects depends on how those providers are bound, not on this class.
 */
package com.squareup.cdx.blepairing;

import com.squareup.btscan.BluetoothStatusStream;
import com.squareup.cardreaders.Cardreaders;
import com.squareup.cardreaders.CardreadersLifecycleListener;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Unique;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealPairingStarterWorkflow_Factory implements Factory<RealPairingStarterWorkflow> {
  /**
   * Resolved on each get(), so the starter receives whatever PairingWorkflow this provider yields
   * at that moment rather than one fixed when the factory was built.
   */
  private final Provider<PairingWorkflow> pairingWorkflowProvider;

  private final Provider<Cardreaders> cardreadersProvider;

  private final Provider<Unique> uniqueProvider;

  private final Provider<BluetoothStatusStream> bluetoothStatusStreamProvider;

  private final Provider<CardreadersLifecycleListener> cardreadersLifecycleListenerProvider;

  /**
   * MovieLauncher also takes a BrowserLauncher of its own; the two are resolved through separate
   * providers here.
   */
  private final Provider<BrowserLauncher> browserLauncherProvider;

  private final Provider<MovieLauncher> movieLauncherProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  public RealPairingStarterWorkflow_Factory(
      Provider<PairingWorkflow> pairingWorkflowProvider,
      Provider<Cardreaders> cardreadersProvider, Provider<Unique> uniqueProvider,
      Provider<BluetoothStatusStream> bluetoothStatusStreamProvider,
      Provider<CardreadersLifecycleListener> cardreadersLifecycleListenerProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<MovieLauncher> movieLauncherProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    this.pairingWorkflowProvider = pairingWorkflowProvider;
    this.cardreadersProvider = cardreadersProvider;
    this.uniqueProvider = uniqueProvider;
    this.bluetoothStatusStreamProvider = bluetoothStatusStreamProvider;
    this.cardreadersLifecycleListenerProvider = cardreadersLifecycleListenerProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.movieLauncherProvider = movieLauncherProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
  }

  @Override
  public RealPairingStarterWorkflow get() {
    // Resolution order follows the fields, pairing workflow first and account status settings
    // last, so a provider that throws stops the remaining ones from being asked.
    return newInstance(pairingWorkflowProvider.get(), cardreadersProvider.get(), uniqueProvider.get(), bluetoothStatusStreamProvider.get(), cardreadersLifecycleListenerProvider.get(), browserLauncherProvider.get(), movieLauncherProvider.get(), accountStatusSettingsProvider.get());
  }

  public static RealPairingStarterWorkflow_Factory create(
      Provider<PairingWorkflow> pairingWorkflowProvider,
      Provider<Cardreaders> cardreadersProvider, Provider<Unique> uniqueProvider,
      Provider<BluetoothStatusStream> bluetoothStatusStreamProvider,
      Provider<CardreadersLifecycleListener> cardreadersLifecycleListenerProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<MovieLauncher> movieLauncherProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    return new RealPairingStarterWorkflow_Factory(pairingWorkflowProvider, cardreadersProvider, uniqueProvider, bluetoothStatusStreamProvider, cardreadersLifecycleListenerProvider, browserLauncherProvider, movieLauncherProvider, accountStatusSettingsProvider);
  }

  public static RealPairingStarterWorkflow newInstance(PairingWorkflow pairingWorkflow,
      Cardreaders cardreaders, Unique unique, BluetoothStatusStream bluetoothStatusStream,
      CardreadersLifecycleListener cardreadersLifecycleListener, BrowserLauncher browserLauncher,
      MovieLauncher movieLauncher, AccountStatusSettings accountStatusSettings) {
    // Positional arguments must line up with the RealPairingStarterWorkflow constructor; since all
    // eight types differ, a mismatch is a compile error.
    return new RealPairingStarterWorkflow(pairingWorkflow, cardreaders, unique, bluetoothStatusStream, cardreadersLifecycleListener, browserLauncher, movieLauncher, accountStatusSettings);
  }
}
