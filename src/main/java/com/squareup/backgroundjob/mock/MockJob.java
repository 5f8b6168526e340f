/*
 * A BackgroundJob that wraps a library Job produced by a creator; its own run does no work and
 * always reports success. Identity rests on a random UUID assigned at construction. Two MockJobs
 * wrapping the same Job are therefore unequal, and sets and maps treat each instance separately.
 */
package com.squareup.backgroundjob.mock;

import androidx.annotation.NonNull;

import com.evernote.android.job.Job;
import com.squareup.backgroundjob.BackgroundJob;
import com.squareup.backgroundjob.JobParams;
import com.squareup.backgroundjob.notification.BackgroundJobNotificationManager;

import java.util.UUID;

public class MockJob extends BackgroundJob {

  private final Job job;
  private final UUID mockId;

  MockJob(Job job, BackgroundJobNotificationManager jobNotificationManager) {
    super(jobNotificationManager);
    this.job = job;
    this.mockId = UUID.randomUUID();
  }

  public Job getJob() {
    return job;
  }

  public boolean canceled() {
    return isCanceled();
  }

  @Override
  public Job.Result runJob(@NonNull JobParams params) {
    return Job.Result.SUCCESS;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    MockJob mockJob = (MockJob) o;
    return mockId.equals(mockJob.mockId);
  }

  @Override
  public int hashCode() {
    return mockId.hashCode();
  }

  @Override
  public String toString() {
    // Fields this mock does not track are printed as the literal "unknown".
    return "job{" + "mockId=" + mockId + ", id=" + "unknown" + ", finished=" + isFinished()
        + ", result=" + "unknown" + ", canceled=" + isCanceled() + ", periodic=" + "unknown"
        + ", class=" + this.getClass().getSimpleName() + ", tag=" + "unknown" + '}';
  }
}
