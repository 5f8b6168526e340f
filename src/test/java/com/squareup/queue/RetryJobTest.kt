/*
 * Takes the app offline, turns tips on so a preferences upload is queued, and runs the queue
 * service while the back end can't be reached. With the server back, it finds the single pending
 * platform job and checks its network and delay settings. It then starts the job by hand through
 * PlatformJobService, waits for the job library to mark it finished and checks that the setting
 * arrives.
 */
package com.squareup.queue

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.os.Bundle
import com.evernote.android.job.JobManager
import com.evernote.android.job.v21.PlatformJobService
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.start.AppDriver
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * After a network error the queue service schedules its restart as a background job, five minutes
 * on and waiting for network; when the job scheduler runs it (as Robolectric's scheduler doesn't),
 * the queue service starts again and sends the task.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class RetryJobTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = OfflineSteps.startServer()
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun scheduledRetrySendsOnceReachable() {
    val home = AppDriver.signedIn().window.decorView
    server.close()
    OfflineSteps.turnTipsOn(home)
    OfflineSteps.runStartedServices()
    // Not equal to true covers both false and null, since the preference may be unset before any
    // upload.
    assertNotEquals(true, OfflineSteps.tipsEnabled(server))

    server.start()
    val app = RuntimeEnvironment.getApplication()
    // Only jobs served by PlatformJobService count, and singleOrNull treats two of them the same
    // as none.
    val job = AppDriver.waitFor { app.getSystemService(JobScheduler::class.java).allPendingJobs
        .singleOrNull { it.service.className == PlatformJobService::class.java.name } }
    assertEquals(JobInfo.NETWORK_TYPE_ANY, job.networkType)
    assertEquals(TimeUnit.MINUTES.toMillis(5), job.minLatencyMillis)
    // The job's id and extras are handed over so the job service can tell which scheduled job it
    // is running.
    Robolectric.buildService(PlatformJobService::class.java).create().get().onStartJob(
      JobParameters(null, null, job.id, job.extras, Bundle(), null, 0, false, false, false, null, null, null)
    )
    // Waiting for the tagged job to finish makes sure its queue restart has happened before the
    // final check.
    AppDriver.waitFor {
      JobManager.instance().getAllJobsForTag(QueueJobCreator.StartQueueServiceJob.START_WITH_NETWORK_TAG)
          .singleOrNull()?.takeIf { it.isFinished }
    }
    assertEquals(true, OfflineSteps.sentOnceReachable(server))
  }
}
