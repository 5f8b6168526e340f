package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterErrorName;
import com.squareup.logging.RemoteLog;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

/**
 * Persists corrupt queue status for a user.
 */
public class CorruptQueueRecorder {
  protected final Preference<Map<String, Boolean>> usersWithCorruptQueues;
  protected final ConcurrentHashMap<String, Boolean> memCache;
  /**
   * The user id may be set and read on different threads, hence the atomic reference.
   */
  protected AtomicReference<String> userId;
  private final Analytics analytics;

  @Inject public CorruptQueueRecorder(
      Preference<Map<String, Boolean>> usersWithCorruptQueues, Analytics analytics) {
    this.usersWithCorruptQueues = usersWithCorruptQueues;
    this.analytics = analytics;
    // The stored map is copied once here. Later writes to the preference from elsewhere are not
    // seen, and hasCorruptQueue reads only this copy.
    this.memCache = new ConcurrentHashMap<>(usersWithCorruptQueues.get());
    this.userId = new AtomicReference<>(null);
  }

  public void setLoggedInUser(String id) {
    userId.set(id);
  }

  public boolean hasCorruptQueue() {

    String id = userId.get();
    // With no logged-in user, no queue counts as corrupt.
    if (id == null) {
      return false;
    }

    return Boolean.TRUE.equals(memCache.get(id));
  }

  /**
   * Simple helper that doesn't take a Throwable.
   */
  public void recordCorruptQueue() {
    recordCorruptQueue(null);
  }

  public void recordCorruptQueue(Throwable t) {
    // Every non-null throwable is logged and reported.
    if (t != null) {
      RemoteLog.w(t);
      analytics.logError(RegisterErrorName.CORRUPT_QUEUE);
    }
    // If a user id was already set we'll record that the queue for that
    // user is corrupt both in memory and in the store.
    String id = userId.get();
    // With no user set, a throwable is still logged and reported, but nothing is stored.
    if (id != null) {
      // The store is written only on the first mark for a user. The whole map is copied, so the
      // preference always gets a full snapshot of every user.
      if (!Boolean.TRUE.equals(memCache.get(id))) {
        memCache.put(id, true);
        usersWithCorruptQueues.set(new LinkedHashMap<>(memCache));
      }
    }
  }
}
