/*
 * Dagger members injector that fills the fcmPushService and clock fields of an FcmService instance
 * that already exists. injectMembers reads each provider and writes fcmPushService first, then
 * clock. Each static inject method sets one field and can be called on its own.
 */
package com.squareup.firebase.fcm;

import com.squareup.util.Clock;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FcmService_MembersInjector implements MembersInjector<FcmService> {
  private final Provider<FcmPushService> fcmPushServiceProvider;

  private final Provider<Clock> clockProvider;

  public FcmService_MembersInjector(
      Provider<FcmPushService> fcmPushServiceProvider, Provider<Clock> clockProvider) {
    this.fcmPushServiceProvider = fcmPushServiceProvider;
    this.clockProvider = clockProvider;
  }

  public static MembersInjector<FcmService> create(
      Provider<FcmPushService> fcmPushServiceProvider, Provider<Clock> clockProvider) {
    return new FcmService_MembersInjector(fcmPushServiceProvider, clockProvider);
  }

  @Override
  public void injectMembers(FcmService instance) {
    injectFcmPushService(instance, fcmPushServiceProvider.get());
    injectClock(instance, clockProvider.get());
  }

  /**
   * The annotation names the target field. The write goes straight to that field, so the field
   * must stay visible to this package.
   */
  @InjectedFieldSignature("com.squareup.firebase.fcm.FcmService.fcmPushService")
  public static void injectFcmPushService(FcmService instance, FcmPushService fcmPushService) {
    instance.fcmPushService = fcmPushService;
  }

  @InjectedFieldSignature("com.squareup.firebase.fcm.FcmService.clock")
  public static void injectClock(FcmService instance, Clock clock) {
    instance.clock = clock;
  }
}
