/*
 * Installs a process-wide uncaught-exception handler that reports each crash to a CrashReporter
 * and then either restarts the app or hands the crash to the handler that was installed before it.
 * install() runs first and can run before the app's dependency graph exists; resolveDependencies()
 * later supplies the Deps that enable extra crash logs, storage notifications and the restart
 * decision. uncaughtException sorts a throwable into one of three kinds: disk-full or read-only
 * storage, a dead system service, or a real crash. The first two kinds go out as warnings, and
 * only real crashes go through the blocking crash report, after out-of-memory and missing Wire
 * ADAPTER failures are swapped for fixed synthetic errors. Any failure while reporting is caught,
 * so the restart or default-handler step still runs.
 */
package com.squareup.log;

import android.os.Build;
import android.os.DeadSystemException;

import com.jakewharton.processphoenix.ProcessPhoenix;
import com.squareup.account.MoreThanPosLoggedInStatusProvider;
import com.squareup.crash.Breadcrumb;
import com.squareup.crash.CrashAdditionalLogger;
import com.squareup.crash.CrashReporter;
import com.squareup.mortar.AppContextWrapper;
import com.squareup.settings.server.Features;
import com.squareup.util.Throwables;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

public class RegisterExceptionHandler implements Thread.UncaughtExceptionHandler {
  /**
   * Registering an exception handler will globally log and report any uncaught exception.
   * {@link #resolveDependencies(Component)} must be called to handle exceptions properly.
   */
  public static RegisterExceptionHandler install(CrashReporter crashReporter) {
    // The previous default handler is kept so it can still run after reporting when restart is
    // off; calling install twice chains one instance behind the other.
    Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
    RegisterExceptionHandler handler = new RegisterExceptionHandler(currentHandler, crashReporter);
    Thread.setDefaultUncaughtExceptionHandler(handler);
    return handler;
  }

  private static final String NO_WIRE_ADAPTER_PREFIX = "failed to access ";
  private static final String NO_WIRE_ADAPTER_SUFFIX = "#ADAPTER";

  private final Thread.UncaughtExceptionHandler defaultHandler;
  private final CrashReporter crashReporter;
  /**
   * Null until resolveDependencies runs; every use is guarded by injected(), so crashes before
   * then are still reported but get no extra logs, notifications or restart.
   */
  private Deps deps;

  private RegisterExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler,
      CrashReporter crashReporter) {
    this.defaultHandler = defaultHandler;
    this.crashReporter = crashReporter;
  }

  public void resolveDependencies(Component component) {
    // Can be called at any time after install; until then the handler works in its reduced mode.
    this.deps = component.exceptionHandlerDependencies();
  }

  @Override public void uncaughtException(Thread thread, Throwable ex) {
    /*
     * If reporting the Throwable fails, a breadcrumb describing both exceptions is dropped and
     * both are sent as warnings before the app is restarted or the default handler runs.
     */
    try {
      if (injected()) {
        // Each logger runs in its own try, so one failing logger is sent as a warning and neither
        // stops the others nor blocks the crash report below.
        for (CrashAdditionalLogger additionalLogger : deps.additionalLoggers) {
          try {
            additionalLogger.addLogs(ex);
          } catch (Throwable additionalLoggerException) {
            crashReporter.warningThrowable(additionalLoggerException);
          }
        }
      }
      // These storage checks come before the generic crash path, so storage failures show a
      // notification and count as warnings rather than crashes.
      if (isOutOfDiskSpace(ex)) {
        showOutOfDiskSpaceNotification();
        //send out of disk space exceptions as warnings (not crashes)
        crashReporter.warningThrowable(ex);
      } else if (isReadOnlyFileSystem(ex)) {
        showReadOnlyStorageNotification();
        //send read only file system exceptions as warnings (not crashes)
        crashReporter.warningThrowable(ex);
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Throwables.matches(
          DeadSystemException.class, ex
      )) {
        // DeadSystemException exists only from API 24, and the SDK check short-circuits before the
        // class is referenced on older devices; these exceptions are also sent only as warnings.
        crashReporter.warningThrowable(ex);
      } else {
        // The lambda maps each throwable to the one to report in its place: out-of-memory errors
        // and missing Wire ADAPTER failures become fixed synthetic exceptions, and anything else
        // is returned unchanged.
        crashReporter.crashThrowableBlocking(ex, thread,
            throwable -> {
          // Flatten OOMs into a single synthetic error
          if (Throwables.matches(OutOfMemoryError.class, throwable)) {
            // Every out-of-memory error reported here gets the same message and one-frame stack
            // trace, whatever code ran out of memory.
            return createOutOfMemoryError();
          } else if (isNoWireAdapterField(throwable)) {
            return createNoSuchFieldException();
          } else {
            return throwable;
          }
        });
      }
    } catch (Throwable breadcrumbException) {
      try {
        // Reached when anything above throws, including the reporter itself; the original
        // exception is still sent as a warning below.
        Timber.tag("RegisterExceptionHandler").e(breadcrumbException, "Error handling exception");
        Breadcrumb.drop("Exception while handling exception, search warnings for original " + ex.getClass().getName()
                + " message:" + ex.getMessage() + " and handling " + breadcrumbException.getClass().getName() + " message:"
                + breadcrumbException.getMessage());
        //Send the second exception as a warning. Also, send the original exception.
        crashReporter.warningThrowable(breadcrumbException);
        crashReporter.warningThrowable(ex);
      } finally {
        // Because this runs in finally, the process still restarts or reaches the default handler
        // even if the logging and warning calls above throw.
        if (isRestartAfterCrashEnabled()) {
          Timber.tag("RegisterExceptionHandler").e(ex);
          try {
            ProcessPhoenix.triggerRebirth(AppContextWrapper.application());
          } catch (Throwable crashException) {
            Timber.tag("RegisterExceptionHandler").e(crashException, "Failed to trigger rebirth");
            // Last resort when the restart itself fails: the process ends with status 0 instead of
            // going to the default handler.
            System.exit(0); // just quit.
          }
        } else {
          if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
          }
        }
      }
      // Returning here keeps the restart or default-handler step below from running a second time
      // for the same crash.
      return;
    }
    // When restart is enabled the default handler is never called; the process is restarted
    // instead.
    if (isRestartAfterCrashEnabled()) {
      Timber.tag("RegisterExceptionHandler").e(ex);
      try {
        ProcessPhoenix.triggerRebirth(AppContextWrapper.application());
      } catch (Throwable crashException) {
        Timber.tag("RegisterExceptionHandler").e(crashException, "Failed to trigger rebirth");
        System.exit(0); // just quit.
      }
      return;
    }
    // Null when no handler was set before install(); the handler then just returns once reporting
    // is done, and the thread ends.
    if (defaultHandler != null) {
      defaultHandler.uncaughtException(thread, ex);
    }
  }

  /**
   * checks if this feature is enabled or not.
   */
  private boolean isRestartAfterCrashEnabled() {
    // Any failure here, for example the login status lookup throwing, is logged and treated as
    // disabled, so the crash falls back to the default handler.
    try {
      if (!injected()) {
        //if we weren't injected then this is definitely NO
        return false;
      }
      if (!deps.loggedInStatusProvider.isLoggedIn()) {
        //if we aren't logged in, then this is definitely NO.
        return false;
      }
      // Features are read from the provider only now, at crash time, not when Deps is built.
      return deps.featuresProvider.get()
          .isEnabled(Features.Feature.RESTART_APP_AFTER_CRASH);
    } catch (Throwable t) {
      Timber.e(t); // we don't want to insta-fail because loggedInStatusProvider or somesuch
      // failed. WE MUST ALWAYS LOG.
      return false;
    }
  }

  /**
   * The replacement carries a single stack frame naming this class, with a fixed method name and
   * line number, so the report points at the handler and not at the original allocation site.
   */
  private OutOfMemoryError createOutOfMemoryError() {
    OutOfMemoryError oom = new OutOfMemoryError(
        "POS ran out of memory. MISC > realStacktrace has the actual stacktrace, "
            + "but this is most likely caused by leaks accumulating. Check out go/leak.");
    oom.setStackTrace(
        new StackTraceElement[] {
            new StackTraceElement(getClass().getName(), "flyCanaryFly",
                getClass().getSimpleName(), 0xdead)
        });
    return oom;
  }

  /**
   * Built the same way as createOutOfMemoryError: a fixed message and a one-frame stack trace
   * naming this class.
   */
  private NoSuchFieldException createNoSuchFieldException() {
    NoSuchFieldException noSuchFieldException = new NoSuchFieldException(
        "RA-11567 Could not find Response ADAPTER field");
    noSuchFieldException.setStackTrace(
        new StackTraceElement[] {
            new StackTraceElement(getClass().getName(), "pleaseFileToRA11567",
                getClass().getSimpleName(), 0xd)
        });
    return noSuchFieldException;
  }

  private boolean injected() {
    return deps != null;
  }

  private static boolean isOutOfDiskSpace(Throwable ex) {
    return findErrnoExceptionWithCode(ex, "ENOSPC");
  }

  private static boolean isReadOnlyFileSystem(Throwable ex) {
    return findErrnoExceptionWithCode(ex, "EROFS");
  }

  @SuppressWarnings("deprecation") private static boolean findErrnoExceptionWithCode(
      Throwable throwable, String code) {
    // Walks the cause chain looking for an ErrnoException whose message contains the code.
    while (throwable != null) {
      // The type is checked by its simple class name rather than instanceof, so any class named
      // ErrnoException in the chain matches; for example, an IOException caused by an
      // ErrnoException whose message contains "ENOSPC" counts as out of disk space.
      if (throwable.getClass().getSimpleName().equals("ErrnoException")
          && throwable.getMessage().contains(code)) {
        return true;
      }
      throwable = throwable.getCause();
    }
    return false;
  }

  private static boolean isNoWireAdapterField(Throwable throwable) {
    // Matches e.g. java.lang.IllegalArgumentException: failed to access <field>#ADAPTER
    while (throwable != null) {
      // Only an IllegalArgumentException somewhere in the cause chain counts, and a null message
      // is skipped; both the prefix and the suffix must match, so "failed to access Foo#ADAPTER"
      // matches but "failed to access Foo" does not.
      if (throwable instanceof IllegalArgumentException) {
        String message = throwable.getMessage();
        if (message != null //
            && message.startsWith(NO_WIRE_ADAPTER_PREFIX) //
            && message.endsWith(NO_WIRE_ADAPTER_SUFFIX)) {
          return true;
        }
      }
      throwable = throwable.getCause();
    }
    return false;
  }

  private void showOutOfDiskSpaceNotification() {
    // Before dependencies are resolved no notification can be shown, but the caller still sends
    // the warning.
    if (!injected()) {
      return;
    }
    deps.crashNotificationDisplay.showOutOfDiskSpaceNotification();
  }

  private void showReadOnlyStorageNotification() {
    if (!injected()) {
      return;
    }
    deps.crashNotificationDisplay.showReadOnlyStorageNotification();
  }

  /**
   * Collaborators handed over by resolveDependencies; featuresProvider is held as a Provider so
   * Features is resolved only when the restart decision is made.
   */
  public static class Deps {
    final Set<CrashAdditionalLogger> additionalLoggers;
    final Provider<Features> featuresProvider;
    final CrashNotificationDisplay crashNotificationDisplay;
    final MoreThanPosLoggedInStatusProvider loggedInStatusProvider;

    @Inject public Deps(Set<CrashAdditionalLogger> additionalLoggers,
        Provider<Features> featuresProvider, CrashNotificationDisplay crashNotificationDisplay,
        MoreThanPosLoggedInStatusProvider loggedInStatusProvider) {
      this.additionalLoggers = additionalLoggers;
      this.featuresProvider = featuresProvider;
      this.crashNotificationDisplay = crashNotificationDisplay;
      this.loggedInStatusProvider = loggedInStatusProvider;
    }
  }

  /**
   * Implemented by the dependency graph; resolveDependencies pulls the Deps from it.
   */
  public interface Component {
    Deps exceptionHandlerDependencies();
  }
}
