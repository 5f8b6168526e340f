package com.squareup.cardreader.ble;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.ReaderEventName;
import com.squareup.cardreader.WirelessConnection;
import com.squareup.crash.Breadcrumb;
import com.squareup.dipper.events.BleErrorType;
import com.squareup.ui.settings.paymentdevices.pairing.PairingEvent;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import javax.inject.Inject;

import timber.log.Timber;

/** Records BLE events to EventStream & Breadcrumbs. Only the most recently acquired logger gets to log. */
@Deprecated
public class BleEventLogFilter {
  private final Analytics analytics;
  /**
   * Loggers stack up in the order they are acquired. Only the top one may log, and they must be
   * released in reverse order.
   */
  private final Stack<ContextualBleLogger> loggerStack;

  /** Per BLE session, use a unique {@link ContextualBleLogger} to log and get automatic BLE context added. */
  public class ContextualBleLogger {
    /**
     * Each overload passes this logger along so the outer filter can compare it with the top of
     * the stack before anything is built or sent.
     */
    public void logEvent(ReaderEventName eventName) {
      BleEventLogFilter.this.logEvent(this, PairingEvent.eventBuilder(eventName));
    }

    public void logEvent(ReaderEventName eventName, WirelessConnection connection) {
      BleEventLogFilter.this.logEvent(this, PairingEvent.eventBuilder(eventName)
          .forWirelessConnection(connection));
    }

    public void logEvent(ReaderEventName eventName, BleErrorType errorType) {
      BleEventLogFilter.this.logEvent(this, PairingEvent.eventBuilder(eventName)
          .errorType(errorType));
    }

    public void logEvent(ReaderEventName eventName, WirelessConnection connection, BleErrorType errorType) {
      BleEventLogFilter.this.logEvent(this, PairingEvent.eventBuilder(eventName)
          .forWirelessConnection(connection)
          .errorType(errorType));
    }

  }

  @Inject
  BleEventLogFilter(Analytics analytics) {
    this.analytics = analytics;
    loggerStack = new Stack<>();
  }

  /**
   * Each call pushes a new logger that becomes the only active one. Earlier loggers stay silent
   * until every logger above them is released.
   */
  public ContextualBleLogger getLogger() {
    ContextualBleLogger logger = new ContextualBleLogger();
    loggerStack.push(logger);
    return logger;
  }

  /** Throws exception if not in the lifecycle of the logger */
  public void releaseLogger(ContextualBleLogger logger) {
    // The pop runs before the comparison. A release out of order still removes the current top
    // logger before the state check throws.
    Preconditions.checkState(logger.equals(loggerStack.pop()),
        "Cannot release a logger when you are not in the current BLE logging context");
  }

  private void logBreadcrumb(PairingEvent event) {
    List<String> crumbs = new ArrayList<>();
    // Null fields are skipped. The breadcrumb lists only the fields present, in this order: name,
    // error, MAC address, last four of the serial.
    for (Object breadcrumbObj: new Object[] { event.name, event.error, event.macAddress, event.hardwareSerialNumberLast4 }) {
      if (breadcrumbObj != null) {
        crumbs.add(breadcrumbObj.toString());
      }
    }
    Breadcrumb.drop("BLE - " + Strings.join(crumbs.toArray(), "; "));
  }

  private void logEvent(ContextualBleLogger logger, PairingEvent.Builder builder) {
    if (loggerStack.isEmpty() || !logger.equals(loggerStack.peek())) {
      // If this is the case, the logger using this block of code is associated with a previous BLE
      // session that no longer want to log events. This is used especially for stranded events that
      // continue to fire after the completion of the BLE session.
      return;
    }
    // The event is built only after the check, so builders from inactive loggers are thrown away
    // unbuilt.
    PairingEvent event = builder.build();
    Timber.tag("BleEventLogFilter").d("To EventStream: %s", event);
    analytics.logEvent(event);
    logBreadcrumb(event);
  }
}
