package com.squareup.backgroundjob;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import java.util.Set;

/**
 * Schedules and cancels background jobs and keeps the creators that turn a job's tag into a job.
 */
public interface BackgroundJobManager {
  void schedule(JobRequest request);

  JobRequest getJobRequest(int jobId);

  Set<JobRequest> getAllJobRequests();

  Set<JobRequest> getAllJobRequestsForTag(String tag);

  Job getJob(int jobId);

  Set<BackgroundJob> getAllJobs();

  Set<BackgroundJob> getAllJobsForTag(String tag);

  /** @return whether a job or a request was cancelled */
  boolean cancel(int jobId);

  /** @return the number of jobs and requests cancelled */
  int cancelAll();

  /** @return the number of jobs and requests cancelled */
  int cancelAllForTag(String tag);

  void addJobCreator(BackgroundJobCreator jobCreator);

  void removeJobCreator(BackgroundJobCreator jobCreator);
}
