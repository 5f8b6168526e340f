/*
 * Builds the edit-modifier-set Presenter for dependency injection. It holds one Provider per
 * Presenter constructor argument. On each get() it pulls a value from every Provider and passes
 * them to newInstance in the constructor's order. create() and the constructor only store the
 * providers, so nothing is fetched until get() runs. Each get() call builds a new Presenter; this
 * class does not apply the Presenter's scope.
 */
package com.squareup.ui.items;

import com.squareup.analytics.Analytics;
import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher;
import com.squareup.cogs.Cogs;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.Optional;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class EditModifierSetMainScreen_Presenter_Factory
    implements Factory<EditModifierSetMainScreen.Presenter> {
  private final Provider<Cogs> cogsProvider;

  private final Provider<EditModifierSetScopeRunner> scopeRunnerProvider;

  private final Provider<ModifierSetEditState> dataProvider;

  private final Provider<Res> resProvider;

  /**
   * Supplies the edit-state stream whose present values let the Presenter hide its spinner.
   */
  private final Provider<Observable<Optional<ModifierSetEditState>>>
      modifierSetEditStateObservableProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<PriceLocaleHelper> priceLocaleHelperProvider;

  private final Provider<LibraryDeleter> libraryDeleterProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  /**
   * Its value goes only to the Presenter's base-class constructor.
   */
  private final Provider<CatalogAppliedLocationCountFetcher>
      appliedLocationCountFetcherProvider;

  private final Provider<Flow> flowProvider;

  public EditModifierSetMainScreen_Presenter_Factory(Provider<Cogs> cogsProvider,
      Provider<EditModifierSetScopeRunner> scopeRunnerProvider,
      Provider<ModifierSetEditState> dataProvider,
      Provider<Res> resProvider,
      Provider<Observable<Optional<ModifierSetEditState>>> modifierSetEditStateObservableProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<LibraryDeleter> libraryDeleterProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider,
      Provider<Flow> flowProvider) {  
    this.cogsProvider = cogsProvider;
    this.scopeRunnerProvider = scopeRunnerProvider;
    this.dataProvider = dataProvider;
    this.resProvider = resProvider;
    this.modifierSetEditStateObservableProvider = modifierSetEditStateObservableProvider;
    this.analyticsProvider = analyticsProvider;
    this.priceLocaleHelperProvider = priceLocaleHelperProvider;
    this.libraryDeleterProvider = libraryDeleterProvider;
    this.settingsProvider = settingsProvider;
    this.appliedLocationCountFetcherProvider = appliedLocationCountFetcherProvider;
    this.flowProvider = flowProvider;
  }

  /**
   * Each call fetches every dependency again from its Provider, in the Presenter constructor's
   * argument order; changing that constructor's parameters means changing this call, create() and
   * newInstance to match.
   */
  @Override
  public EditModifierSetMainScreen.Presenter get() {  
    return newInstance(cogsProvider.get(), scopeRunnerProvider.get(), dataProvider.get(), resProvider.get(), modifierSetEditStateObservableProvider.get(), analyticsProvider.get(), priceLocaleHelperProvider.get(), libraryDeleterProvider.get(), settingsProvider.get(), appliedLocationCountFetcherProvider.get(), flowProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; it does the same as the constructor.
   */
  public static EditModifierSetMainScreen_Presenter_Factory create(
      Provider<Cogs> cogsProvider,
      Provider<EditModifierSetScopeRunner> scopeRunnerProvider,
      Provider<ModifierSetEditState> dataProvider,
      Provider<Res> resProvider,
      Provider<Observable<Optional<ModifierSetEditState>>> modifierSetEditStateObservableProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<LibraryDeleter> libraryDeleterProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider,
      Provider<Flow> flowProvider) {  
    return new EditModifierSetMainScreen_Presenter_Factory(cogsProvider, scopeRunnerProvider, dataProvider, resProvider, modifierSetEditStateObservableProvider, analyticsProvider, priceLocaleHelperProvider, libraryDeleterProvider, settingsProvider, appliedLocationCountFetcherProvider, flowProvider);
  }

  /**
   * Builds a Presenter from values that are already resolved, with no Provider lookup; get() goes
   * through here.
   */
  public static EditModifierSetMainScreen.Presenter newInstance(Cogs cogs,
      EditModifierSetScopeRunner scopeRunner,
      ModifierSetEditState data, Res res,
      Observable<Optional<ModifierSetEditState>> modifierSetEditStateObservable, Analytics analytics,
      PriceLocaleHelper priceLocaleHelper,
      LibraryDeleter libraryDeleter,
      AccountStatusSettings settings,
      CatalogAppliedLocationCountFetcher appliedLocationCountFetcher, Flow flow) {  
    return new EditModifierSetMainScreen.Presenter(cogs, scopeRunner, data, res, modifierSetEditStateObservable, analytics, priceLocaleHelper, libraryDeleter, settings, appliedLocationCountFetcher, flow);
  }
}
