/*
 * Decides whether a URI names something the app can show and, for internal links, resets the
 * navigation history to it. Both entry points first filter the URI by scheme, host and, for
 * bnc.lt, exact path, then route by host. Links on root or squareup.com must be claimed by a
 * handler. Links on the app.link and bnc.lt hosts fall back to WAITING_FOR_BRANCH. Any other host
 * goes straight to the handlers, which are asked in list order, and the first answer that is not
 * UNRECOGNIZED wins. Internal links navigate only on KNOWN, while external links are only logged
 * and returned to the caller.
 */
package com.squareup.ui.main;

import android.net.Uri;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;
import com.squareup.deeplinks.DeepLinkHandler;
import com.squareup.deeplinks.DeepLinkResult;
import com.squareup.deeplinks.DeepLinkStatus;
import com.squareup.util.SquareCollections;
import com.squareup.util.Strings;

import dagger.Lazy;

import flow.Direction;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.functions.Function0;

/**
 * Resolves a deep link into a {@link DeepLinkResult} and, when handled, starts the requested flow.
 */
public class DeepLinks {
  private static final String SQUARE_REGISTER_SCHEME = "square-register";
  private static final String SQUARE_APPOINTMENTS_SCHEME = "square-appointments";
  private static final String SQUARE_INVOICES_SCHEME = "square-invoices";

  private static final String SQUARE_REGISTER_DEBUG_SCHEME = "square-register-debug";
  private static final String SQUARE_APPOINTMENTS_DEBUG_SCHEME = "square-appointments-debug";
  private static final String SQUARE_INVOICES_DEBUG_SCHEME = "square-invoices-debug";

  /**
   * Compared by exact equality with uri.getPath(), so a trailing slash or extra segment does not
   * match; the query string is not part of the path.
   */
  private static final Collection<String> BNC_LT_PATHS = SquareCollections.unmodifiableList(new String[] {
      "/instant-deposit", "/r12-pairing", "/payment-tutorial"});

  private static final Collection<String> BNC_LT_DEBUG_PATHS = SquareCollections.unmodifiableList(new String[] {
      "/instant-deposit-test", "/r12-pairing-test", "/payment-tutorial-test"});

  /**
   * Hosts accepted for the square-register and square-invoices schemes, and also for
   * square-appointments through supportedByAppointments.
   */
  private static final Collection<String> INTERNAL_HOSTS = SquareCollections.unmodifiableList(new String[] {
      "activity",
      "addons",
      "appointments",
      "checkout",
      "checkout-v2",
      "customers",
      "deposits",
      "estimate",
      "help",
      "invoice",
      "items",
      "online",
      "orders",
      "reports",
      "root",
      "settings",
      "statusbar",
      "team",
      "messages"});

  /**
   * Accepted only for the square-appointments scheme, in addition to INTERNAL_HOSTS; "items" is in
   * both lists, which is harmless because only contains is used.
   */
  private static final Collection<String> APPOINTMENT_INTERNAL_HOSTS = SquareCollections.unmodifiableList(new String[] {
      "appointments-calendar",
      "appointments-clients",
      "appointments-online-booking",
      "appointments-services",
      "items"});

  private final Analytics analytics;
  /**
   * Lazy, so the container is fetched only when a KNOWN internal link actually resets history.
   */
  private final Lazy<PosContainer> lazyPosContainer;
  /**
   * Order matters: checkHandlers returns the first handler's answer that is not UNRECOGNIZED.
   */
  private final List<DeepLinkHandler> handlers;

  @Inject public DeepLinks(Analytics analytics, Lazy<PosContainer> lazyPosContainer,
      List<DeepLinkHandler> handlers) {
    this.analytics = analytics;
    this.lazyPosContainer = lazyPosContainer;
    this.handlers = handlers;
  }

  public static void handleDeepLinkOrThrow(DeepLinks deepLinks, String path) {
    // The default message is built from the raw path as passed in, before normalization.
    handleDeepLinkOrThrow(deepLinks, path, () -> "Can't handle deep link: " + path);
  }

  /**
   * The supplier is invoked only when handling fails, so an expensive message costs nothing on
   * success.
   */
  public static void handleDeepLinkOrThrow(DeepLinks deepLinks, String path,
      Function0<String> errorMessage) {
    if (!deepLinks.handleInternalDeepLink(path)) {
      throw new RuntimeException(errorMessage.invoke());
    }
  }

  public boolean handleInternalDeepLink(String unnormalizedPath) {
    // A path without a scheme gets square-register added before parsing; one that already has a
    // scheme is parsed as given.
    return handleInternalDeepLink(Uri.parse(normalizeSquareRegisterPath(unnormalizedPath)));
  }

  /**
   * Returns true only for KNOWN, after replacing the history with the result's factory.
   * INACCESSIBLE and WAITING_FOR_BRANCH are reported as failures here, with no event logged.
   */
  boolean handleInternalDeepLink(Uri uri) {
    DeepLinkResult result = forInternal(uri);
    switch (result.getStatus()) {
      case UNRECOGNIZED:
      case INACCESSIBLE:
      case WAITING_FOR_BRANCH:
        return false;
      case KNOWN:
        lazyPosContainer.get().resetHistory(result.getFactory(), Direction.FORWARD);
        analytics.logEvent(new LinkEvent(RegisterActionName.DEEP_LINK_HANDLED, uri.toString(), "com.squareup.deeplinks"));
        return true;
      default:
        throw new IllegalStateException("unexpected result status: " + result.getStatus());
    }
  }

  /**
   * Never navigates; the caller receives the result and decides what to do. INACCESSIBLE is logged
   * as handled, the same as KNOWN.
   */
  public DeepLinkResult handleExternalDeepLink(Uri uri) {
    DeepLinkResult result = forExternal(uri);
    switch (result.getStatus()) {
      case UNRECOGNIZED:
        analytics.logEvent(new LinkEvent(RegisterActionName.DEEP_LINK_REJECTED, uri.toString(), "external"));
        break;
      case INACCESSIBLE:
      case KNOWN:
        analytics.logEvent(new LinkEvent(RegisterActionName.DEEP_LINK_HANDLED, uri.toString(), "com.squareup.deeplinks"));
        break;
      case WAITING_FOR_BRANCH:
        analytics.logEvent(new LinkEvent(RegisterActionName.DEEP_LINK_BRANCH, uri.toString(), "external"));
        break;
      default:
        throw new IllegalStateException("unexpected result status: " + result.getStatus());
    }
    return result;
  }

  /**
   * The filter runs here as well, so a URI rejected up front returns UNRECOGNIZED without logging.
   * Only a URI that passes the filter but finds no handler is logged as rejected.
   */
  private DeepLinkResult forInternal(Uri uri) {
    if (!isPossiblyDeepLinkUri(uri)) {
      return new DeepLinkResult(DeepLinkStatus.UNRECOGNIZED);
    }

    DeepLinkResult result = forExternal(uri);
    if (result.getStatus() != DeepLinkStatus.UNRECOGNIZED) {
      return result;
    }

    analytics.logEvent(new LinkEvent(RegisterActionName.DEEP_LINK_REJECTED, uri.toString(), "com.squareup.deeplinks"));
    return new DeepLinkResult(DeepLinkStatus.UNRECOGNIZED);
  }

  private DeepLinkResult forExternal(Uri uri) {
    if (!isPossiblyDeepLinkUri(uri)) {
      return new DeepLinkResult(DeepLinkStatus.UNRECOGNIZED);
    }

    // The host is non-null here because isPossiblyDeepLinkUri rejects a null host; switching on a
    // null String would throw NullPointerException.
    switch (uri.getHost()) {
      default:
        return checkHandlers(uri);
      case "root":
      case "squareup.com":
        return resolveExternalRoot(uri);
      case "square.app.link":
      case "square.test-app.link":
      case "square-alternative.app.link":
      case "bnc.lt":
        return resolveExternalHttp(uri);
    }
  }

  /**
   * Unlike resolveExternalRoot, a handler result without a target becomes WAITING_FOR_BRANCH
   * instead of UNRECOGNIZED, even if a handler answered INACCESSIBLE.
   */
  private DeepLinkResult resolveExternalHttp(Uri uri) {
    DeepLinkResult result = checkHandlers(uri);
    if (result.hasTarget()) {
      return result;
    } else {
      return new DeepLinkResult(DeepLinkStatus.WAITING_FOR_BRANCH);
    }
  }

  private DeepLinkResult resolveExternalRoot(Uri uri) {
    DeepLinkResult result = checkHandlers(uri);
    if (result.hasTarget()) {
      return result;
    } else {
      return new DeepLinkResult(DeepLinkStatus.UNRECOGNIZED);
    }
  }

  /** Turns {@code foo://bar/baz?qux} into {@code bar/baz?qux}. **/
  public static String getEverythingAfterScheme(Uri uri) {
    String path = uri.toString();
    // Only the first "://" counts; a URI such as "mailto:x" has none and is returned whole, scheme
    // included.
    int indexOfScheme = path.indexOf("://");
    if (indexOfScheme == -1) {
      return path;
    } else {
      return path.substring(indexOfScheme + "://".length());
    }
  }

  /** Adds the {@code square-register} scheme to {@code parseable} if it has no scheme. */
  public static String normalizeSquareRegisterPath(String parseable) {
    return normalizeSquareRegisterPath(Uri.parse(parseable));
  }

  public static String normalizeSquareRegisterPath(Uri uri) {
    // Strings.isEmpty treats both a null and an empty scheme as missing; in either case
    // square-register is set through the builder.
    if (Strings.isEmpty(uri.getScheme())) {
      return uri.buildUpon().scheme(SQUARE_REGISTER_SCHEME).build().toString();
    } else {
      return uri.toString();
    }
  }

  /**
   * With an empty handler list, or when every handler answers UNRECOGNIZED, the result is
   * UNRECOGNIZED.
   */
  private DeepLinkResult checkHandlers(Uri uri) {
    for (DeepLinkHandler handler : handlers) {
      DeepLinkResult result = handler.handleExternal(uri);
      if (result.getStatus() != DeepLinkStatus.UNRECOGNIZED) {
        return result;
      }
    }

    return new DeepLinkResult(DeepLinkStatus.UNRECOGNIZED);
  }

  private static boolean isPossiblyDeepLinkUri(Uri uri) {
    String scheme = uri.getScheme();
    String host = uri.getHost();
    // A URI missing either part can never match, which also protects the later string switches
    // from a null value.
    if (scheme == null || host == null) {
      return false;
    }
    switch (scheme) {
      case SQUARE_REGISTER_SCHEME:
      case SQUARE_INVOICES_SCHEME:
        return INTERNAL_HOSTS.contains(host);
      case SQUARE_APPOINTMENTS_SCHEME:
        return supportedByAppointments(host);
      // For http and https, only three hosts are let through; any other host falls out of the
      // inner switch into default and is rejected.
      case "http":
      case "https":
        switch (host) {
          case "bnc.lt":
            String path = uri.getPath();
            return BNC_LT_PATHS.contains(path);
          case "squareup.com":
          case "square.app.link":
            return true;
        }
        // Fall through.
      default:
        return false;
    }
  }

  private static boolean supportedByAppointments(String host) {
    return APPOINTMENT_INTERNAL_HOSTS.contains(host) || INTERNAL_HOSTS.contains(host);
  }

  /**
   * The analytics payload: the full URI string and a source label, either "com.squareup.deeplinks"
   * or "external".
   */
  static class LinkEvent extends ActionEvent {
    final String url;
    final String sourceApplication;

    LinkEvent(RegisterActionName action, String url, String sourceApplication) {
      super(action);
      this.url = url;
      this.sourceApplication = sourceApplication;
    }
  }
}
