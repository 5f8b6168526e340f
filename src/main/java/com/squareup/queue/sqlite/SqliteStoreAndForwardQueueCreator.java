package com.squareup.queue.sqlite;

import android.app.Application;

import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.StoreAndForwardSqliteQueue.StoreAndForwardConverter;
import com.squareup.queue.sqlite.shared.RealSqliteQueue;
import com.squareup.queue.sqlite.shared.SqliteQueueConverter;
import com.squareup.tape.FileObjectQueue;
import com.squareup.tape.FileObjectQueue.Converter;
import com.squareup.thread.LegacyMainScheduler;
import com.squareup.util.Clock;

import io.reactivex.Scheduler;

import java.io.File;

import javax.inject.Inject;

import static com.squareup.util.Preconditions.nonNull;

/**
 * Builds the store-and-forward queue: a SQLite store, wrapped by RealSqliteQueue with a converter,
 * wrapped again by StoreAndForwardSqliteQueue, which checks task types on add.
 */
public class SqliteStoreAndForwardQueueCreator {
  private final Application context;
  private final Clock clock;
  private final Scheduler mainScheduler;
  private final Converter<RetrofitTask<?>> converter;

  @Inject SqliteStoreAndForwardQueueCreator(Application context, Clock clock,
      @LegacyMainScheduler Scheduler mainScheduler, FileObjectQueue.Converter<RetrofitTask> converter) {
    this.context = context;
    this.clock = clock;
    this.mainScheduler = mainScheduler;
    //noinspection unchecked
    this.converter = (Converter<RetrofitTask<?>>)(Converter)converter;
  }

  /** Initialize the StoreAndForwardSqliteQueue */
  public StoreAndForwardSqliteQueue create(File serviceDirectory) {
    // The store is created in the parent of serviceDirectory, not inside it. A directory with no
    // parent fails here.
    File dir = nonNull(serviceDirectory.getParentFile(), "Parent file");
    StoreAndForwardSqliteStore store =
        StoreAndForwardSqliteStore.create(context, clock, dir, mainScheduler);
    SqliteQueueConverter<StoreAndForwardEntry, RetrofitTask<?>> converter =
        new StoreAndForwardConverter(this.converter);
    RealSqliteQueue<StoreAndForwardEntry, RetrofitTask<?>> queue =
        new RealSqliteQueue<>(store, converter, null);
    return new StoreAndForwardSqliteQueue(queue);
  }
}
