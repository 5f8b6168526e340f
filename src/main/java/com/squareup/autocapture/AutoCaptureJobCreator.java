/*
 * Maps job tags to jobs: either auto-capture tag gets a new AutoCaptureJob from the provider, and
 * any other tag gets null, which tells android-job this creator does not handle it.
 */
package com.squareup.autocapture;

import com.evernote.android.job.Job;
import com.squareup.backgroundjob.BackgroundJobCreator;
import com.squareup.backgroundjob.BackgroundJobManager;

import javax.inject.Inject;
import javax.inject.Provider;

public class AutoCaptureJobCreator extends BackgroundJobCreator {
  /**
   * Kept as a Provider, so a job is built only when create receives a matching tag.
   */
  private final Provider<AutoCaptureJob> autoCaptureJobProvider;

  @Inject public AutoCaptureJobCreator(BackgroundJobManager backgroundJobManager,
      Provider<AutoCaptureJob> autoCaptureJob) {
    super(backgroundJobManager);
    this.autoCaptureJobProvider = autoCaptureJob;
  }

  @Override public Job create(String tag) {
    return AutoCaptureJob.QUICK_AUTO_CAPTURE_TAG.equals(tag)
        || AutoCaptureJob.SLOW_AUTO_CAPTURE_TAG.equals(tag) ?
        autoCaptureJobProvider.get() : null;
  }
}
