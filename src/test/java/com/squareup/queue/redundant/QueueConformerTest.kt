/*
 * Checks how the conformer copies Tape entries into SQLite. The SQLite queue reports size 0, and
 * the Tape queue holds two entries. The conformer learns of Tape entries through the listener it
 * sets on the Tape queue, and this fake replays every entry to that listener at once. Copies are
 * scheduled on a TestScheduler, so nothing is written until triggerActions. The serial executor
 * runs every command inline on the calling thread.
 */
package com.squareup.queue.redundant

import com.squareup.queue.QueueServiceStarter
import com.squareup.queue.sqlite.shared.SqliteQueue
import com.squareup.tape.ObjectQueue
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.SerialExecutor
import com.squareup.util.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test

/** Conforming an empty SQLite queue to the Tape queue copies every Tape entry, then finishes. */
class QueueConformerTest {
  private val scheduler = TestScheduler()
  /**
   * Collects entries in the order the SQLite queue received them.
   */
  private val copied = mutableListOf<String>()

  private val tapeQueue = object : ObjectQueue<String> {
    private val entries = listOf("a", "b")
    override fun size() = entries.size
    override fun add(entry: String) { throw UnsupportedOperationException() }
    override fun peek(): String? = entries.firstOrNull()
    override fun remove() { throw UnsupportedOperationException() }
    // Setting a listener replays each stored entry as an add, in list order; a null listener
    // receives nothing.
    override fun setListener(listener: ObjectQueue.Listener<String>?) {
      entries.forEach { listener?.onAdd(this, it) }
    }
  }

  private val sqliteQueue = object : SqliteQueue<String> {
    override val databaseNameForLogging = "tasks.db"
    // Always 0, so the SQLite side starts empty.
    override fun sizeObservable(): Observable<Int> = Observable.just(0)
    // Each add is deferred to the TestScheduler and appends only once triggerActions runs.
    override fun addAsync(entry: String): Completable =
      Completable.fromAction { copied += entry }.subscribeOn(scheduler)
    override fun peekFirst(): Observable<Optional<String>> = Observable.never()
    override fun fetchEntry(entryId: String): Single<Optional<String>> = Single.never()
    override fun removeFirst(): Single<Int> = Single.just(0)
    override fun removeAll(): Single<Int> = Single.just(0)
    override fun closeAsync(): Completable = Completable.complete()
    override fun allEntries(): Observable<List<String>> = Observable.never()
  }

  private val executor = object : SerialExecutor {
    override fun execute(command: Runnable) = command.run()
    override fun post(runnable: Runnable) = runnable.run()
    override fun executeDelayed(runnable: Runnable, delayMs: Long) = runnable.run()
    override fun cancel(runnable: Runnable?) = Unit
  }

  private val starter = object : QueueServiceStarter {
    override fun start(reason: String) = Unit
    override fun isPaused() = false
    override fun pause() = Unit
    override fun resume() = Unit
  }

  /**
   * An empty anonymous subclass is enough to create a QueueConformer here.
   */
  private val conformer = object : QueueConformer<String>(
      tapeQueue, sqliteQueue,
      QueueConformer.TapeQueueListener(starter, ThreadEnforcer { Thread.currentThread() }),
      executor, null
  ) {}

  @Test fun everyTapeEntryIsCopiedBeforeTheQueuesCountAsConformed() {
    // Starts the copying; without the next line the adds would still be pending and copied would
    // stay empty.
    conformer.conformQueuesIfNeeded()
    scheduler.triggerActions()

    assertEquals(listOf("a", "b"), copied)
    // blockingFirst takes the first value conformed() emits, which must be true once both copies
    // have run.
    assertEquals(true, conformer.conformed().blockingFirst())
  }
}
