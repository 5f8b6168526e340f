/*
 * Takes a snapshot of the pending-captures and tasks queues, together with the last capture id,
 * the last local payment server id and the current user id, tagged with a request id supplied by
 * the caller. Each queued task is copied through secureCopyWithoutPIIForLogs and wrapped with its
 * class name, so the snapshot holds those copies rather than the live queue entries. Every part is
 * read when dump is called. The user id comes through a Provider, so it is resolved on each dump
 * rather than at construction.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.settings.LastLocalPaymentServerId;
import com.squareup.user.UserId;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class QueueDumper {
  private final RetrofitQueue capturesQueue;
  private final RetrofitQueue tasksQueue;
  private final Preference<String> lastLocalPaymentServerId;
  private final Preference<String> lastCaptureId;
  private final Provider<String> userId;

  @Inject public QueueDumper(@PendingCaptures RetrofitQueue capturesQueue,
      @Tasks RetrofitQueue tasksQueue,
      @LastLocalPaymentServerId Preference<String> lastLocalPaymentServerId,
      @QueuePreferencesModule.LastCaptureId Preference<String> lastCaptureId, @UserId Provider<String> userId) {
    this.capturesQueue = capturesQueue;
    this.tasksQueue = tasksQueue;
    this.lastLocalPaymentServerId = lastLocalPaymentServerId;
    this.lastCaptureId = lastCaptureId;
    this.userId = userId;
  }

  public Dump dump(String requestId) {
    // The two queues are copied one after the other and the preferences are read afterwards.
    // Nothing here locks these reads together, so the snapshot shows each source as it was at its
    // own read time.
    List<TaskEnvelope> capturesCopy = copyTasks(capturesQueue);
    List<TaskEnvelope> tasksCopy = copyTasks(tasksQueue);
    // The argument order differs from the field order: the user id goes into merchantId as the
    // fourth argument, and lastLocalPaymentServerId is the fifth.
    return new Dump(requestId, lastCaptureId.get(), capturesCopy, userId.get(),
        lastLocalPaymentServerId.get(), tasksCopy);
  }

  private List<TaskEnvelope> copyTasks(RetrofitQueue q) {
    List<TaskEnvelope> copyList = new ArrayList<>();
    // Iterates q.asList(); an empty queue yields an empty list, not null.
    for (RetrofitTask task : q.asList()) {
      // Each entry stores the object returned by secureCopyWithoutPIIForLogs, so the envelope's
      // class name comes from that copy, not from the queued task itself.
      copyList.add(new TaskEnvelope(task.secureCopyWithoutPIIForLogs()));
    }
    return copyList;
  }

  /**
   * Holds one snapshot; the two task lists are stored by reference as passed in.
   */
  public static class Dump {
    public final String dumpId;
    public final String lastCaptureId;
    public final String lastLocalPaymentServerId;
    public final List<TaskEnvelope> qCaptures;
    public final String merchantId;
    public final List<TaskEnvelope> qTasks;

    public Dump(String dumpId, String lastCaptureId, List<TaskEnvelope> qCaptures,
        String merchantId, String lastLocalPaymentServerId, List<TaskEnvelope> qTasks) {
      this.dumpId = dumpId;
      this.lastCaptureId = lastCaptureId;
      this.lastLocalPaymentServerId = lastLocalPaymentServerId;
      this.qCaptures = qCaptures;
      this.qTasks = qTasks;
      this.merchantId = merchantId;
    }
  }

  /**
   * Records the runtime class name next to the task object; a null task throws a
   * NullPointerException at getClass.
   */
  public static class TaskEnvelope {
    public final String className;
    public final Object task;

    public TaskEnvelope(Object task) {
      className = task.getClass().getName();
      this.task = task;
    }
  }
}
