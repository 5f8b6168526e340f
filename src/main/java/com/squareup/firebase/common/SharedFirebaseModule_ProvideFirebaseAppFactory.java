/*
 * Dagger factory that supplies a FirebaseApp by delegating to provideFirebaseApp on the
 * SharedFirebaseModule singleton, with the Application drawn from the provider on each get().
 */
package com.squareup.firebase.common;

import android.app.Application;

import com.google.firebase.FirebaseApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedFirebaseModule_ProvideFirebaseAppFactory
    implements Factory<FirebaseApp> {
  private final Provider<Application> contextProvider;

  public SharedFirebaseModule_ProvideFirebaseAppFactory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override public FirebaseApp get() {
    return provideFirebaseApp(contextProvider.get());
  }

  public static SharedFirebaseModule_ProvideFirebaseAppFactory create(
      Provider<Application> contextProvider) {
    return new SharedFirebaseModule_ProvideFirebaseAppFactory(contextProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
   * FirebaseApp from this factory is never null.
   */
  public static FirebaseApp provideFirebaseApp(Application context) {
    return Preconditions.checkNotNullFromProvides(
        SharedFirebaseModule.INSTANCE.provideFirebaseApp(context));
  }
}
