/*
 * Fills the five @Inject fields of EditItemEditDetailsView from providers. injectMembers calls get
 * on each provider once per call and assigns the results in a fixed order through the static
 * inject methods. Each static method sets one field and can be called on its own; the fields it
 * writes are package-private, so this class must share the view's package. create builds the same
 * injector as the constructor.
 */
package com.squareup.ui.items;

import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.settings.server.Features;
import com.squareup.util.Res;
import com.squareup.util.ToastFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditItemEditDetailsView_MembersInjector implements MembersInjector<EditItemEditDetailsView> {
  private final Provider<EditItemMainPresenter> presenterProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  private final Provider<Res> resProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<CatalogIntegrationController> catalogIntegrationControllerProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public EditItemEditDetailsView_MembersInjector(
      Provider<EditItemMainPresenter> presenterProvider, Provider<ToastFactory> toastFactoryProvider,
      Provider<Res> resProvider, Provider<Features> featuresProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider) {
    this.presenterProvider = presenterProvider;
    this.toastFactoryProvider = toastFactoryProvider;
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
    this.catalogIntegrationControllerProvider = catalogIntegrationControllerProvider;
  }

  public static MembersInjector<EditItemEditDetailsView> create(
      Provider<EditItemMainPresenter> presenterProvider, Provider<ToastFactory> toastFactoryProvider,
      Provider<Res> resProvider, Provider<Features> featuresProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider) {
    return new EditItemEditDetailsView_MembersInjector(
        presenterProvider, toastFactoryProvider, resProvider, featuresProvider, catalogIntegrationControllerProvider);
  }

  @Override
  public void injectMembers(EditItemEditDetailsView instance) {
    // Each provider is resolved at injection time, and its result is assigned without a null
    // check.
    injectPresenter(instance, presenterProvider.get());
    injectToastFactory(instance, toastFactoryProvider.get());
    injectRes(instance, resProvider.get());
    injectFeatures(instance, featuresProvider.get());
    injectCatalogIntegrationController(instance, catalogIntegrationControllerProvider.get());
  }

  /**
   * Each static setter overwrites the field, so calling it again replaces the earlier value.
   */
  public static void injectPresenter(EditItemEditDetailsView instance, EditItemMainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectToastFactory(EditItemEditDetailsView instance, ToastFactory toastFactory) {
    instance.toastFactory = toastFactory;
  }

  public static void injectRes(EditItemEditDetailsView instance, Res res) {
    instance.res = res;
  }

  public static void injectFeatures(EditItemEditDetailsView instance, Features features) {
    instance.features = features;
  }

  public static void injectCatalogIntegrationController(EditItemEditDetailsView instance,
      CatalogIntegrationController catalogIntegrationController) {
    instance.catalogIntegrationController = catalogIntegrationController;
  }
}
