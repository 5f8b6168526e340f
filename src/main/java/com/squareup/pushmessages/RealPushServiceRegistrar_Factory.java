/*
 * Builds a RealPushServiceRegistrar from seven injected dependencies. These are the push service,
 * a boolean preference, an integer app version, a preference holding a
 * PushServiceRegistrationSettingValue, the registration service, a Scheduler and a
 * PushServiceAvailability. create wraps the seven providers into a factory. get() reads each
 * provider on every call and passes the values, in constructor order, to newInstance, which calls
 * the registrar's constructor directly.
 */
package com.squareup.pushmessages;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.push.PushService;
import com.squareup.push.PushServiceAvailability;
import com.squareup.pushmessages.register.RegisterPushNotificationService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealPushServiceRegistrar_Factory implements Factory<RealPushServiceRegistrar> {
  private final Provider<PushService> pushServiceProvider;

  /**
   * This boolean preference is handed to the registrar unchanged. Its key and default come from
   * wherever the preference is bound.
   */
  private final Provider<Preference<Boolean>> pushServiceEnabledPreferenceProvider;

  /**
   * The app version is provided boxed but taken as an int by newInstance. If this provider
   * returned null, the unboxing in get() would throw NullPointerException.
   */
  private final Provider<Integer> appVersionProvider;

  /**
   * This preference stores a PushServiceRegistrationSettingValue and is passed to the registrar as
   * is.
   */
  private final Provider<Preference<PushServiceRegistrationSettingValue>>
      pushServiceRegistrationSettingProvider;

  private final Provider<RegisterPushNotificationService> registerServiceProvider;

  /**
   * A single Scheduler provider is taken here. Which scheduler it yields is decided by the
   * binding, not by this factory.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<PushServiceAvailability> pushServiceAvailabilityProvider;

  public RealPushServiceRegistrar_Factory(
      Provider<PushService> pushServiceProvider,
      Provider<Preference<Boolean>> pushServiceEnabledPreferenceProvider,
      Provider<Integer> appVersionProvider,
      Provider<Preference<PushServiceRegistrationSettingValue>>
          pushServiceRegistrationSettingProvider,
      Provider<RegisterPushNotificationService> registerServiceProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<PushServiceAvailability> pushServiceAvailabilityProvider) {
    this.pushServiceProvider = pushServiceProvider;
    this.pushServiceEnabledPreferenceProvider = pushServiceEnabledPreferenceProvider;
    this.appVersionProvider = appVersionProvider;
    this.pushServiceRegistrationSettingProvider = pushServiceRegistrationSettingProvider;
    this.registerServiceProvider = registerServiceProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.pushServiceAvailabilityProvider = pushServiceAvailabilityProvider;
  }

  @Override
  public RealPushServiceRegistrar get() {
    // The argument order must match newInstance's parameters. Because the two Preference arguments
    // share the raw Preference type but differ in type argument, the compiler still rejects a swap
    // between them. The Integer result is unboxed to int at this call.
    return newInstance(
        pushServiceProvider.get(),
        pushServiceEnabledPreferenceProvider.get(),
        appVersionProvider.get(),
        pushServiceRegistrationSettingProvider.get(),
        registerServiceProvider.get(),
        ioSchedulerProvider.get(),
        pushServiceAvailabilityProvider.get());
  }

  public static RealPushServiceRegistrar_Factory create(
      Provider<PushService> pushServiceProvider,
      Provider<Preference<Boolean>> pushServiceEnabledPreferenceProvider,
      Provider<Integer> appVersionProvider,
      Provider<Preference<PushServiceRegistrationSettingValue>>
          pushServiceRegistrationSettingProvider,
      Provider<RegisterPushNotificationService> registerServiceProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<PushServiceAvailability> pushServiceAvailabilityProvider) {
    return new RealPushServiceRegistrar_Factory(
        pushServiceProvider,
        pushServiceEnabledPreferenceProvider,
        appVersionProvider,
        pushServiceRegistrationSettingProvider,
        registerServiceProvider,
        ioSchedulerProvider,
        pushServiceAvailabilityProvider);
  }

  /**
   * Callers that already hold the seven dependencies can use this directly. Because appVersion is
   * a primitive int here, a null version cannot reach the constructor.
   */
  public static RealPushServiceRegistrar newInstance(
      PushService pushService,
      Preference<Boolean> pushServiceEnabledPreference,
      int appVersion,
      Preference<PushServiceRegistrationSettingValue> pushServiceRegistrationSetting,
      RegisterPushNotificationService registerService,
      Scheduler ioScheduler,
      PushServiceAvailability pushServiceAvailability) {
    return new RealPushServiceRegistrar(
        pushService,
        pushServiceEnabledPreference,
        appVersion,
        pushServiceRegistrationSetting,
        registerService,
        ioScheduler,
        pushServiceAvailability);
  }
}
