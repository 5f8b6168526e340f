/*
 * Supplies IposInvoicesNavigationBarApplet instances to Dagger and gives each one its
 * InvoicesApplet as a lazy handle rather than a resolved object, so the applet is looked up only
 * when that handle is first read.
 */
package com.squareup.invoices.ui.navbarapplet;

import com.squareup.invoicesappletapi.InvoicesApplet;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class IposInvoicesNavigationBarApplet_Factory implements Factory<IposInvoicesNavigationBarApplet> {
  private final Provider<InvoicesApplet> appletProvider;

  public IposInvoicesNavigationBarApplet_Factory(Provider<InvoicesApplet> appletProvider) {
    this.appletProvider = appletProvider;
  }

  @Override
  public IposInvoicesNavigationBarApplet get() {
    // DoubleCheck.lazy wraps the provider so the first Lazy.get() fetches the applet and later
    // reads reuse it; every call here makes a fresh wrapper.
    return newInstance(DoubleCheck.lazy(appletProvider));
  }

  public static IposInvoicesNavigationBarApplet_Factory create(
      Provider<InvoicesApplet> appletProvider) {
    return new IposInvoicesNavigationBarApplet_Factory(appletProvider);
  }

  public static IposInvoicesNavigationBarApplet newInstance(Lazy<InvoicesApplet> applet) {
    return new IposInvoicesNavigationBarApplet(applet);
  }
}
