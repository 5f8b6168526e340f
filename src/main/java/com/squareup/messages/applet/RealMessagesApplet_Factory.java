/*
 * Creates RealMessagesApplet instances for Dagger from a PosContainer, features, drawer enablement
 * and the main Scheduler. Unlike the other three inputs, the container is not fetched when get()
 * runs: it is wrapped in a Lazy, so the applet can put off looking it up until it first needs it.
 */
package com.squareup.messages.applet;

import com.squareup.messages.applet.legacy.MessagesAppletDrawerEnablement;
import com.squareup.settings.server.Features;
import com.squareup.ui.main.PosContainer;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealMessagesApplet_Factory implements Factory<RealMessagesApplet> {
  private final Provider<PosContainer> containerProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<MessagesAppletDrawerEnablement> drawerEnablementProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public RealMessagesApplet_Factory(Provider<PosContainer> containerProvider,
      Provider<Features> featuresProvider,
      Provider<MessagesAppletDrawerEnablement> drawerEnablementProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.containerProvider = containerProvider;
    this.featuresProvider = featuresProvider;
    this.drawerEnablementProvider = drawerEnablementProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public RealMessagesApplet get() {
    // DoubleCheck.lazy wraps containerProvider so PosContainer is obtained on the first Lazy.get()
    // and then kept for that applet; a new Lazy is made per get(), so two applets each fetch it
    // once. The other three providers are read immediately.
    return newInstance(DoubleCheck.lazy(containerProvider), featuresProvider.get(), drawerEnablementProvider.get(), mainSchedulerProvider.get());
  }

  public static RealMessagesApplet_Factory create(Provider<PosContainer> containerProvider,
      Provider<Features> featuresProvider,
      Provider<MessagesAppletDrawerEnablement> drawerEnablementProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new RealMessagesApplet_Factory(containerProvider, featuresProvider, drawerEnablementProvider, mainSchedulerProvider);
  }

  public static RealMessagesApplet newInstance(Lazy<PosContainer> container, Features features,
      MessagesAppletDrawerEnablement drawerEnablement, Scheduler mainScheduler) {
    return new RealMessagesApplet(container, features, drawerEnablement, mainScheduler);
  }
}
