/*
 * Exposes the job library's params through JobParams: each getter forwards straight to the wrapped
 * object, with no copying or caching.
 */
package com.squareup.backgroundjob;

import com.evernote.android.job.Job;
import com.evernote.android.job.util.support.PersistableBundleCompat;

/** {@link JobParams} read from the job library's own params. */
final class RealParams implements JobParams {
  /**
   * Read on every call, so each getter reflects the library's current values.
   */
  private final Job.Params params;

  RealParams(Job.Params params) {
    this.params = params;
  }

  @Override public int getId() {
    return params.getId();
  }

  @Override public String getTag() {
    return params.getTag();
  }

  @Override public long getScheduledAt() {
    return params.getScheduledAt();
  }

  @Override public PersistableBundleCompat getExtras() {
    return params.getExtras();
  }
}
