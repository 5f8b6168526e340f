package com.squareup.backgroundjob;

import com.evernote.android.job.util.support.PersistableBundleCompat;

/** What a running background job is told about itself: its request's id, tag, time and extras. */
public interface JobParams {
  int getId();

  String getTag();

  /** When the job's request was scheduled, in milliseconds of the job library's clock. */
  long getScheduledAt();

  PersistableBundleCompat getExtras();
}
