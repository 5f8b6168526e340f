/*
 * Runs print work for a hardware printer on a thread pool while allowing at most one claim per
 * printer id. Claims and releases happen on the main thread, as the thread enforcer checks, and
 * the claim set is touched only there. The work runs on the pool and its follow-up is posted back
 * to the main thread. A claim lasts until releaseHardwarePrinter is called; finishing the work
 * does not release it.
 */
package com.squareup.print;

import com.squareup.printers.HardwarePrinter;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Preconditions;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import timber.log.Timber;

public class RegisterHardwarePrinterExecutor implements HardwarePrinterExecutor {
  private final ExecutorService threadPoolExecutor;
  private final MainThread mainThread;
  private final ThreadEnforcer threadEnforcer;

  RegisterHardwarePrinterExecutor(ExecutorService threadPoolExecutor,
      MainThread mainThread,
      @Main ThreadEnforcer threadEnforcer
  ) {
    this.threadPoolExecutor = threadPoolExecutor;
    this.mainThread = mainThread;
    this.threadEnforcer = threadEnforcer;
  }

  // The ids of the HardwarePrinters that are currently being utilized.
  final Set<String> currentlyInUseHardwarePrinterIds = new HashSet<>();

  @Override public void claimHardwarePrinterAndExecute(
      final HardwarePrinter hardwarePrinter,
      final Runnable work,
      final Runnable afterWorkForMainThread
  ) {
    threadEnforcer.confine();
    Preconditions.nonNull(hardwarePrinter, "hardwarePrinter");
    Preconditions.nonNull(work, "work");
    Preconditions.nonNull(afterWorkForMainThread, "afterWorkForMainThread");

    String id = hardwarePrinter.getId();
    // A second claim on the same id throws instead of waiting; isHardwarePrinterClaimed lets a
    // caller test first.
    if (currentlyInUseHardwarePrinterIds.contains(id)) {
      throw new IllegalStateException(
          "[Print_HardwarePrinterExecutor] Cannot claim hardware printer "
              + id
              + ", hardware printer currently claimed!");
    }

    currentlyInUseHardwarePrinterIds.add(id);
    Timber.tag("RegisterHardwarePrinterExecutor").d(
        "[Print_HardwarePrinterExecutor_claimAndExecute] HardwarePrinter %s is now claimed.", id);

    // The follow-up is posted only after work returns. If work throws, nothing is posted and the
    // id stays claimed.
    threadPoolExecutor.execute(() -> {
      work.run();
      mainThread.post(afterWorkForMainThread);
    });
  }

  @Override public void releaseHardwarePrinter(HardwarePrinter hardwarePrinter) {
    threadEnforcer.confine();
    Preconditions.nonNull(hardwarePrinter, "hardwarePrinter");
    // Removing an id that was never claimed does nothing.
    currentlyInUseHardwarePrinterIds.remove(hardwarePrinter.getId());
    Timber.tag("RegisterHardwarePrinterExecutor").d(
        "[Print_HardwarePrinterExecutor_release] HardwarePrinter %s is now released.",
        hardwarePrinter.getId());
  }

  @Override public boolean isHardwarePrinterClaimed(HardwarePrinter hardwarePrinter) {
    threadEnforcer.confine();
    Preconditions.nonNull(hardwarePrinter, "hardwarePrinter");
    return currentlyInUseHardwarePrinterIds.contains(hardwarePrinter.getId());
  }
}
