/*
 * Creates EstimatesApplet instances for Dagger from a PosContainer provider and an
 * EstimateToDeepLink provider. get resolves the deep link object right away but hands the
 * container over only as a Lazy, so the container is not requested from its provider when the
 * applet is created.
 */
package com.squareup.invoices.estimates;

import com.squareup.ui.main.PosContainer;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EstimatesApplet_Factory implements Factory<EstimatesApplet> {
  private final Provider<PosContainer> containerProvider;

  private final Provider<EstimateToDeepLink> estimateToDeepLinkProvider;

  public EstimatesApplet_Factory(Provider<PosContainer> containerProvider,
      Provider<EstimateToDeepLink> estimateToDeepLinkProvider) {
    this.containerProvider = containerProvider;
    this.estimateToDeepLinkProvider = estimateToDeepLinkProvider;
  }

  @Override
  public EstimatesApplet get() {
    // DoubleCheck.lazy asks containerProvider only on the first Lazy.get and caches that result;
    // each get builds a new Lazy, so the caching holds per applet.
    return newInstance(DoubleCheck.lazy(containerProvider), estimateToDeepLinkProvider.get());
  }

  public static EstimatesApplet_Factory create(Provider<PosContainer> containerProvider,
      Provider<EstimateToDeepLink> estimateToDeepLinkProvider) {
    return new EstimatesApplet_Factory(containerProvider, estimateToDeepLinkProvider);
  }

  public static EstimatesApplet newInstance(Lazy<PosContainer> container,
      EstimateToDeepLink estimateToDeepLink) {
    return new EstimatesApplet(container, estimateToDeepLink);
  }
}
