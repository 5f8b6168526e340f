package com.squareup.queue;

import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;
import javax.inject.Inject;
import com.squareup.util.Data;
import com.squareup.user.MaybeUserId;
import com.squareup.settings.DeviceSettings;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.analytics.Analytics;
import com.squareup.queue.redundant.RedundantStoredPaymentsQueueFactory;
import com.squareup.queue.sqlite.SqliteStoredPaymentsQueueFactory;
import com.squareup.settings.server.Features;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.user.Users;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Opens the stored-payments queue of a user, kept in the user's directory. While the user's Tape
 * queue file exists, the user gets the redundant queue (Tape with its SQLite copy); otherwise the
 * SQLite queue alone. The queues of the signed-in user are opened once and kept;
 * those of another user (read across sessions) are opened anew for each caller.
 */
@SingleIn(AppScope.class)
public class StoredPaymentsQueueFactory {
  static final String QUEUE_FILE_NAME = "store-and-forward";

  private final Provider<String> maybeUserIdProvider;
  private final File dataDirectory;
  private final RedundantStoredPaymentsQueueFactory redundantStoredPaymentsQueueFactory;
  private final SqliteStoredPaymentsQueueFactory sqliteStoredPaymentsQueueFactory;
  private final Map<String, StoredPaymentsQueue> redundantQueues = new HashMap<>();
  private final Map<String, StoredPaymentsQueue> queues = new HashMap<>();

  @Inject public StoredPaymentsQueueFactory(Analytics analytics, Features features,
      @MaybeUserId Provider<String> maybeUserIdProvider, @Data File dataDirectory,
      @DeviceSettings RxSharedPreferences rxSharedPreferences,
      RedundantStoredPaymentsQueueFactory redundantStoredPaymentsQueueFactory,
      SqliteStoredPaymentsQueueFactory sqliteStoredPaymentsQueueFactory,
      @Main ThreadEnforcer mainThreadEnforcer) {
    this.maybeUserIdProvider = maybeUserIdProvider;
    this.dataDirectory = dataDirectory;
    this.redundantStoredPaymentsQueueFactory = redundantStoredPaymentsQueueFactory;
    this.sqliteStoredPaymentsQueueFactory = sqliteStoredPaymentsQueueFactory;
  }

  /** The queue file of the user's stored payments; the SQLite store lies beside it. */
  public File queueFile(String userId) {
    return new File(Users.getUserDirectory(dataDirectory, userId), QUEUE_FILE_NAME);
  }

  /** The user's Tape queue with its SQLite copy. */
  public synchronized StoredPaymentsQueue getRedundantStoredPaymentsQueue(String userId) {
    StoredPaymentsQueue queue = redundantQueues.get(userId);
    if (queue == null) {
      queue = redundantStoredPaymentsQueueFactory.open(queueFile(userId));
      if (isSignedIn(userId)) {
        redundantQueues.put(userId, queue);
      }
    }
    return queue;
  }

  /** The queue the user's stored payments are read from and added to. */
  public synchronized StoredPaymentsQueue getStoredPaymentsQueue(String userId) {
    StoredPaymentsQueue queue = queues.get(userId);
    if (queue != null) {
      return queue;
    }
    File file = queueFile(userId);
    queue = file.exists()
        ? getRedundantStoredPaymentsQueue(userId)
        : sqliteStoredPaymentsQueueFactory.open(file);
    if (isSignedIn(userId)) {
      queues.put(userId, queue);
    }
    return queue;
  }

  private boolean isSignedIn(String userId) {
    return userId != null && userId.equals(maybeUserIdProvider.get());
  }
}
