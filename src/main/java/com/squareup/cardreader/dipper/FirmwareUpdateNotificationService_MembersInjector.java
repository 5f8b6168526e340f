/*
 * Fills the four injected fields of FirmwareUpdateNotificationService by implementing dagger's
 * MembersInjector over one provider per field. injectMembers calls each provider's get once per
 * invocation and hands the result to a static setter. The static setters assign the fields
 * directly, which works because those fields are package-visible and this class sits in the same
 * package. The service reaches this through its Component interface in onCreate, before it uses
 * any of the fields.
 */
package com.squareup.cardreader.dipper;

import com.squareup.notification.NotificationWrapper;
import com.squareup.text.Formatter;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so each injectMembers call may receive different objects
 * depending on how the providers are scoped.
 */
public final class FirmwareUpdateNotificationService_MembersInjector implements MembersInjector<FirmwareUpdateNotificationService> {
  private final Provider<Res> resProvider;

  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  private final Provider<FirmwareUpdateDispatcher> firmwareUpdateDispatcherProvider;

  private final Provider<NotificationWrapper> notificationWrapperProvider;

  public FirmwareUpdateNotificationService_MembersInjector(Provider<Res> resProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<FirmwareUpdateDispatcher> firmwareUpdateDispatcherProvider,
      Provider<NotificationWrapper> notificationWrapperProvider) {
    this.resProvider = resProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.firmwareUpdateDispatcherProvider = firmwareUpdateDispatcherProvider;
    this.notificationWrapperProvider = notificationWrapperProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<FirmwareUpdateNotificationService> create(Provider<Res> resProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<FirmwareUpdateDispatcher> firmwareUpdateDispatcherProvider,
      Provider<NotificationWrapper> notificationWrapperProvider) {
    return new FirmwareUpdateNotificationService_MembersInjector(
        resProvider, percentageFormatterProvider, firmwareUpdateDispatcherProvider, notificationWrapperProvider);
  }

  @Override
  public void injectMembers(FirmwareUpdateNotificationService instance) {
    // Fields are assigned in the order res, percentage formatter, dispatcher, notification
    // wrapper; each provider is queried exactly once here.
    injectRes(instance, resProvider.get());
    injectPercentageFormatter(instance, percentageFormatterProvider.get());
    injectFirmwareUpdateDispatcher(instance, firmwareUpdateDispatcherProvider.get());
    injectNotificationWrapper(instance, notificationWrapperProvider.get());
  }

  /**
   * Each static setter can also be used on its own to set a single field, for example from a test.
   */
  public static void injectRes(FirmwareUpdateNotificationService instance, Res res) {
    instance.res = res;
  }

  public static void injectPercentageFormatter(FirmwareUpdateNotificationService instance,
      Formatter<Percentage> percentageFormatter) {
    instance.percentageFormatter = percentageFormatter;
  }

  public static void injectFirmwareUpdateDispatcher(FirmwareUpdateNotificationService instance,
      FirmwareUpdateDispatcher firmwareUpdateDispatcher) {
    instance.firmwareUpdateDispatcher = firmwareUpdateDispatcher;
  }

  public static void injectNotificationWrapper(FirmwareUpdateNotificationService instance,
      NotificationWrapper notificationWrapper) {
    instance.notificationWrapper = notificationWrapper;
  }
}
