/*
 * Creates EstimatesDeepLinkHandler instances for Dagger by asking its two providers for an
 * EstimatesApplet and an EstimateToDeepLink and passing both to the handler's constructor through
 * newInstance; create only wraps the providers.
 */
package com.squareup.invoices.estimates;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class EstimatesDeepLinkHandler_Factory implements Factory<EstimatesDeepLinkHandler> {
  private final Provider<EstimatesApplet> estimatesAppletProvider;

  private final Provider<EstimateToDeepLink> estimateToDeepLinkProvider;

  public EstimatesDeepLinkHandler_Factory(Provider<EstimatesApplet> estimatesAppletProvider,
      Provider<EstimateToDeepLink> estimateToDeepLinkProvider) {
    this.estimatesAppletProvider = estimatesAppletProvider;
    this.estimateToDeepLinkProvider = estimateToDeepLinkProvider;
  }

  @Override
  public EstimatesDeepLinkHandler get() {
    // Both providers are asked on every call, the applet provider first, and each call builds a
    // new handler; whether handlers share one applet depends on the applet binding.
    return newInstance(estimatesAppletProvider.get(), estimateToDeepLinkProvider.get());
  }

  public static EstimatesDeepLinkHandler_Factory create(
      Provider<EstimatesApplet> estimatesAppletProvider,
      Provider<EstimateToDeepLink> estimateToDeepLinkProvider) {
    return new EstimatesDeepLinkHandler_Factory(estimatesAppletProvider, estimateToDeepLinkProvider);
  }

  public static EstimatesDeepLinkHandler newInstance(EstimatesApplet estimatesApplet,
      EstimateToDeepLink estimateToDeepLink) {
    return new EstimatesDeepLinkHandler(estimatesApplet, estimateToDeepLink);
  }
}
