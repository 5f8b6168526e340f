/*
 * Factory for the Resources section. It holds a provider for catalog visibility and resolves it on
 * each get() call. newInstance then builds a new Resources, and create returns a new factory
 * wrapping the provider.
 */
package com.squareup.ui.items;

import com.squareup.catalogvisibility.CatalogVisibility;
import com.squareup.ui.items.ItemsAppletSection.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemsAppletSection_Resources_Factory implements Factory<Resources> {
  private final Provider<CatalogVisibility> catalogVisibilityProvider;

  public ItemsAppletSection_Resources_Factory(
      Provider<CatalogVisibility> catalogVisibilityProvider) {
    this.catalogVisibilityProvider = catalogVisibilityProvider;
  }

  @Override public Resources get() {
    // The CatalogVisibility resolved here is captured by the section's visibility check and
    // consulted each time that check runs.
    return newInstance(catalogVisibilityProvider.get());
  }

  public static ItemsAppletSection_Resources_Factory create(
      Provider<CatalogVisibility> catalogVisibilityProvider) {
    return new ItemsAppletSection_Resources_Factory(catalogVisibilityProvider);
  }

  public static Resources newInstance(CatalogVisibility catalogVisibility) {
    return new Resources(catalogVisibility);
  }
}
