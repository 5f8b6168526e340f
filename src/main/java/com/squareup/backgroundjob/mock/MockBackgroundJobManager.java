/*
 * An in-memory BackgroundJobManager for tests. It keeps scheduled requests, and the jobs built for
 * them, in maps keyed by job id and by tag instead of handing them to a real scheduler. schedule
 * stores the request, then asks the registered creators, in insertion order, for a job for the tag
 * and files that job under the same id. Cancelling calls the library's cancel methods on stored
 * requests and jobs but never removes them from the maps.
 */
package com.squareup.backgroundjob.mock;

import android.content.Context;
import androidx.annotation.Nullable;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobConfig;
import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.squareup.backgroundjob.BackgroundJob;
import com.squareup.backgroundjob.BackgroundJobCreator;
import com.squareup.backgroundjob.BackgroundJobManager;
import com.squareup.backgroundjob.BackgroundJobs;
import com.squareup.backgroundjob.notification.BackgroundJobNotificationManager;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class MockBackgroundJobManager implements BackgroundJobManager {

  @Nullable private final BackgroundJobNotificationManager jobNotificationManager;

  private final Map<Integer, JobRequest> jobRequestsById = new LinkedHashMap<>();
  private final Map<String, Set<JobRequest>> jobRequestsByTag = new LinkedHashMap<>();

  private final Map<Integer, MockJob> jobsById = new LinkedHashMap<>();
  private final Map<String, Set<MockJob>> jobsByTag = new LinkedHashMap<>();

  private final Set<JobCreator> jobCreators = new LinkedHashSet<>();

  public MockBackgroundJobManager(Context mockContext,
      @Nullable BackgroundJobNotificationManager jobNotificationManager) {
    this.jobNotificationManager = jobNotificationManager;
    // Sets the library's API 14 allowance before the library's JobManager singleton is created
    // from the application context.
    JobConfig.setForceAllowApi14(true);
    JobManager.create(mockContext.getApplicationContext());
  }

  @Override
  public void schedule(JobRequest jobRequest) {
    String tag = jobRequest.getTag();
    registerRequest(jobRequest);
    // The request is stored even when no creator yields a job; in that case registerJob stores
    // nothing for this id.
    registerJob(createJob(tag), tag, jobRequest.getJobId());
  }

  @Override
  @Nullable
  public JobRequest getJobRequest(int jobId) {
    return jobRequestsById.get(jobId);
  }

  @Override
  public Set<JobRequest> getAllJobRequests() {
    // Returns a copy, so changes to the result leave the stored requests untouched.
    return new LinkedHashSet<>(jobRequestsById.values());
  }

  @Override
  public Set<JobRequest> getAllJobRequestsForTag(String tag) {
    Set<JobRequest> jobRequestsForTag = jobRequestsByTag.get(tag);
    // An unknown tag yields an empty set rather than null.
    return jobRequestsForTag != null ? new LinkedHashSet<>(jobRequestsForTag)
        : new LinkedHashSet<JobRequest>();
  }

  @Override
  @Nullable
  public Job getJob(int jobId) {
    MockJob mockJob = jobsById.get(jobId);
    return mockJob != null ? mockJob.getJob() : null;
  }

  @Override
  public Set<BackgroundJob> getAllJobs() {
    return BackgroundJobs.asBackgroundJobs(jobsById.values());
  }

  @Override
  public Set<BackgroundJob> getAllJobsForTag(String tag) {
    return BackgroundJobs.asBackgroundJobs(jobsByTag.get(tag));
  }

  @Override
  public boolean cancel(int id) {
    JobRequest request = jobRequestsById.get(id);
    if (request != null) {
      request.cancelAndEdit().build();
    }

    MockJob mockJob = jobsById.get(id);
    Job job = mockJob != null ? mockJob.getJob() : null;
    if (job != null) {
      job.cancel();
    }

    // The result is true when either a request or a job exists for the id. Both stay in the maps,
    // so cancelling the same id again still returns true.
    return request != null || job != null;
  }

  @Override
  public int cancelAll() {
    int cancelledRequestCount = 0;
    for (JobRequest request : getAllJobRequests()) {
      request.cancelAndEdit().build();
      cancelledRequestCount++;
    }

    for (Job job : getAllJobs()) {
      job.cancel();
      cancelledRequestCount++;
    }

    return cancelledRequestCount;
  }

  @Override
  public int cancelAllForTag(String tag) {
    int cancelledRequestCount = 0;
    for (JobRequest request : getAllJobRequestsForTag(tag)) {
      request.cancelAndEdit().build();
      cancelledRequestCount++;
    }

    for (Job job : getAllJobsForTag(tag)) {
      job.cancel();
      cancelledRequestCount++;
    }

    return cancelledRequestCount;
  }

  @Override
  public void addJobCreator(BackgroundJobCreator jobCreator) {
    // Creators are consulted only by later schedule calls. Adding one does not create jobs for
    // requests already scheduled.
    jobCreators.add(jobCreator);
  }

  @Override
  public void removeJobCreator(BackgroundJobCreator jobCreator) {
    jobCreators.remove(jobCreator);
  }

  private void registerRequest(JobRequest request) {
    if (request == null) {
      return;
    }

    // With update-current set, every request and job already under this tag is cancelled before
    // the new request is stored. The old entries remain in the maps, marked cancelled.
    if (request.isUpdateCurrent()) {
      cancelAllForTag(request.getTag());
    }
    // A repeated job id replaces the earlier request in the id map.
    jobRequestsById.put(request.getJobId(), request);

    String tag = request.getTag();
    Set<JobRequest> jobRequests = jobRequestsByTag.get(tag);
    if (jobRequests == null) {
      jobRequests = new LinkedHashSet<>();
    }
    jobRequests.add(request);
    jobRequestsByTag.put(tag, jobRequests);
  }

  private void registerJob(MockJob job, String tag, int id) {
    if (job == null) {
      return;
    }
    // A repeated id overwrites the id-map entry. The tag set still keeps the earlier MockJob,
    // because MockJob equality rests on its random mockId.
    jobsById.put(id, job);

    Set<MockJob> jobs = jobsByTag.get(tag);
    if (jobs == null) {
      jobs = new LinkedHashSet<>();
    }
    jobs.add(job);
    jobsByTag.put(tag, jobs);
  }

  private MockJob createJob(String tag) {
    // The first registered creator that returns a job for the tag is used.
    MockJob mockJob = null;
    for (JobCreator jobCreator : jobCreators) {
      Job job = jobCreator.create(tag);
      if (job != null) {
        mockJob = new MockJob(job, jobNotificationManager);
        break;
      }
    }
    // Null when no creator returns a job; registerJob then skips it.
    return mockJob;
  }
}
