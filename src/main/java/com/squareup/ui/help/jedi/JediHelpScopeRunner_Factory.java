/*
 * Dagger factory that builds a JediHelpScopeRunner from nine injected providers. The constructor
 * only stores the providers; get() resolves each one when it is called and passes the values to
 * newInstance, so every get() constructs a new runner from whatever the providers return at that
 * moment. create() is a static form of the constructor, and newInstance builds a runner directly
 * from values that are already resolved. The argument order in all of these must match the
 * JediHelpScopeRunner constructor, because several neighbouring parameters would still compile if
 * swapped.
 */
package com.squareup.ui.help.jedi;

import android.content.res.Resources;
import android.telephony.TelephonyManager;

import com.squareup.jedi.JediHelpSettings;
import com.squareup.server.help.JediService;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.main.DeepLinks;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class JediHelpScopeRunner_Factory implements Factory<JediHelpScopeRunner> {
  private final Provider<JediService> jediServiceProvider;

  private final Provider<DeepLinks> deepLinksProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  private final Provider<Res> resProvider;

  private final Provider<JediHelpSettings> jediHelpSettingsProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Resolved in get(), so a runner receives the locale the provider gives at the moment that
   * runner is built.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<TelephonyManager> telephonyManagerProvider;

  public JediHelpScopeRunner_Factory(Provider<JediService> jediServiceProvider,
      Provider<DeepLinks> deepLinksProvider,
      Provider<BrowserLauncher> browserLauncherProvider, Provider<Res> resProvider,
      Provider<JediHelpSettings> jediHelpSettingsProvider, Provider<Resources> resourcesProvider,
      Provider<Locale> localeProvider, Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<TelephonyManager> telephonyManagerProvider) {
    this.jediServiceProvider = jediServiceProvider;
    this.deepLinksProvider = deepLinksProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.resProvider = resProvider;
    this.jediHelpSettingsProvider = jediHelpSettingsProvider;
    this.resourcesProvider = resourcesProvider;
    this.localeProvider = localeProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
  }

  /**
   * Provider lookups happen here rather than in the constructor, in the same order as the runner's
   * constructor parameters.
   */
  @Override
  public JediHelpScopeRunner get() {
    return newInstance(jediServiceProvider.get(), deepLinksProvider.get(),
        browserLauncherProvider.get(), resProvider.get(),
        jediHelpSettingsProvider.get(), resourcesProvider.get(),
        localeProvider.get(), accountStatusSettingsProvider.get(),
        telephonyManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor; takes the providers in the same order.
   */
  public static JediHelpScopeRunner_Factory create(Provider<JediService> jediServiceProvider,
      Provider<DeepLinks> deepLinksProvider,
      Provider<BrowserLauncher> browserLauncherProvider, Provider<Res> resProvider,
      Provider<JediHelpSettings> jediHelpSettingsProvider, Provider<Resources> resourcesProvider,
      Provider<Locale> localeProvider, Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<TelephonyManager> telephonyManagerProvider) {
    return new JediHelpScopeRunner_Factory(jediServiceProvider, deepLinksProvider,
        browserLauncherProvider, resProvider, jediHelpSettingsProvider, resourcesProvider,
        localeProvider,  accountStatusSettingsProvider, telephonyManagerProvider);
  }

  /**
   * Builds a runner from resolved values without going through any provider.
   */
  public static JediHelpScopeRunner newInstance(JediService jediService, DeepLinks deepLinks,
      BrowserLauncher browserLauncher, Res res, JediHelpSettings jediHelpSettings,
      Resources resources, Locale locale, AccountStatusSettings accountStatusSettings,
      TelephonyManager telephonyManager) {
    return new JediHelpScopeRunner(jediService, deepLinks, browserLauncher, res,
        jediHelpSettings, resources, locale, accountStatusSettings, telephonyManager);
  }
}
