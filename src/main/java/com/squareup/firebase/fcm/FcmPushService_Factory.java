/*
 * Dagger factory that builds an FcmPushService from a PushServiceAvailability, a FirebaseMessaging
 * and a FirebaseInstanceId. get() pulls one value from each provider and passes them to
 * newInstance in that fixed order, which must match the FcmPushService constructor's parameter
 * order. create() is the static way to build the factory from the three providers.
 */
package com.squareup.firebase.fcm;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.push.PushServiceAvailability;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FcmPushService_Factory implements Factory<FcmPushService> {
  /**
   * Declared as PushServiceAvailability, so the concrete checker comes from whatever the graph
   * binds to that type.
   */
  private final Provider<PushServiceAvailability> pushServiceAvailabilityProvider;

  private final Provider<FirebaseMessaging> firebaseMessagingProvider;

  private final Provider<FirebaseInstanceId> firebaseInstanceIdProvider;

  public FcmPushService_Factory(
      Provider<PushServiceAvailability> pushServiceAvailabilityProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    this.pushServiceAvailabilityProvider = pushServiceAvailabilityProvider;
    this.firebaseMessagingProvider = firebaseMessagingProvider;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
  }

  /**
   * Each call yields a new service built from fresh provider reads.
   */
  @Override
  public FcmPushService get() {
    return newInstance(
        pushServiceAvailabilityProvider.get(),
        firebaseMessagingProvider.get(),
        firebaseInstanceIdProvider.get());
  }

  public static FcmPushService_Factory create(
      Provider<PushServiceAvailability> pushServiceAvailabilityProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    return new FcmPushService_Factory(
        pushServiceAvailabilityProvider, firebaseMessagingProvider, firebaseInstanceIdProvider);
  }

  public static FcmPushService newInstance(
      PushServiceAvailability pushServiceAvailability,
      FirebaseMessaging firebaseMessaging,
      FirebaseInstanceId firebaseInstanceId) {
    return new FcmPushService(pushServiceAvailability, firebaseMessaging, firebaseInstanceId);
  }
}
