package com.squareup.print;

import com.squareup.util.Clock;
import com.squareup.util.Strings;

import j$.util.DesugarTimeZone;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

class PingResponseLogHelper {

  private final Clock clock;
  private final int bufferCapacity;
  private final SimpleDateFormat simpleDateFormat;

  /**
   * Maintains a corresponding ring buffer for each printer, keyed by the printer identifier.
   */
   private HashMap<String, PingResponseRingBuffer> bufferHashMap;

  PingResponseLogHelper(Clock clock, int bufferCapacity) {
    this.clock = clock;
    this.bufferCapacity = bufferCapacity;
    // The time zone is fixed to UTC and the locale to US, so the formatted output does not depend
    // on device settings.
    this.simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    simpleDateFormat.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
    // LinkedHashMap keeps printers in first-recorded order, which is the order
    // pingResponseTimedOut appends to them.
    this.bufferHashMap = new LinkedHashMap<>();
  }

  /**
   * Removes the ring buffer for this printer.
   */
  void removePrinter(String printerIdentifier) {
    bufferHashMap.remove(printerIdentifier);
  }

  /**
   * Records the ping response arrived at current time by appending a ping report to the ring buffer
   * for that printer. Corresponding data structures will be lazily initiated if they don't already
   * exist.
   */
  void recordPingResponse(String printerIdentifier, Long timeDeltaMS) {
    // bufferCapacity must be positive. With zero, the first addPingResponse throws, because the
    // buffer has no slot at index 0.
    if (!bufferHashMap.containsKey(printerIdentifier)) {
      bufferHashMap.put(printerIdentifier, new PingResponseRingBuffer(bufferCapacity));
    }
    bufferHashMap.get(printerIdentifier).addPingResponse(timeDeltaMS);
  }

  /**
   * Appends a ping report to the ring buffer for every printer showing <code>null</code> as the
   * time delta.
   */
  void pingResponseTimedOut() {
    // Only printers that already have a buffer get a timeout entry. Printers never recorded, or
    // removed, are skipped.
    for (String printerIdentifier : bufferHashMap.keySet()) {
      bufferHashMap.get(printerIdentifier).addPingResponse(null);
    }
  }

  /**
   * Returns the ring buffer associated with a printer joined into a json string
   */
  String stringify(String printerIdentifier) {
    // Throws NullPointerException for a printer with no buffer, for example one never recorded or
    // one already removed.
    return bufferHashMap.get(printerIdentifier).toString();
  }

  public class PingResponseRingBuffer {

    private final int capacity;
    private final List<PingReport> buffer;
    private int index;

    PingResponseRingBuffer(int capacity) {
      this.capacity = capacity;
      this.index = 0;
      this.buffer = new ArrayList<>(Collections.<PingReport>nCopies(capacity, null));
    }

    /**
     * Appends a {@link PingReport} to the end of this ring buffer.
     */
    void addPingResponse(Long timeDeltaMS) {
      // Once the buffer is full, each add overwrites the oldest slot. For example, with capacity
      // 3, the fourth add wraps to slot 0 and replaces the first report.
      buffer.set(index++, new PingReport(clock.getElapsedRealtime(), timeDeltaMS));
      index %= capacity;
    }

    /**
     * Returns a string representation of ping reports in this ring buffer from latest to earliest
     * in json format.
     */
    @Override
    public String toString() {
      final List<String> pingReports = new ArrayList<>();
      // Iteration starts at the slot written most recently and walks backwards, wrapping around.
      // For example, with capacity 3 and index 1, it visits slots 0, 2, then 1, which is newest to
      // oldest.
      int nextPos = (index == 0 ? buffer.size() : index) - 1;
      for (int i = 0; i < capacity; i++) {
        int pos = nextPos--;
        // Slots not yet filled are skipped, so an empty buffer prints as "[]".
        if (buffer.get(pos) != null) {
          pingReports.add(buffer.get(pos).toString());
        }
        if (nextPos < 0) {
          nextPos = capacity - 1;
        }
      }
      return String.format(Locale.US, "[%s]", Strings.join(pingReports.toArray(), ", "));
    }
  }

  public class PingReport {
    private final Long currentTimeMS;
    private final Long timeDelta;

    PingReport(Long currentTimeMS, Long timeDelta) {
      this.currentTimeMS = currentTimeMS;
      this.timeDelta = timeDelta;
    }

    /**
     * Returns a string representation of this ping report using a json array with format of
     * "[current time, time delta]".
     */
    @Override
    public String toString() {
      // The time is quoted as a string, and a timed-out delta prints as a bare JSON null.
      return String.format(Locale.US, "[\"%s\", %s]",
          simpleDateFormat.format(new Date(currentTimeMS)),
          timeDelta == null ? "null" : timeDelta);
    }
  }

}
