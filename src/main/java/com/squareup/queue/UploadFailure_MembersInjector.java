/*
 * Fills the transient Gson field of an UploadFailure by taking a value from its provider and
 * writing it straight into the package-private field. This is why the injector sits in the same
 * package.
 */
package com.squareup.queue;

import com.google.gson.Gson;
import com.squareup.gson.SimpleGson;
import com.squareup.queue.retrofit.RetrofitTask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadFailure_MembersInjector<T extends RetrofitTask>
    implements MembersInjector<UploadFailure<T>> {
  private final Provider<Gson> gsonProvider;

  public UploadFailure_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  /**
   * Fetches a new provider value on each injection; it has to run again after deserialization,
   * because the field is not serialized.
   */
  @Override
  public void injectMembers(UploadFailure<T> instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static <T extends RetrofitTask> MembersInjector<UploadFailure<T>> create(
      Provider<Gson> gsonProvider) {
    return new UploadFailure_MembersInjector<T>(gsonProvider);
  }

  @SimpleGson
  public static <T extends RetrofitTask> void injectGson(UploadFailure<T> instance,
      Gson gson) {
    instance.gson = gson;
  }
}
