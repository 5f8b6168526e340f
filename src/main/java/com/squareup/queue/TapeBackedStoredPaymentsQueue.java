/*
 * Adapts a ReadableFileObjectQueue of stored payments to the StoredPaymentsQueue interface by
 * forwarding each call to the delegate. Every operation except size() first calls the file-thread
 * enforcer's confine(). readAllAsStream turns the delegate's listener-based readAll into an
 * Observable that emits each entry wrapped in Optional and then completes.
 */
package com.squareup.queue;

import com.squareup.payment.offline.StoredPayment;
import com.squareup.tape.ObjectQueue;
import com.squareup.thread.FileThread;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Optional;

import io.reactivex.Observable;

/** Thin wrapper around a Tape StoredPaymentsQueue */
public class TapeBackedStoredPaymentsQueue implements StoredPaymentsQueue {
  protected final ReadableFileObjectQueue<StoredPayment> delegate;
  private final ThreadEnforcer fileThreadEnforcer;

  public TapeBackedStoredPaymentsQueue(ReadableFileObjectQueue<StoredPayment> delegate,
      @FileThread ThreadEnforcer fileThreadEnforcer) {
    this.delegate = delegate;
    this.fileThreadEnforcer = fileThreadEnforcer;
  }

  /**
   * Unlike every other operation here, size() forwards without calling confine().
   */
  @Override public int size() {
    return delegate.size();
  }

  @Override public void add(StoredPayment storedPayment) {
    fileThreadEnforcer.confine();
    delegate.add(storedPayment);
  }

  @Override public StoredPayment peek() {
    fileThreadEnforcer.confine();
    return delegate.peek();
  }

  @Override public void remove() {
    fileThreadEnforcer.confine();
    delegate.remove();
  }

  @Override public void setListener(ObjectQueue.Listener<StoredPayment> listener) {
    fileThreadEnforcer.confine();
    delegate.setListener(listener);
  }

  /** Delegates read functionality to the underlying queue, on the file thread. */
  private void readAll(ObjectQueue.Listener<StoredPayment> listener) {
    fileThreadEnforcer.confine();
    delegate.readAll(listener);
  }

  /** Reads all entries from queue. */
  @Override public Observable<Optional<StoredPayment>> readAllAsStream() {
    // Observable.create runs this lambda once per subscription, so confine() in readAll is checked
    // on whichever thread subscribes, not on the thread that called readAllAsStream.
    return Observable.create(emitter -> {
      readAll(new ObjectQueue.Listener<StoredPayment>() {
        @Override public void onAdd(ObjectQueue<StoredPayment> queue, StoredPayment entry) {
          // A null entry becomes an empty Optional, because RxJava 2 rejects null values passed to
          // onNext.
          emitter.onNext(Optional.ofNullable(entry));
        }
        @Override public void onRemove(ObjectQueue<StoredPayment> queue) {
          // Nothing to do while reading.
        }
      });
      // Completion is signalled as soon as readAll returns. Entries reach the stream only if onAdd
      // is called before that point.
      emitter.onComplete();
    });
  }

  @Override public void close() {
    fileThreadEnforcer.confine();
    delegate.close();
  }
}
