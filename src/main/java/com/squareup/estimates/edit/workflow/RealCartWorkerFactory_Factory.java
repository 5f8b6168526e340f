/*
 * Supplies RealCartWorkerFactory objects for injection by resolving a working order editor,
 * account status settings, resources, feature flags and a catalog category factory from their
 * providers. get() pulls one value from each provider at call time and passes them through
 * newInstance, so every call yields a new RealCartWorkerFactory. Callers that already hold the
 * five dependencies can call newInstance by itself.
 */
package com.squareup.estimates.edit.workflow;

import com.squareup.invoices.order.WorkingOrderEditor;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RealCartWorkerFactory_Factory implements Factory<RealCartWorkerFactory> {
  /**
   * The order editor is fetched anew on each get(); whether successive results share one editor
   * depends entirely on what this provider returns.
   */
  private final Provider<WorkingOrderEditor> orderEditorProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Res> resProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<CatalogModelCategoryFactory> categoryFactoryProvider;

  public RealCartWorkerFactory_Factory(
      Provider<WorkingOrderEditor> orderEditorProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<Res> resProvider,
      Provider<Features> featuresProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    this.orderEditorProvider = orderEditorProvider;
    this.settingsProvider = settingsProvider;
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
    this.categoryFactoryProvider = categoryFactoryProvider;
  }

  @Override
  public RealCartWorkerFactory get() {
    // Arguments are resolved left to right, so the order editor is fetched first and the category
    // factory last; an exception from any provider leaves nothing constructed.
    return newInstance(orderEditorProvider.get(), settingsProvider.get(), resProvider.get(), featuresProvider.get(), categoryFactoryProvider.get());
  }

  public static RealCartWorkerFactory_Factory create(
      Provider<WorkingOrderEditor> orderEditorProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<Res> resProvider,
      Provider<Features> featuresProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    return new RealCartWorkerFactory_Factory(orderEditorProvider, settingsProvider, resProvider, featuresProvider, categoryFactoryProvider);
  }

  public static RealCartWorkerFactory newInstance(WorkingOrderEditor orderEditor,
      AccountStatusSettings settings, Res res, Features features,
      CatalogModelCategoryFactory categoryFactory) {
    return new RealCartWorkerFactory(orderEditor, settings, res, features, categoryFactory);
  }
}
