/*
 * Assembles EditEstimateScreen1DataFactory for Dagger from seven dependencies: features,
 * resources, a header data factory, a bottom button text factory, shared internal section data, a
 * locale and a banner factory. The constructor and create only store the providers; get resolves
 * all seven in field order and passes them positionally to newInstance, which holds this file's
 * only call to the EditEstimateScreen1DataFactory constructor. Because the arguments are
 * positional, the order in get, create and newInstance must stay aligned with that constructor.
 */
package com.squareup.estimates.edit.workflow;

import com.squareup.estimates.edit.EditEstimateBottomButtonTextFactory;
import com.squareup.estimates.edit.EditEstimateHeaderData;
import com.squareup.settings.server.Features;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class EditEstimateScreen1DataFactory_Factory implements Factory<EditEstimateScreen1DataFactory> {
  private final Provider<Features> featuresProvider;

  private final Provider<Res> resProvider;

  private final Provider<EditEstimateHeaderData.Factory> headerDataFactoryProvider;

  private final Provider<EditEstimateBottomButtonTextFactory> bottomButtonTextFactoryProvider;

  /**
   * Shared section data comes through a Provider like the other dependencies, so it is fetched at
   * each get rather than captured once.
   */
  private final Provider<EstimateSharedInternalSectionData> sharedSectionDataProvider;

  /**
   * The Locale is an injected value like the rest, so the built factory receives whichever Locale
   * binding the graph offers.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<EditEstimateBannerFactory> bannerFactoryProvider;

  public EditEstimateScreen1DataFactory_Factory(Provider<Features> featuresProvider,
      Provider<Res> resProvider, Provider<EditEstimateHeaderData.Factory> headerDataFactoryProvider,
      Provider<EditEstimateBottomButtonTextFactory> bottomButtonTextFactoryProvider,
      Provider<EstimateSharedInternalSectionData> sharedSectionDataProvider,
      Provider<Locale> localeProvider,
      Provider<EditEstimateBannerFactory> bannerFactoryProvider) {
    this.featuresProvider = featuresProvider;
    this.resProvider = resProvider;
    this.headerDataFactoryProvider = headerDataFactoryProvider;
    this.bottomButtonTextFactoryProvider = bottomButtonTextFactoryProvider;
    this.sharedSectionDataProvider = sharedSectionDataProvider;
    this.localeProvider = localeProvider;
    this.bannerFactoryProvider = bannerFactoryProvider;
  }

  @Override
  public EditEstimateScreen1DataFactory get() {
    // All seven providers are resolved before the constructor runs; if any provider throws, no
    // instance is built.
    return newInstance(featuresProvider.get(), resProvider.get(), headerDataFactoryProvider.get(), bottomButtonTextFactoryProvider.get(), sharedSectionDataProvider.get(), localeProvider.get(), bannerFactoryProvider.get());
  }

  public static EditEstimateScreen1DataFactory_Factory create(
      Provider<Features> featuresProvider, Provider<Res> resProvider,
      Provider<EditEstimateHeaderData.Factory> headerDataFactoryProvider,
      Provider<EditEstimateBottomButtonTextFactory> bottomButtonTextFactoryProvider,
      Provider<EstimateSharedInternalSectionData> sharedSectionDataProvider,
      Provider<Locale> localeProvider,
      Provider<EditEstimateBannerFactory> bannerFactoryProvider) {
    return new EditEstimateScreen1DataFactory_Factory(featuresProvider, resProvider, headerDataFactoryProvider, bottomButtonTextFactoryProvider, sharedSectionDataProvider, localeProvider, bannerFactoryProvider);
  }

  /**
   * Lets callers that already hold concrete dependencies build the data factory directly, with no
   * providers involved.
   */
  public static EditEstimateScreen1DataFactory newInstance(Features features, Res res,
      EditEstimateHeaderData.Factory headerDataFactory,
      EditEstimateBottomButtonTextFactory bottomButtonTextFactory,
      EstimateSharedInternalSectionData sharedSectionData, Locale locale,
      EditEstimateBannerFactory bannerFactory) {
    return new EditEstimateScreen1DataFactory(features, res, headerDataFactory, bottomButtonTextFactory, sharedSectionData, locale, bannerFactory);
  }
}
