/*
 * Fills the two injected fields of UsbAttachedActivity. injectMembers takes one value from each
 * provider and assigns the discoverer, then the event sink, writing the package-visible fields
 * directly. onCreate uses both fields right after injection, so injection must finish before
 * either field is read.
 */
package com.squareup.hardware;

import com.squareup.badbus.BadEventSink;
import com.squareup.usb.UsbDiscoverer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsbAttachedActivity_MembersInjector
    implements MembersInjector<UsbAttachedActivity> {
  private final Provider<UsbDiscoverer> usbDiscovererProvider;

  private final Provider<BadEventSink> eventSinkProvider;

  public UsbAttachedActivity_MembersInjector(Provider<UsbDiscoverer> usbDiscovererProvider,
      Provider<BadEventSink> eventSinkProvider) {
    this.usbDiscovererProvider = usbDiscovererProvider;
    this.eventSinkProvider = eventSinkProvider;
  }

  public static MembersInjector<UsbAttachedActivity> create(
      Provider<UsbDiscoverer> usbDiscovererProvider, Provider<BadEventSink> eventSinkProvider) {
    return new UsbAttachedActivity_MembersInjector(usbDiscovererProvider, eventSinkProvider);
  }

  @Override
  public void injectMembers(UsbAttachedActivity instance) {
    injectUsbDiscoverer(instance, usbDiscovererProvider.get());
    injectEventSink(instance, eventSinkProvider.get());
  }

  /**
   * Static setters let a single field be assigned without creating an injector instance.
   */
  public static void injectUsbDiscoverer(
      UsbAttachedActivity instance, UsbDiscoverer usbDiscoverer) {
    instance.usbDiscoverer = usbDiscoverer;
  }

  public static void injectEventSink(
      UsbAttachedActivity instance, BadEventSink eventSink) {
    instance.eventSink = eventSink;
  }
}
