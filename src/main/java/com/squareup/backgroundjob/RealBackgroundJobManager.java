/*
 * Wraps the job library's JobManager and keeps a notification in step with each job request.
 * schedule shows a notification before handing the request over, and the cancel methods hide the
 * matching notifications before cancelling. Lookups pass straight through, with job sets cast to
 * BackgroundJob.
 */
package com.squareup.backgroundjob;

import android.app.Application;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobApi;
import com.evernote.android.job.JobConfig;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.squareup.backgroundjob.notification.BackgroundJobNotificationManager;

import java.util.Set;

import javax.inject.Inject;

public class RealBackgroundJobManager implements BackgroundJobManager {
  private final JobManager delegate;
  private final BackgroundJobNotificationManager jobNotificationManager;

  @Inject public RealBackgroundJobManager(
      Application applicationContext,
      BackgroundJobNotificationManager notificationManager) {

    // These library settings are global. They are set before JobManager.create so the manager
    // starts with GCM and WorkManager disabled and API 14 allowed.
    JobConfig.setLogcatEnabled(false);
    JobConfig.setForceAllowApi14(true);
    JobConfig.setApiEnabled(JobApi.GCM, false);
    JobConfig.setApiEnabled(JobApi.WORK_MANAGER, false);

    delegate = JobManager.create(applicationContext);
    jobNotificationManager = notificationManager;
  }

  @Override public void schedule(JobRequest request) {
    jobNotificationManager.showNotificationFor(request);
    delegate.schedule(request);
  }

  @Override public JobRequest getJobRequest(int jobId) {
    return delegate.getJobRequest(jobId);
  }

  @Override public Set<JobRequest> getAllJobRequests() {
    return delegate.getAllJobRequests();
  }

  @Override public Set<JobRequest> getAllJobRequestsForTag(String tag) {
    return delegate.getAllJobRequestsForTag(tag);
  }

  @Override public Job getJob(int jobId) {
    return delegate.getJob(jobId);
  }

  @Override public Set<BackgroundJob> getAllJobs() {
    return BackgroundJobs.asBackgroundJobs(delegate.getAllJobs());
  }

  @Override public Set<BackgroundJob> getAllJobsForTag(String tag) {
    return BackgroundJobs.asBackgroundJobs(delegate.getAllJobsForTag(tag));
  }

  @Override public boolean cancel(int jobId) {
    // The request is fetched first because hideNotificationFor takes a request, not an id. An
    // unknown id skips the hiding step, and cancel's result is still returned.
    JobRequest jobRequest = delegate.getJobRequest(jobId);
    if (jobRequest != null) {
      jobNotificationManager.hideNotificationFor(jobRequest);
    }
    return delegate.cancel(jobId);
  }

  @Override public int cancelAll() {
    // Notifications are hidden before cancelling, and the returned count of cancelled jobs comes
    // from the library.
    jobNotificationManager.hideAllNotifications();
    return delegate.cancelAll();
  }

  @Override public int cancelAllForTag(String tag) {
    jobNotificationManager.hideAllNotificationsForTag(tag);
    return delegate.cancelAllForTag(tag);
  }

  @Override public void addJobCreator(BackgroundJobCreator jobCreator) {
    delegate.addJobCreator(jobCreator);
  }

  @Override public void removeJobCreator(BackgroundJobCreator jobCreator) {
    delegate.removeJobCreator(jobCreator);
  }
}
