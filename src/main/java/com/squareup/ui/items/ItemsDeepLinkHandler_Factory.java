/*
 * Dagger factory for ItemsDeepLinkHandler. It stores a provider for the items applet and resolves
 * it on each get() call, passing the applet to newInstance, which builds a new handler. create
 * returns a new factory wrapping the provider, and newInstance can be called directly with an
 * applet that is already available.
 */
package com.squareup.ui.items;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemsDeepLinkHandler_Factory implements Factory<ItemsDeepLinkHandler> {
  private final Provider<ItemsApplet> itemsAppletProvider;

  public ItemsDeepLinkHandler_Factory(Provider<ItemsApplet> itemsAppletProvider) {
    this.itemsAppletProvider = itemsAppletProvider;
  }

  @Override public ItemsDeepLinkHandler get() {
    return newInstance(itemsAppletProvider.get());
  }

  public static ItemsDeepLinkHandler_Factory create(Provider<ItemsApplet> itemsAppletProvider) {
    return new ItemsDeepLinkHandler_Factory(itemsAppletProvider);
  }

  public static ItemsDeepLinkHandler newInstance(ItemsApplet itemsApplet) {
    return new ItemsDeepLinkHandler(itemsApplet);
  }
}
