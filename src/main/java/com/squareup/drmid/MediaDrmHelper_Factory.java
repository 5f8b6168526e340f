/*
 * Creates a MediaDrmHelper from a DrmIdPreference taken from its provider, putting off that lookup
 * until get is called.
 */
package com.squareup.drmid;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaDrmHelper_Factory implements Factory<MediaDrmHelper> {
  private final Provider<DrmIdPreference> drmIdPreferenceProvider;

  public MediaDrmHelper_Factory(Provider<DrmIdPreference> drmIdPreferenceProvider) {
    this.drmIdPreferenceProvider = drmIdPreferenceProvider;
  }

  /**
   * Each call yields a separate MediaDrmHelper, which shares the preference only if the provider
   * returns the same one.
   */
  @Override public MediaDrmHelper get() {
    return newInstance(drmIdPreferenceProvider.get());
  }

  public static MediaDrmHelper_Factory create(
      Provider<DrmIdPreference> drmIdPreferenceProvider) {
    return new MediaDrmHelper_Factory(drmIdPreferenceProvider);
  }

  public static MediaDrmHelper newInstance(DrmIdPreference drmIdPreference) {
    return new MediaDrmHelper(drmIdPreference);
  }
}
