/*
 * Runs one selector loop on a dedicated thread that handles both NIO readiness events and tasks
 * posted from other threads. Registered channels carry an IoOperation whose completion gets
 * onReady or onError from the loop. post queues a task and wakes the selector so the loop drains
 * the queue after each select, and schedule delays a post through a separate scheduler thread.
 * close sets the shared closed flag, stops the scheduler, closes the selector and joins the
 * thread.
 */
package com.squareup.comms.common;

import com.squareup.util.Preconditions;

import java.io.Closeable;
import java.io.IOException;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class IoThread implements Closeable {
  private static final int SHUTDOWN_DURATION_MS = 10000;
  private static final int POST_TIMEOUT_MS = 5000;

  private final RunnableQueue runnableQueue = new RunnableQueue();
  private final Selector selector;
  private final Thread thread;
  private final ScheduledExecutorService scheduler;
  /**
   * Guards closed together with scheduling so no delayed task is handed to the scheduler after
   * close has started shutting it down.
   */
  private final Object closingLock = new Object();

  /**
   * Volatile because the loop thread reads it while close writes it from another thread.
   */
  private volatile boolean closed;

  public IoThread(String threadName) {
    try {
      selector = Selector.open();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    scheduler = Executors.newSingleThreadScheduledExecutor(
        new NamedThreadFactory("scheduler-%d"));
    closed = false;
    thread = new Thread(new IoLooper());
    // For example, name "comms" on thread id 12 gives "Sq-io-comms-12".
    thread.setName(String.format(Locale.US, "%sio-%s-%d", "Sq-", threadName, thread.getId()));
    thread.start();
  }

  /**
   * Stops the scheduler, closes the selector and waits for the IO thread to finish.
   */
  @Override public void close() {
    try {
      synchronized (closingLock) {
        closed = true;
      }
      // shutdown stops new tasks; shutdownNow then drops delayed tasks still waiting and
      // interrupts a running one.
      scheduler.shutdown();
      scheduler.shutdownNow();
      if (!scheduler.awaitTermination(SHUTDOWN_DURATION_MS, TimeUnit.MILLISECONDS)) {
        throw new IllegalStateException("Scheduler did not shut down.");
      }
      // Closing the selector wakes a blocked select and makes further selector calls throw
      // ClosedSelectorException; the loop then sees closed and exits, so join returns.
      selector.close();
      thread.join();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new RuntimeException(e);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    Timber.tag("IoThread").d("IoThread.close finished %s", thread.getName());
  }

  public void register(
      final SelectableChannel channel, final int opSet, final IoCompletion onComplete) {
    // Registration is done on the IO thread because register would contend with a select blocked
    // on the same selector.
    post(new Runnable() {
      @Override public void run() {
        // After close the selector may already be shut, so the caller learns of it through onError
        // instead of an exception.
        if (!selector.isOpen()) {
          onComplete.onError(
              new IOException("IoThread: ignoring IO registration, selector is closed"));
          return;
        }

        try {
          channel.register(
              selector, opSet, new IoOperation(channel, onComplete, opSet));
        } catch (ClosedChannelException e) {
          // A closed channel is reported to onComplete through onError.
          Timber.tag("IoThread").d("IoThread: ignoring IO registration, channel is closed");
          onComplete.onError(e);
        }
      }
    });
  }

  public void schedule(Runnable runnable, int delay, TimeUnit timeUnit) {
    synchronized (closingLock) {
      if (closed) {
        Timber.tag("IoThread").d("IoThread.schedule: ignoring runnable, queue is closed");
        return;
      }
      // The delayed task only posts, so runnable itself still runs on the IO thread.
      scheduler.schedule(
          () -> IoThread.this.post(runnable),
          delay,
          timeUnit);
    }
  }

  /**
   * Blocking version of {@link #post(Runnable)}. May temporarily block the caller thread!
   * Does not wait if already on the {@link IoThread}.
   */
  public void postAndWait(final Runnable runnable) {
    final CountDownLatch done = new CountDownLatch(1);
    post(new Runnable() {
      @Override public void run() {
        runnable.run();
        done.countDown();
      }
    });

    // On the IO thread the task was queued and runs at the next drain, after this call returns.
    if (isIoThread()) {
      // The IO thread can't wait for a task it has yet to run itself.
      return;
    }

    try {
      if (!done.await(POST_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
        // Just for debugging, don't throw.
        Timber.tag("IoThread").d(new RuntimeException("IoThread::postAndWait timed out!"));
      }
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new RuntimeException(e);
    }
  }

  /** Runs a task on the IO thread. May be called from any thread, including the IO thread. */
  public void post(Runnable runnable) {
    runnableQueue.enqueue(runnable);
    selector.wakeup();
  }

  public void selectNow() throws IOException {
    selector.selectNow();
  }

  private boolean isIoThread() {
    return Thread.currentThread().getId() == thread.getId();
  }

  public void assertIoThread() {
    Preconditions.checkState(isIoThread(), "Must be run on IO thread.");
  }

  private class IoLooper implements Runnable {
    @SuppressWarnings("InfiniteLoopStatement")
    @Override public void run() {
      while (!closed) {
        try {
          selector.select();
          // Removing each key in finally clears the selected set, so a handled key is not
          // delivered again unless it becomes ready once more.
          for (Iterator<SelectionKey> i = selector.selectedKeys().iterator(); i.hasNext(); ) {
            SelectionKey key = i.next();
            IoOperation opAttachment = (IoOperation) key.attachment();
            try {
              try {
                opAttachment.ioCompletion().onReady(key);
              } catch (IOException e) {
                // An IOException from onReady cancels the key so the channel is no longer
                // selected, then reports the error.
                key.cancel();
                Timber.tag("IoThread").d("Error %s. Message: %s", opAttachment, e.getMessage());
                opAttachment.ioCompletion().onError(e);
              }
            } catch (CancelledKeyException e) {
              Timber.tag("IoThread").d(e, "Key has been canceled: %s", opAttachment);
            } finally {
              i.remove();
            }
          }
          // Posted tasks run after readiness events in each pass; post's wakeup makes select
          // return even with no ready keys.
          runnableQueue.drain();
        } catch (ClosedSelectorException e) {
          Timber.tag("IoThread").d("IoLooper has been closed");
        } catch (IOException e) {
          Timber.tag("IoThread").d(e, "IoLooper select operation failed");
        }
      }
    }
  }
}
