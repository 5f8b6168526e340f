/*
 * Wraps the callback-based Cogs calls in RxJava Singles and builds small catalog tasks. Each
 * wrapper registers a callback with cogs when subscribed and keeps the emitter in an
 * AtomicReference that cancellation clears. It then emits one value and completes, so a result
 * arriving after disposal is ignored. asSingle unwraps result.get() and turns a thrown exception
 * into an error, while the online and sync wrappers emit the SyncResult or CatalogResult as is.
 */
package com.squareup.cogs;

import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.CatalogOnlineTask;
import com.squareup.shared.catalog.CatalogOnlineThenLocalTask;
import com.squareup.shared.catalog.CatalogResult;
import com.squareup.shared.catalog.CatalogTask;
import com.squareup.shared.catalog.models.CatalogObject;
import com.squareup.shared.catalog.sync.SyncResult;
import com.squareup.shared.catalog.utils.ElapsedTime;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Static helpers for building Cogs tasks and wrapping Cogs callbacks as Rx singles.
 */
public final class CogsTasks {

  private CogsTasks() {}

  /**
   * Returns a task that looks up one object of clazz by id when Cogs runs it against
   * Catalog.Local. The lookup happens at perform time, not when the task is built.
   */
  public static <T extends CatalogObject<?>> CatalogTask<T> findById(final Class<T> clazz, final String id) {
    return new CatalogTask<T>() {
      @Override
      public T perform(Catalog.Local local) {
        return local.findById(clazz, id);
      }
    };
  }

  /**
   * Returns a fresh WriteBuilder on every call, so builders are not shared between callers.
   */
  public static WriteBuilder write() {
    return new WriteBuilder();
  }

  /**
   * cogs.execute is called inside Single.create, so the task runs only once subscribed and runs
   * again for each new subscription.
   */
  public static <T> Single<T> asSingle(final Cogs cogs, final CatalogTask<T> catalogTask) {
    return Single.create(singleEmitter -> {
      // Cleared on cancellation so that a late result is dropped.
      final AtomicReference<SingleEmitter<T>> emitterRef = new AtomicReference<>(singleEmitter);
      singleEmitter.setCancellable(() -> emitterRef.set(null));
      cogs.execute(catalogTask, result -> {
        SingleEmitter<T> emitter = emitterRef.get();
        if (emitter != null) {
          try {
            // result.get() may throw, and catching it here routes that failure to the subscriber
            // instead of to the code that invoked the callback.
            emitter.onSuccess(result.get());
          } catch (Exception e) {
            // tryOnError is used so that an error arriving after disposal does not reach the
            // global RxJava error handler.
            emitter.tryOnError(e);
          }
        }
      });
    });
  }

  /**
   * Builds a one-item Flowable and converts it with singleOrError, which yields the SyncResult
   * handed to the callback. The LATEST strategy keeps only the newest item while the subscriber
   * has not requested one.
   */
  public static <T> Single<SyncResult<T>> asSingleOnline(final Cogs cogs, final CatalogOnlineTask<T> catalogOnlineTask) {
    return Flowable.<SyncResult<T>>create(flowableEmitter -> {
      final AtomicReference<FlowableEmitter<SyncResult<T>>> emitterRef = new AtomicReference<>(flowableEmitter);
      flowableEmitter.setCancellable(() -> emitterRef.set(null));
      cogs.executeOnline(catalogOnlineTask, result -> {
        FlowableEmitter<SyncResult<T>> emitter = emitterRef.get();
        if (emitter != null) {
          // Calling onNext and then onComplete lets singleOrError finish with exactly this one
          // value.
          emitter.onNext(result);
          emitter.onComplete();
        }
      });
    }, BackpressureStrategy.LATEST)
        .singleOrError();
  }

  /**
   * Follows the same pattern as asSingleOnline, but the callback result carries the second type S
   * rather than the online type T.
   */
  public static <T, S> Single<SyncResult<S>> asSingleOnlineThenLocal(final Cogs cogs, final CatalogOnlineThenLocalTask<T, S> onlineThenLocalTask) {
    return Flowable.<SyncResult<S>>create(flowableEmitter -> {
      final AtomicReference<FlowableEmitter<SyncResult<S>>> emitterRef = new AtomicReference<>(flowableEmitter);
      flowableEmitter.setCancellable(() -> emitterRef.set(null));
      cogs.executeOnlineThenLocal(onlineThenLocalTask, result -> {
        FlowableEmitter<SyncResult<S>> emitter = emitterRef.get();
        if (emitter != null) {
          emitter.onNext(result);
          emitter.onComplete();
        }
      });
    }, BackpressureStrategy.LATEST)
        .singleOrError();
  }

  /**
   * Starts cogs.sync with false as its second argument on each subscription and emits the single
   * SyncResult it reports.
   */
  public static Single<SyncResult<Void>> syncAsSingle(final Cogs cogs) {
    return Observable.<SyncResult<Void>>create(observableEmitter -> {
      final AtomicReference<ObservableEmitter<SyncResult<Void>>> emitterRef = new AtomicReference<>(observableEmitter);
      observableEmitter.setCancellable(() -> emitterRef.set(null));
      cogs.sync(result -> {
        ObservableEmitter<SyncResult<Void>> emitter = emitterRef.get();
        if (emitter != null) {
          emitter.onNext(result);
          emitter.onComplete();
        }
      }, false);
    }).singleOrError();
  }

  /**
   * maxAge and itemBatchSize are passed straight to cogs.foregroundSync and are not checked here.
   */
  public static Single<SyncResult<Void>> foregroundSyncAsSingle(final Cogs cogs, final ElapsedTime maxAge, final long itemBatchSize) {
    return Observable.<SyncResult<Void>>create(observableEmitter -> {
      final AtomicReference<ObservableEmitter<SyncResult<Void>>> emitterRef = new AtomicReference<>(observableEmitter);
      observableEmitter.setCancellable(() -> emitterRef.set(null));
      cogs.foregroundSync(maxAge, itemBatchSize, result -> {
        ObservableEmitter<SyncResult<Void>> emitter = emitterRef.get();
        if (emitter != null) {
          emitter.onNext(result);
          emitter.onComplete();
        }
      });
    }).singleOrError();
  }

  /**
   * Emits the CatalogResult<Boolean> from cogs.shouldForegroundSync without unwrapping it; the
   * boolean is read by calling get() on the result, as asSingle does.
   */
  public static Single<CatalogResult<Boolean>> shouldForegroundSyncAsSingle(final Cogs cogs, final ElapsedTime maxAge) {
    return Observable.<CatalogResult<Boolean>>create(observableEmitter -> {
      final AtomicReference<ObservableEmitter<CatalogResult<Boolean>>> emitterRef = new AtomicReference<>(observableEmitter);
      observableEmitter.setCancellable(() -> emitterRef.set(null));
      cogs.shouldForegroundSync(maxAge, result -> {
        ObservableEmitter<CatalogResult<Boolean>> emitter = emitterRef.get();
        if (emitter != null) {
          emitter.onNext(result);
          emitter.onComplete();
        }
      });
    }).singleOrError();
  }

}
