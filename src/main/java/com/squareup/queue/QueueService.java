/*
 * Runs pending network tasks from several persistent queues, one task at a time, as an Android
 * service. Each onStartCommand cancels pending restart jobs, walks PrioritizedQueues from highest
 * to lowest priority and starts the head task of the first non-empty queue; runningTask makes
 * later starts return early until that task's response callback clears it. TaskCallback either
 * removes the task and restarts the service to pick up the next one, or keeps it at the head and
 * schedules a background job to start the service later, then stops. When every queue is empty the
 * service stops itself, or after a two-minute delay on 8.1.0 when promoted to the foreground.
 */
package com.squareup.queue;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobConfig;
import com.evernote.android.job.JobRequest;
import com.f2prateek.rx.preferences2.Preference;
import com.google.gson.Gson;
import com.squareup.account.LoggedInStatusProvider;
import com.squareup.backgroundjob.BackgroundJobManager;
import com.squareup.badbus.BadEventSink;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.crash.Breadcrumb;
import com.squareup.dagger.Components;
import com.squareup.dagger.ForScope;
import com.squareup.dagger.LoggedInScope;
import com.squareup.foregroundservice.ForegroundServiceStarter;
import com.squareup.gson.SimpleGson;
import com.squareup.http.ClientErrors;
import com.squareup.logging.RemoteLogger;
import com.squareup.mortar.AppContextWrapper;
import com.squareup.mortar.LoggedInMortarContext;
import com.squareup.mortar.MortarScopes;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.server.CancelableSquareCallback;
import com.squareup.server.SessionExpiredHandler;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;
import com.squareup.settings.server.Features;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Clock;
import com.squareup.util.Objects;
import com.squareup.util.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Pair;

import mortar.MortarScope;

import timber.log.Timber;

/**
 * The QueueService runs queued tasks in priority order.
 */
public class QueueService extends Service {

  /**
   * Application-level Mortar scope looked up in onCreate; when it is null or destroyed,
   * onStartCommand returns without running anything.
   */
  private MortarScope appScope;

  @Inject BadEventSink eventSink;
  @Inject Clock clock;
  @Inject @SimpleGson Gson gson;
  @Inject CrossSessionStoreAndForwardTasksQueueProvider storeAndForwardTasksQueueProvider;
  @Inject TaskWatcher loggedOutTaskWatcher;
  @Inject SessionExpiredHandler sessionExpiredHandler;
  @Inject RemoteLogger remoteLogger;
  @Inject ConnectivityMonitor connectivityMonitor;
  @Inject BackgroundJobManager jobManager;
  @Inject MainThread mainThread;
  @Inject Features features;
  @Inject LoggedInStatusProvider loggedInStatusProvider;
  @Inject LoggedInMortarContext loggedInMortarContext;
  @Inject ForegroundServiceStarter foregroundServiceStarter;
  @Inject QueueServiceStarter queueServiceStarter;
  @Inject @QueueRootModule.LastQueueServiceStart Preference<Long> lastQueueServiceStart;

  /**
   * The task currently executing, or null. startTaskFrom sets it before the request is sent and
   * the response callback's before() clears it, so any onStartCommand in between is ignored.
   */
  RetrofitTask runningTask;

  /**
   * Bundle key under which Starter stores the reason string that onStartCommand reads back for its
   * logs.
   */
  private static final String REASON_FOR_STARTING = "reason";

  /**
   * Delayed stopSelf posted on the main thread only in the 8.1.0 foreground case; the next
   * onStartCommand cancels it.
   */
  private Runnable stopServiceLater;

  /**
   * Its iterator rebuilds the queue list each time, so every onStartCommand sees the current
   * logged-in state.
   */
  private final PrioritizedQueues prioritizedQueues = new PrioritizedQueues();

  /**
   * Starts QueueService through {@link ForegroundServiceStarter}.
   */
  public static class Starter implements QueueServiceStarter {
    private final Context context;
    private final ForegroundServiceStarter foregroundServiceStarter;
    /**
     * Has an effect only when isDebugBuild() returns true; otherwise every method below ignores
     * it.
     */
    boolean paused;

    @Inject public Starter(Application context,
        ForegroundServiceStarter foregroundServiceStarter) {
      this.context = context;
      this.foregroundServiceStarter = foregroundServiceStarter;
      paused = false;
    }

    /**
     * Returns early only while paused in a debug build; otherwise the reason travels in the extras
     * to ForegroundServiceStarter.
     */
    @Override public void start(String reason) {
      if (isDebugBuild() && paused) {
        return;
      }
      Bundle extras = new Bundle();
      extras.putString(REASON_FOR_STARTING, reason);
      foregroundServiceStarter.start(extras);
    }

    /**
     * Returns false here, so pause() and resume() return at once and isPaused() reports false; a
     * subclass returning true enables pausing.
     */
    boolean isDebugBuild() {
      return false;
    }

    @Override public boolean isPaused() {
      return isDebugBuild() && paused;
    }

    @Override public void pause() {
      if (!isDebugBuild()) {
        return;
      }
      paused = true;
    }

    /**
     * Clearing the flag and then starting makes the service process whatever was queued while it
     * was paused.
     */
    @Override public void resume() {
      if (!isDebugBuild()) {
        return;
      }
      paused = false;
      start("Resumed");
    }
  }

  /**
   * Injection is skipped only when there is no app scope during an instrumentation test; the
   * fields then stay null, and onStartCommand's scope check returns before any of them is used.
   */
  @Override public void onCreate() {
    super.onCreate();
    appScope = MortarScope.getScope(AppContextWrapper.appContext());
    if (appScope != null || !RuntimeEnvironment.isInstrumentationTest()) {
      Components.component(appScope, QueueRootModule.Component.class).inject(this);
    }
  }

  /**
   * Returns START_STICKY on every path, so the system may recreate the service after killing it.
   */
  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    // A new start supersedes any delayed stop scheduled by an earlier call.
    if (stopServiceLater != null) {
      logBreadcrumb("Canceling delayed stop on new onStartCommand()");
      mainThread.cancel(stopServiceLater);
    }

    // A sticky restart by the system can deliver a null intent; the reason then reads "null
    // intent".
    String startReason = intent != null ? intent.getStringExtra(REASON_FOR_STARTING) : "null intent";

    // Nothing can run without a live app scope.
    if (appScope == null || appScope.isDestroyed()) {
      Timber.tag("QueueService")
          .d("App scope destroyed, skip execute task=%s - Started because [%s]", lastTaskLog,
              startReason);
      return START_STICKY;
    }

    // Records when the service last got past the scope check.
    lastQueueServiceStart.set(clock.getCurrentTimeMillis());

    // Only a non-null intent can be promoted to the foreground.
    boolean isForeground = intent != null && foregroundServiceStarter.maybePromoteToForeground(
        this, intent);

    if (queueServiceStarter.isPaused()) {
      logBreadcrumb("Queue processing paused, ignoring onStartCommand()",
          new Pair<>("foreground", Boolean.toString(isForeground)),
          new Pair<>("startReason", startReason),
          lastTaskLog);
      return START_STICKY;
    }

    // Only one task runs at a time; the running task's callback calls restart() when it finishes,
    // which brings the next start.
    if (runningTask != null) {
      logBreadcrumb("Already executing a task, ignoring onStartCommand()",
          new Pair<>("startReason", startReason),
          new Pair<>("foreground", Boolean.toString(isForeground)),
          lastTaskLog);
      return START_STICKY;
    }

    // Logs, then cancels, scheduled restart jobs because this start does their work now.
    // Network-waiting jobs are canceled only while connected, so when offline they stay scheduled.
    logAllCanceledForTag(QueueJobCreator.StartQueueServiceJob.START_TAG);
    jobManager.cancelAllForTag(QueueJobCreator.StartQueueServiceJob.START_TAG);
    if (connectivityMonitor.isConnected()) {
      logAllCanceledForTag(QueueJobCreator.StartQueueServiceJob.START_WITH_NETWORK_TAG);
      jobManager.cancelAllForTag(QueueJobCreator.StartQueueServiceJob.START_WITH_NETWORK_TAG);
    }

    // Names of queues found empty before a task started, reported in the breadcrumb.
    List<String> emptyQueues = new ArrayList<>();
    // Iteration order is priority order and the first queue with a head task wins; later queues
    // are not checked. Example: logged in, capture queue empty, one store-and-forward task:
    // emptyQueues becomes [Capture tasks] and that task starts.
    for (RetrofitQueueStarter queueStarter : prioritizedQueues) {
      if (queueStarter.startNextTask()) {
        logBreadcrumb("Started executing task from onStartCommand()",
            new Pair<>("startReason", startReason),
            new Pair<>("queue", queueStarter.queueNameForLogs),
            new Pair<>("queueSize", Integer.toString(queueStarter.queue.size())),
            new Pair<>("foreground", Boolean.toString(isForeground)),
            new Pair<>("emptyQueues", emptyQueues.toString()),
            lastTaskLog);
        return START_STICKY;
      } else {
        emptyQueues.add(queueStarter.queueNameForLogs);
      }
    }

    // Outside the 8.1.0 foreground case, control falls through to an immediate stop.
    if (isForeground) {
      if (Build.VERSION.RELEASE.equals("8.1.0")) {
        // On 8.1.0, a service started in the foreground stops only after a delay. A new
        // onStartCommand() in the meantime cancels the pending stop.
        final ActivityManager.RunningAppProcessInfo myInfo =
            new ActivityManager.RunningAppProcessInfo();
        // Fills myInfo with this process's importance, which is only logged.
        ActivityManager.getMyMemoryState(myInfo);
        logBreadcrumb("Scheduling stopSelf() after delay from onStartCommand()",
            new Pair<>("stopReason", "all queues empty"),
            new Pair<>("delayReason", "started as foreground service"),
            new Pair<>("delayMillis", Long.toString(120 * 1000)),
            new Pair<>("importance", Integer.toString(myInfo.importance)),
            new Pair<>("importanceReasonCode", Integer.toString(myInfo.importanceReasonCode)));
        final String startReason2 = startReason;
        stopServiceLater = () -> {
          logBreadcrumb("stopSelf() after delay from onStartCommand()",
              new Pair<>("startReason", startReason2),
              new Pair<>("stopReason", "all queues empty"));
          // stopSelf(startId) stops the service only if no later start has arrived since this one.
          stopSelf(startId);
        };
        mainThread.executeDelayed(stopServiceLater, 120 * 1000);
        return START_STICKY;
      }
    }

    // All queues are empty, so stop the service.
    logBreadcrumb("stopSelf() from onStartCommand()",
        new Pair<>("startReason", startReason),
        new Pair<>("stopReason", "all queues empty"));
    // As above, a start delivered after this one keeps the service running.
    stopSelf(startId);
    return START_STICKY;
  }

  /** A wrapper class for a priority queue on which we can start tasks. */
  private final class RetrofitQueueStarter {
    /**
     * Scope whose exit disposes the task watcher subscription and cancels the in-flight request.
     */
    private final MortarScope scope;
    private final RetrofitQueue queue;
    private final TaskWatcher taskWatcher;
    /**
     * Used only in breadcrumbs.
     */
    private final String queueNameForLogs;

    RetrofitQueueStarter(MortarScope scope, RetrofitQueue queue, TaskWatcher taskWatcher,
        String queueNameForLogs) {
      this.scope = scope;
      this.queue = queue;
      this.taskWatcher = taskWatcher;
      this.queueNameForLogs = queueNameForLogs;
    }

    /** Starts executing the next task, if any. Returns true if a task was started, false if not. */
    boolean startNextTask() {
      return startTaskFrom(scope, queue, taskWatcher);
    }
  }

  /** Fetch a logged in dependencies if we are logged in. */
  private LoggedInDependencies getLoggedInDependenciesIfLoggedIn() {
    // A null result makes PrioritizedQueues offer only the store-and-forward queue.
    if (!loggedInStatusProvider.isLoggedIn()) {
      logBreadcrumb("User is logged out");
      return null;
    }
    return loggedInMortarContext.getLoggedInComponent(TransactionTasksComponent.class)
        .queueServiceLoggedInDependencies();
  }

  /**
   * Holder for the logged-in queues and their task watcher, fetched from the logged-in component
   * on each PrioritizedQueues iteration.
   */
  public static class LoggedInDependencies {
    final RetrofitQueue captureQueue;
    final RetrofitQueue taskQueue;
    final RetrofitQueue localPaymentsQueue;
    final TaskWatcher loggedInTaskWatcher;

    @Inject LoggedInDependencies(@PendingCaptures RetrofitQueue captureQueue,
        @Tasks RetrofitQueue taskQueue,
        @LocalPayments RetrofitQueue localPaymentsQueue,
        @ForScope(LoggedInScope.class) TaskWatcher loggedInTaskWatcher) {
      this.captureQueue = captureQueue;
      this.taskQueue = taskQueue;
      this.localPaymentsQueue = localPaymentsQueue;
      this.loggedInTaskWatcher = loggedInTaskWatcher;
    }
  }

  /**
   * Starts executing a task from a {@link RetrofitQueue}, if one is available.
   *
   * @return true if a job was started.
   */
  private boolean startTaskFrom(MortarScope scope, RetrofitQueue queue, TaskWatcher taskWatcher) {
    // peek leaves the task at the head; only TaskCallback.removeTask takes it off, after a
    // response or a non-retryable client error, so a retried task runs first again.
    final RetrofitTask nextTask = queue.peek();
    if (nextTask == null) {
      return false;
    }

    final TaskCallback taskCallback = new TaskCallback(queue, nextTask, taskWatcher);

    // Marked running before the asynchronous startTask, so a start arriving meanwhile is already
    // ignored; delayClose gets EXECUTING_TASK here and NOT_EXECUTING_TASK in after(), bracketing
    // the execution.
    setRunningTask(nextTask);
    queue.delayClose(EXECUTING_TASK);

    // The request is sent only when taskWatcher.startTask completes, and the subscription is
    // disposed if the scope exits first.
    MortarScopes.disposeOnExit(scope, taskWatcher.startTask(nextTask)
        .subscribe(() -> {
          // When the scope exits, we'll cancel the request.
          final CancelableSquareCallback<SimpleResponse> wrapper =
              new CancelableSquareCallback<>(new SquareCallback<SimpleResponse>() {
                // Clearing runningTask before the handler runs matters because handlers call
                // restart(); otherwise the resulting onStartCommand would return as "already
                // executing".
                private void before() {
                  QueueService.this.setRunningTask(null);
                }

                // Runs after the handler, which may already have removed the task or scheduled a
                // retry and stopped the service.
                private void after() {
                  queue.delayClose(NOT_EXECUTING_TASK);
                }

                @Override public void call(SimpleResponse result) {
                  before();
                  taskCallback.call(result);
                  after();
                }

                @Override public void sessionExpired() {
                  before();
                  taskCallback.sessionExpired();
                  after();
                }

                @Override public void clientError(SimpleResponse result, int statusCode) {
                  before();
                  taskCallback.clientError(result, statusCode);
                  after();
                }

                @Override public void serverError(int statusCode) {
                  before();
                  taskCallback.serverError(statusCode);
                  after();
                }

                @Override public void networkError() {
                  before();
                  taskCallback.networkError();
                  after();
                }

                @Override public void unexpectedError(Throwable t) {
                  before();
                  taskCallback.unexpectedError(t);
                  after();
                }
              });
          wrapper.cancelWhenScopeExits(scope);
          nextTask.execute(wrapper);
        }));

    return true;
  }

  /**
   * Named arguments for RetrofitQueue.delayClose.
   */
  private static final boolean EXECUTING_TASK = true;
  private static final boolean NOT_EXECUTING_TASK = false;

  /**
   * Breadcrumb pair describing the last task started. setRunningTask(null) keeps it, so logs after
   * completion still name that task; it is null until a first task starts, and logBreadcrumb skips
   * null pairs.
   */
  private Pair<String, String> lastTaskLog;

  private void setRunningTask(RetrofitTask nextTask) {
    if (nextTask == null) {
      this.runningTask = null;
    } else {
      this.runningTask = nextTask;
      // Class name followed by the JSON of the task's PII-stripped copy.
      lastTaskLog =
          new Pair<>("task", Objects.getHumanClassName(nextTask) + gson.toJson(
              nextTask.secureCopyWithoutPIIForLogs()));
    }
  }

  /**
   * Convenience for logging a breadcrumb with pairs and the current instance.
   */
  private void logBreadcrumb(String message, Pair<String, String>... pairs) {
    // LinkedHashMap keeps pairs in argument order; a repeated key keeps its first position with
    // the last value, and "instance" is written last, overriding any pair with that key.
    Map<String, String> values = new LinkedHashMap<>();
    for (Pair<String, String> pair : pairs) {
      if (pair != null) {
        values.put(pair.getFirst(), pair.getSecond());
      }
    }
    values.put("instance", Integer.toHexString(hashCode()));
    Breadcrumb.drop("QUEUE - " + message, values);
  }

  /**
   * Only logs each request and each unfinished job under the tag; onStartCommand cancels them
   * right after.
   */
  private void logAllCanceledForTag(String tag) {
    Set<JobRequest> jobRequests = jobManager.getAllJobRequestsForTag(tag);
    // One timestamp is taken and shared by every entry logged for this tag.
    final long currentTimeMillis = JobConfig.getClock().currentTimeMillis();
    for (JobRequest jobRequest : jobRequests) {
      logBreadcrumb("Canceling background job request",
          new Pair<>("id", Integer.toString(jobRequest.getJobId())),
          new Pair<>("tag", jobRequest.getTag()),
          new Pair<>("scheduled_at", Long.toString(jobRequest.getScheduledAt())),
          new Pair<>("canceled_at", Long.toString(currentTimeMillis)));
    }
    for (Job job : jobManager.getAllJobsForTag(tag)) {
      if (!job.isFinished()) {
        logBreadcrumb("Canceling background job",
            new Pair<>("job", job.toString()),
            new Pair<>("canceled_at", Long.toString(currentTimeMillis)));
      }
    }
  }

  /**
   * Starts the QueueService again through the {@link QueueServiceStarter}.
   */
  public void restart(String reason) {
    // Goes through the starter, so a paused debug build ignores the restart.
    queueServiceStarter.start(reason);
  }

  /**
   * Schedules a job to start the QueueService later, waiting for network after a network error,
   * then stops the service.
   */
  private void retryLater(ErrorType errorType) {
    // Network errors get a job that waits for connectivity; every other type gets a plain start
    // job, both with the reason "Retrying later".
    JobRequest startRequest =
        errorType == ErrorType.NETWORK
            ? QueueJobCreator.StartQueueServiceJob.startQueueServiceRequestWithNetwork(
                "Retrying later")
            : QueueJobCreator.StartQueueServiceJob.startQueueServiceRequest("Retrying later");
    jobManager.schedule(startRequest);
    logBreadcrumb("Stopping task queue and scheduling job request",
        new Pair<>("id", Integer.toString(startRequest.getJobId())),
        new Pair<>("tag", startRequest.getTag()),
        new Pair<>("scheduled_at", Long.toString(startRequest.getScheduledAt())));
    // Stops with the task still at the head of its queue; the scheduled job starts the service
    // again.
    stopSelf();
    // Tells bus subscribers that a task is waiting for a retry.
    eventSink.post(new TaskRequiresRetry());
  }

  @Override
  public IBinder onBind(Intent intent) {
    // The service cannot be bound, only started.
    return null;
  }

  /**
   * In retryLater only NETWORK changes the job chosen; the other three get the same plain start
   * job.
   */
  private enum ErrorType {
    SERVER, CLIENT, NETWORK, UNEXPECTED;
  }

  public static class TaskRequiresRetry {
  }

  /** Restarts after a device reboot. */
  public static class BootReceiver extends BroadcastReceiver {
    @Inject QueueServiceStarter queueServiceStarter;

    /**
     * Injects from the app context on each broadcast, then starts the service with the boot
     * reason.
     */
    @Override public void onReceive(Context context, Intent intent) {
      Components.component(AppContextWrapper.appContext(), QueueRootModule.Component.class)
          .inject(this);
      queueServiceStarter.start("Device booted");
    }
  }

  /**
   * Decides per outcome whether the head task is removed and the service restarted, or kept and
   * retried later.
   */
  private class TaskCallback extends SquareCallback<SimpleResponse> {
    private final RetrofitTask task;
    private final RetrofitQueue taskQueue;
    private final TaskWatcher taskWatcher;

    TaskCallback(RetrofitQueue taskQueue, RetrofitTask task, TaskWatcher taskWatcher) {
      this.task = task;
      this.taskQueue = taskQueue;
      this.taskWatcher = taskWatcher;
    }

    /**
     * Removes the task even when result.isSuccessful() is false; success shows only in the log.
     */
    @Override public void call(SimpleResponse result) {
      logBreadcrumb("Task done and removed",
          new Pair<>("success", Boolean.toString(result.isSuccessful())),
          lastTaskLog);
      removeTask();
      restart("task handled");
    }

    @Override public void sessionExpired() {
      // Note we are not removing the task from the queue here.
      logBreadcrumb("Task failed",
          new Pair<>("failureReason", "sessionExpired()"));
      // No job is scheduled, so the kept task runs again only after some later start.
      sessionExpiredHandler.postSessionExpired();
      stopSelf();
    }

    @Override public void networkError() {
      // Schedules a retry that waits for network.
      logBreadcrumb("Task failed",
          new Pair<>("failureReason", "networkError()"));
      retryLater(ErrorType.NETWORK);
    }

    /**
     * The finally block settles the outcome even if building the log throws. Status codes
     * ClientErrors deems retryable keep the task; any other drops it and restarts to reach the
     * next task.
     */
    @Override public void clientError(SimpleResponse response, int statusCode) {
      try {
        String taskSimpleClassName = task.getClass().getSimpleName();
        remoteLogger.w(new IllegalStateException("got client error"));
        String responseToString = response != null ? response.toString() : "null";
        logBreadcrumb("Task failed",
            new Pair<>("failureReason", "clientError()"),
            new Pair<>("statusCode", Integer.toString(statusCode)),
            new Pair<>("taskSimpleClassName", taskSimpleClassName),
            new Pair<>("response", responseToString),
            lastTaskLog);
      } finally {
        if (ClientErrors.isRetryableClientError(statusCode)) {
          retryLater(ErrorType.CLIENT);
        } else {
          removeTask();
          restart("client error");
        }
      }
    }

    @Override public void serverError(int statusCode) {
      // Every server error keeps the task and retries later.
      logBreadcrumb("Task failed (server error)", new Pair<>("statusCode", Integer.toString(statusCode)));
      retryLater(ErrorType.SERVER);
    }

    /**
     * The throwable is reported remotely and the task kept for a retry.
     */
    @Override public void unexpectedError(Throwable e) {
      logBreadcrumb("Error executing task", lastTaskLog);
      remoteLogger.w(e);
      retryLater(ErrorType.UNEXPECTED);
    }

    /**
     * remove() drops the queue head, the task peeked in startTaskFrom, then the watcher is told it
     * completed.
     */
    void removeTask() {
      taskQueue.remove();
      taskWatcher.taskCompleted();
    }

    /**
     * Notifies the watcher before the service schedules the job and stops.
     */
    void retryLater(ErrorType errorType) {
      taskWatcher.taskRequiresRetry();
      QueueService.this.retryLater(errorType);
    }
  }

  /**
   * Provides {@link RetrofitQueueStarter}s in order from highest to lowest priority.
   */
  final private class PrioritizedQueues implements Iterable<RetrofitQueueStarter> {
    /**
     * Builds a new list on every call: Capture, Store and forward, Local Payments, Non-capture
     * when logged in; only Store and forward when logged out. Store and forward uses the app scope
     * and logged-out watcher; the rest share the logged-in scope and watcher.
     */
    @Override public Iterator<RetrofitQueueStarter> iterator() {
      LoggedInDependencies loggedInDependencies = getLoggedInDependenciesIfLoggedIn();

      List<RetrofitQueueStarter> queues = new ArrayList<>();
      if (loggedInDependencies != null) {
        // Capture tasks come first.
        queues.add(new RetrofitQueueStarter(loggedInMortarContext.getLoggedInMortarScope(),
            loggedInDependencies.captureQueue,
            loggedInDependencies.loggedInTaskWatcher,
            "Capture tasks"));
      }

      queues.add(new RetrofitQueueStarter(appScope,
          storeAndForwardTasksQueueProvider.get(), loggedOutTaskWatcher,
          "Store and forward tasks"));

      if (loggedInDependencies != null) {
        MortarScope loggedInMortarScope = loggedInMortarContext.getLoggedInMortarScope();
        queues.add(new RetrofitQueueStarter(loggedInMortarScope,
            loggedInDependencies.localPaymentsQueue,
            loggedInDependencies.loggedInTaskWatcher,
            "Local Payments tasks"));
        queues.add(new RetrofitQueueStarter(loggedInMortarScope,
            loggedInDependencies.taskQueue,
            loggedInDependencies.loggedInTaskWatcher,
            "Non-capture tasks"));
      }
      return queues.iterator();
    }
  }
}
