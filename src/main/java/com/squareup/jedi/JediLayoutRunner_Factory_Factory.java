/*
 * Builds JediLayoutRunner.Factory objects for Dagger from three dependencies: a
 * MessagingController, a GlassSpinner and a Device. get() resolves all three from their providers
 * at call time and forwards them through newInstance(), which calls the constructor directly.
 * create() only stores the providers, so nothing is resolved until get() runs.
 */
package com.squareup.jedi;

import com.squareup.register.widgets.GlassSpinner;
import com.squareup.ui.help.MessagingController;
import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JediLayoutRunner_Factory_Factory implements Factory<JediLayoutRunner.Factory> {
  private final Provider<MessagingController> messagingControllerProvider;

  private final Provider<GlassSpinner> glassSpinnerProvider;

  private final Provider<Device> deviceProvider;

  public JediLayoutRunner_Factory_Factory(Provider<MessagingController> messagingControllerProvider,
      Provider<GlassSpinner> glassSpinnerProvider, Provider<Device> deviceProvider) {
    this.messagingControllerProvider = messagingControllerProvider;
    this.glassSpinnerProvider = glassSpinnerProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public JediLayoutRunner.Factory get() {
    // Every dependency is fetched anew on each call, so unless the graph scopes them, two runner
    // factories built here can hold different spinner or controller objects.
    return newInstance(messagingControllerProvider.get(), glassSpinnerProvider.get(), deviceProvider.get());
  }

  public static JediLayoutRunner_Factory_Factory create(
      Provider<MessagingController> messagingControllerProvider,
      Provider<GlassSpinner> glassSpinnerProvider, Provider<Device> deviceProvider) {
    return new JediLayoutRunner_Factory_Factory(messagingControllerProvider, glassSpinnerProvider, deviceProvider);
  }

  public static JediLayoutRunner.Factory newInstance(MessagingController messagingController,
      GlassSpinner glassSpinner, Device device) {
    return new JediLayoutRunner.Factory(messagingController, glassSpinner, device);
  }
}
