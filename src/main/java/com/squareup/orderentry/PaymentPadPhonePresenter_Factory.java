/*
 * Supplies PaymentPadPhonePresenter instances for Dagger from seven providers. get resolves every
 * provider and builds a new presenter on each call. create only wraps the providers, and
 * newInstance builds from values the caller already holds.
 */
package com.squareup.orderentry;

import com.squareup.orderentry.pages.LegacyOrderEntryPages;
import com.squareup.settings.server.Features;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentPadPhonePresenter_Factory implements Factory<PaymentPadPhonePresenter> {
  // Each of the seven providers maps to one constructor argument. The order here, in the
  // constructor, in get and in newInstance must match the presenter's constructor.
  private final Provider<OrderEntryViewPagerPresenter> pagerPresenterProvider;

  private final Provider<LegacyOrderEntryPages> orderEntryPagesProvider;

  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  private final Provider<OrderEntryScreenConfigurator> orderEntryScreenConfiguratorProvider;

  private final Provider<Features> featuresProvider;

  // Keeps the providers as given. A null one fails only later, when get calls it.
  public PaymentPadPhonePresenter_Factory(Provider<OrderEntryViewPagerPresenter> pagerPresenterProvider,
      Provider<LegacyOrderEntryPages> orderEntryPagesProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<Device> deviceProvider, Provider<TutorialCore> tutorialCoreProvider,
      Provider<OrderEntryScreenConfigurator> orderEntryScreenConfiguratorProvider,
      Provider<Features> featuresProvider) {
    this.pagerPresenterProvider = pagerPresenterProvider;
    this.orderEntryPagesProvider = orderEntryPagesProvider;
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.deviceProvider = deviceProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.orderEntryScreenConfiguratorProvider = orderEntryScreenConfiguratorProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public PaymentPadPhonePresenter get() {
    // Calls get on all seven providers each time, so an unscoped dependency yields a fresh object
    // for every presenter built.
    return new PaymentPadPhonePresenter(pagerPresenterProvider.get(), orderEntryPagesProvider.get(), orderEntryScreenStateProvider.get(), deviceProvider.get(), tutorialCoreProvider.get(), orderEntryScreenConfiguratorProvider.get(), featuresProvider.get());
  }

  // Only stores the providers; nothing is resolved until get is called.
  public static PaymentPadPhonePresenter_Factory create(Provider<OrderEntryViewPagerPresenter> pagerPresenterProvider,
      Provider<LegacyOrderEntryPages> orderEntryPagesProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<Device> deviceProvider, Provider<TutorialCore> tutorialCoreProvider,
      Provider<OrderEntryScreenConfigurator> orderEntryScreenConfiguratorProvider,
      Provider<Features> featuresProvider) {
    return new PaymentPadPhonePresenter_Factory(pagerPresenterProvider, orderEntryPagesProvider, orderEntryScreenStateProvider, deviceProvider, tutorialCoreProvider, orderEntryScreenConfiguratorProvider, featuresProvider);
  }

  // Skips the providers entirely, for callers whose arguments are already resolved.
  public static PaymentPadPhonePresenter newInstance(OrderEntryViewPagerPresenter pagerPresenter,
      LegacyOrderEntryPages orderEntryPages,
      LegacyOrderEntryScreenState orderEntryScreenState, Device device,
      TutorialCore tutorialCore,
      OrderEntryScreenConfigurator orderEntryScreenConfigurator, Features features) {
    return new PaymentPadPhonePresenter(pagerPresenter, orderEntryPages, orderEntryScreenState, device, tutorialCore, orderEntryScreenConfigurator, features);
  }
}
