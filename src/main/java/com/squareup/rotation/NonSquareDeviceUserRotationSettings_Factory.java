/*
 * Supplies NonSquareDeviceUserRotationSettings built from an Android ContentResolver and a
 * ToastFactory. get() resolves both providers and passes them to newInstance, which calls the
 * constructor, while create() only stores the providers.
 */
package com.squareup.rotation;

import android.content.ContentResolver;

import com.squareup.util.ToastFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NonSquareDeviceUserRotationSettings_Factory implements Factory<NonSquareDeviceUserRotationSettings> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  public NonSquareDeviceUserRotationSettings_Factory(
      Provider<ContentResolver> contentResolverProvider,
      Provider<ToastFactory> toastFactoryProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.toastFactoryProvider = toastFactoryProvider;
  }

  @Override
  public NonSquareDeviceUserRotationSettings get() {
    // Returns a new instance on every call, since this factory caches nothing, and fetches both
    // dependencies again each time.
    return newInstance(contentResolverProvider.get(), toastFactoryProvider.get());
  }

  public static NonSquareDeviceUserRotationSettings_Factory create(
      Provider<ContentResolver> contentResolverProvider,
      Provider<ToastFactory> toastFactoryProvider) {
    return new NonSquareDeviceUserRotationSettings_Factory(contentResolverProvider, toastFactoryProvider);
  }

  public static NonSquareDeviceUserRotationSettings newInstance(
      ContentResolver contentResolver, ToastFactory toastFactory) {
    return new NonSquareDeviceUserRotationSettings(contentResolver, toastFactory);
  }
}
