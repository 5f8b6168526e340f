/*
 * Reports crashes, warnings and breadcrumbs to Bugsnag through a client created in the
 * constructor. staticCrashMetadata writes onto the client, so its values ride along with every
 * later event, while PerEventCrashMetadata writes onto one event inside a notify or onError
 * callback. The constructor records static build info and registers an onError callback that adds
 * a breadcrumb and per-event metadata. onEnterScope supplies the injected metadata clients and
 * consent filtering, and onExitScope drops the clients again.
 */
package com.squareup.log;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.bugsnag.android.Breadcrumb;
import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.ClientSpyKt;
import com.bugsnag.android.Event;
import com.bugsnag.android.HotfixClient;
import com.bugsnag.android.Severity;
import com.squareup.consent.status.ConsentCategory;
import com.squareup.consent.status.ConsentStatus;
import com.squareup.crash.CrashMetadata;
import com.squareup.crash.CrashReporter;
import com.squareup.crash.internal.CrashBreadcrumbLogger;
import com.squareup.dagger.Components;
import com.squareup.mortar.MortarScopes;
import com.squareup.util.Logs;
import com.squareup.util.PosBuild;
import com.squareup.util.X2Build;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.rx2.RxConvertKt;

import mortar.MortarScope;

import timber.log.Timber;

/** A {@link CrashReporter} that contacts Bugsnag to report crashes. */
public class BugsnagCrashReporter implements CrashReporter, CrashBreadcrumbLogger {
  // The message of the exception reported when logging metadata fails.
  private static final String EXCEPTION_IN_METADATA_LOG = "Exception when logging metadata";
  /**
   * Set to "false" in the MISC tab by the constructor and to "true" in onEnterScope, so a report
   * shows whether the injected metadata clients were available.
   */
  private static final String IS_INJECTED = "isInjected";

  private final com.bugsnag.android.Client bugsnagClient;
  private final Application application;
  private final Thread.UncaughtExceptionHandler bugsnagExceptionHandler;
  /**
   * Null until onEnterScope and again after onExitScope; logExtraMetadata skips the injected
   * clients while it is null.
   */
  private Set<CrashMetadata.Client> crashMetadataClients;
  /**
   * Fixed at class load: native crashes from crashnadoMiniDump are ERROR on Square devices and
   * WARNING elsewhere.
   */
  private static final Severity NATIVE_CRASH_SEVERITY = X2Build.isSquareDevice() ? Severity.ERROR
      : Severity.WARNING;

  /**
   * Metadata is available throughout this object's lifecycle, though the injected metadata
   * (from the {@link #crashMetadataClients}) is only filled in while this object is in scope.
   */
  private final CrashMetadata staticCrashMetadata = new CrashMetadata() {
    // Writes onto the client rather than one event, so the value is included in each later report
    // until the same tab and key are set again.
    @Override public void set(Tab tab, String key, String value) {
      bugsnagClient.addMetadata(tabName(tab), key, value);
    }

    @Override public void set(Tab tab, String key, List<String> value) {
      bugsnagClient.addMetadata(tabName(tab), key, value);
    }
  };

  @Inject public BugsnagCrashReporter(Application application, PosBuild posBuild) {
    this.bugsnagClient = createBugsnagClient(application);
    this.bugsnagExceptionHandler = ClientSpyKt.createBugsnagExceptionHandler(bugsnagClient);

    Timber.tag("BugsnagCrashReporter").d("BugsnagCrashReporter initialized");
    bugsnagClient.leaveBreadcrumb("BugsnagCrashReporter initialized");

    this.application = application;

    // Catching Throwable keeps a failure in static info collection from aborting construction; it
    // is reported as a warning event instead, with a breadcrumb naming the exception class.
    try {
      // Write non-injected data to metadata.
      staticCrashMetadata.set(CrashMetadata.Tab.MISC, IS_INJECTED, "false");

      NonInjectedCrashMetadata.INSTANCE.logNonInjectedStaticInfo(staticCrashMetadata, application,
          posBuild);
    } catch (Throwable throwable) {
      // This creates a breadcrumb for the error and captures it as a warning.
      bugsnagClient.leaveBreadcrumb("Error in NonInjectedCrashMetadata"
          + ".logNonInjectedStaticInfo(), "
          + "search warnings for " + throwable.getClass().getName() + " message: "
          + throwable.getMessage());
      bugsnagClient.notify(throwable, event -> {
        event.setSeverity(Severity.WARNING);
        return true;
      });
    }

    Handler handler = new Handler(Looper.getMainLooper());

    // Leave the error breadcrumb from the main thread.
    bugsnagClient.addOnError(event -> {
      // Posted to the main looper, so the breadcrumb is recorded after this callback and shows up
      // in later reports, not this one. The LinkedHashMap keeps the order: unhandled, severity,
      // then exception class and message when an original error exists.
      handler.post(() -> {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("unhandled", event.isUnhandled());
        map.put("severity", event.getSeverity().name());
        Throwable exception = event.getOriginalError();
        if (exception != null) {
          map.put("exceptionClass", exception.getClass().getName());
          map.put("exceptionMessage", exception.getMessage());
        }
        bugsnagClient.leaveBreadcrumb("Logged error to Bugsnag", map, BreadcrumbType.MANUAL);
      });
      logExtraMetadata(event);
      return true;  // send this error to Bugsnag.
    });

    // The app counts as ready once the main looper has run the posted task.
    staticCrashMetadata.set(CrashMetadata.Tab.APP, "app_ready", "false");
    // The value stays "false" in any report sent before the main looper reaches this posted task.
    handler.post(() -> staticCrashMetadata.set(CrashMetadata.Tab.APP, "app_ready", "true"));
  }

  @Override public void remoteJavaCrashFromBran(Throwable e) {
    bugsnagClient.notify(e, event -> {
      event.setSeverity(Severity.ERROR);
      return true;
    });
  }

  @Override public void crashThrowableBlocking(
      Throwable t,
      Thread thread,
      Function1<? super Throwable, ? extends Throwable> mapToLoggedThrowable
  ) {

    Throwable loggedThrowable;
    try {
      // The mapper may swap the crash for another throwable; the reference comparison below
      // detects a swap. Example: if it returns t itself, no realStacktrace is added; if it returns
      // a wrapper, t's own stack trace is kept under MISC realStacktrace.
      loggedThrowable = mapToLoggedThrowable.invoke(t);
    } catch (Throwable mappingFailure) {
      // If the mapping fails, it's worth knowing about, but we don't want it to prevent us
      // from logging the root error.
      staticCrashMetadata.set(CrashMetadata.Tab.MISC, "failedMapping",
          Logs.getStackTraceString(mappingFailure));
      // Falls back to the original throwable, so a failing mapper still ends in a report; the
      // mapper's own stack trace is stored under MISC failedMapping.
      loggedThrowable = t;
    }

    if (loggedThrowable != t) {
      staticCrashMetadata.set(CrashMetadata.Tab.MISC, "realStacktrace", Logs.getStackTraceString(t));
    }

    bugsnagExceptionHandler.uncaughtException(thread, loggedThrowable);
  }

  @Override public void setUserIdentifier(String identifier) {
    bugsnagClient.setUser(identifier, /* email= */ null, /* name= */ null);
  }

  @Override public List<String> getBreadcrumbs() {
    List<String> result = new ArrayList<>();
    // Each breadcrumb becomes its message, followed by its metadata in parentheses when there is
    // any. Example: "Tapped" with metadata {screen=Home, id=3} gives "Tapped (screen: Home, id:
    // 3)"; with null or empty metadata it gives just "Tapped".
    for (Breadcrumb breadcrumb : ClientSpyKt.getBreadcrumbs(bugsnagClient)) {
      Map<String, Object> metadata = breadcrumb.getMetadata();
      if (metadata != null && metadata.size() > 0) {
        StringBuilder formatted = new StringBuilder();
        formatted.append(breadcrumb.getMessage());
        formatted.append(" (");
        boolean isFirst = true;
        for (Map.Entry<String, Object> entry : metadata.entrySet()) {
          if (isFirst) {
            isFirst = false;
          } else {
            formatted.append(", ");
          }
          formatted.append(entry.getKey());
          formatted.append(": ");
          formatted.append(entry.getValue());
        }
        formatted.append(")");
        result.add(formatted.toString());
      } else {
        result.add(breadcrumb.getMessage());
      }
    }
    return result;
  }

  @Override public void logBreadcrumb(
      String crashBreadcrumbMessage,
      Map<String, String> crashBreadcrumbMetadata
  ) {
    Timber.tag("Breadcrumb").i(crashBreadcrumbMessage);
    // Empty metadata takes the message-only leaveBreadcrumb; otherwise the entries are copied in
    // iteration order into a new map.
    if (crashBreadcrumbMetadata.size() > 0) {
      Map<String, Object> metadataMap = new LinkedHashMap<>(crashBreadcrumbMetadata.size());
      for (Map.Entry<String, String> entry : crashBreadcrumbMetadata.entrySet()) {
        String key = entry.getKey();
        String value = entry.getValue();
        Timber.tag("Breadcrumb").i("    %s: %s", key, value);
        // A null value goes to Timber as is, but is stored in the breadcrumb as the string "null
        // value".
        if (value == null) {
          value = "null value";
        }
        metadataMap.put(key, value);
      }
      bugsnagClient.leaveBreadcrumb(crashBreadcrumbMessage, metadataMap, BreadcrumbType.MANUAL);
    } else {
      bugsnagClient.leaveBreadcrumb(crashBreadcrumbMessage);
    }
  }

  @Override public void crashnadoMiniDump(Throwable t, String name, String miniDump) {
    // The minidump text is left out of the Timber log and only attached to the Bugsnag event.
    Timber.tag("BugsnagCrashReporter").d(t, "native crash: %s (miniDump elided)", name);
    bugsnagClient.notify(t, event -> {
      // Add metadata to a per-event map.
      new PerEventCrashMetadata(event).set(CrashMetadata.Tab.MINI_DUMP, name, miniDump);
      event.setSeverity(NATIVE_CRASH_SEVERITY);
      return true;
    });
  }

  @Override public void warningThrowable(Throwable throwable) {
    Timber.tag("BugsnagCrashReporter").d(throwable, "Warning Throwable");
    bugsnagClient.notify(throwable, event -> {
      event.setSeverity(Severity.WARNING);
      return true;
    });
  }

  @Override public void warningThrowableWithMetadata(
      Throwable throwable,
      CrashMetadata.Client crashMetadataClient
  ) {
    Timber.tag("BugsnagCrashReporter").d(throwable, "Warning Throwable");
    bugsnagClient.notify(throwable, event -> {
      // The supplied client writes into this event only, unlike the static metadata, and runs
      // before the severity is set.
      crashMetadataClient.logCrashMetadata(throwable, new PerEventCrashMetadata(event));
      event.setSeverity(Severity.WARNING);
      return true;
    });
  }

  /** Logs extra metadata for an event; called from the onError callback. */
  private void logExtraMetadata(Event event) {
    Throwable throwable = event.getOriginalError();

    // Failures below are reported as a RuntimeException whose message is
    // EXCEPTION_IN_METADATA_LOG. That report passes through onError again, and this check stops it
    // from collecting metadata and possibly failing once more.
    if (throwable == null || EXCEPTION_IN_METADATA_LOG.equals(throwable.getMessage())) {
      // Avoid a logging recursion.
      return;
    }
    PerEventCrashMetadata crashMetadata = new PerEventCrashMetadata(event);
    try {
      NonInjectedCrashMetadata.INSTANCE.logNonInjectedDynamicInfo(crashMetadata, application);
      // Copied to a local, so onExitScope clearing the field between the null check and the loop
      // cannot cause a NullPointerException.
      Set<CrashMetadata.Client> crashMetadataClients = this.crashMetadataClients;
      if (crashMetadataClients != null) {
        for (CrashMetadata.Client crashMetadataClient : crashMetadataClients) {
          crashMetadataClient.logCrashMetadata(throwable, crashMetadata);
        }
      }
    } catch (Throwable unimportant) {
      bugsnagClient.notify(new RuntimeException(EXCEPTION_IN_METADATA_LOG, unimportant), event1 -> {
        event1.setSeverity(Severity.WARNING);
        return true;
      });
    }
  }

  /**
   * This is a {@link CrashMetadata} implementation designed to be the metadata for each event.
   */
  private static class PerEventCrashMetadata implements CrashMetadata {
    private final Event event;

    PerEventCrashMetadata(Event event) {
      this.event = event;
    }

    @Override public void set(Tab tab, String key, String value) {
      event.addMetadata(tabName(tab), key, value);
    }

    @Override public void set(Tab tab, String key, List<String> value) {
      event.addMetadata(tabName(tab), key, value);
    }
  }

  public static com.bugsnag.android.Client createBugsnagClient(Application application) {
    return HotfixClient.createBugsnagClient(application);
  }

  /**
   * Looked up from the Mortar scope in onEnterScope to supply the metadata clients and the consent
   * status.
   */
  public static interface Component {
    Set<CrashMetadata.Client> getCrashMetadataClients();
    ConsentStatus consentStatus();
  }

  @Override public void onEnterScope(MortarScope scope) {
    crashMetadataClients = Components.component(scope, Component.class).getCrashMetadataClients();
    staticCrashMetadata.set(CrashMetadata.Tab.MISC, IS_INJECTED, "true");

    Flow<Boolean> hasStrictlyNecessaryConsent = Components.component(scope, Component.class)
        .consentStatus()
        .hasConsent(ConsentCategory.STRICTLY_NECESSARY);

    // Reporting is allowed until the consent flow first emits. Each emission then updates the
    // flag, and the subscription is disposed when the scope exits.
    AtomicBoolean hasConsentToReport = new AtomicBoolean(true);
    MortarScopes.disposeOnExit(scope,
        RxConvertKt.asObservable(hasStrictlyNecessaryConsent, EmptyCoroutineContext.INSTANCE)
            .subscribe(hasConsentToReport::set));

    // Returning false from these callbacks makes Bugsnag drop the event or breadcrumb, so both are
    // dropped while strictly necessary consent is false.
    bugsnagClient.addOnError(event -> hasConsentToReport.get());
    bugsnagClient.addOnBreadcrumb(breadcrumb -> hasConsentToReport.get());
  }

  @Override public void onExitScope() {
    // After this, logExtraMetadata still adds non-injected dynamic info but no injected client
    // metadata.
    crashMetadataClients = null;
  }

  private static String tabName(CrashMetadata.Tab tab) {
    // Tab names use hyphens: MINI_DUMP becomes "MINI-DUMP", while MISC stays "MISC".
    return tab.name().replace('_', '-');
  }
}
