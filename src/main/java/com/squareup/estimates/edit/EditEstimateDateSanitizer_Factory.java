/*
 * Dagger factory that turns a CurrentTime provider into a new EditEstimateDateSanitizer on each
 * get call; newInstance lets callers that already hold a CurrentTime skip the provider.
 */
package com.squareup.estimates.edit;

import com.squareup.time.CurrentTime;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditEstimateDateSanitizer_Factory implements Factory<EditEstimateDateSanitizer> {
  private final Provider<CurrentTime> currentTimeProvider;

  /**
   * The provider is stored unresolved, so a null provider surfaces only as a NullPointerException
   * in get.
   */
  public EditEstimateDateSanitizer_Factory(Provider<CurrentTime> currentTimeProvider) {
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public EditEstimateDateSanitizer get() {
    return newInstance(currentTimeProvider.get());
  }

  public static EditEstimateDateSanitizer_Factory create(
      Provider<CurrentTime> currentTimeProvider) {
    return new EditEstimateDateSanitizer_Factory(currentTimeProvider);
  }

  public static EditEstimateDateSanitizer newInstance(CurrentTime currentTime) {
    return new EditEstimateDateSanitizer(currentTime);
  }
}
