/*
 * Dagger factory that builds an FcmPushServiceAvailability around whatever Firebase the graph
 * binds. With NoFirebaseModule that is MockFirebase, and with RealFirebaseModule it is
 * RealFirebase.
 */
package com.squareup.firebase.fcm;

import com.squareup.firebase.common.Firebase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FcmPushServiceAvailability_Factory
    implements Factory<FcmPushServiceAvailability> {
  private final Provider<Firebase> firebaseProvider;

  public FcmPushServiceAvailability_Factory(Provider<Firebase> firebaseProvider) {
    this.firebaseProvider = firebaseProvider;
  }

  @Override
  public FcmPushServiceAvailability get() {
    return newInstance(firebaseProvider.get());
  }

  public static FcmPushServiceAvailability_Factory create(Provider<Firebase> firebaseProvider) {
    return new FcmPushServiceAvailability_Factory(firebaseProvider);
  }

  public static FcmPushServiceAvailability newInstance(Firebase firebase) {
    return new FcmPushServiceAvailability(firebase);
  }
}
