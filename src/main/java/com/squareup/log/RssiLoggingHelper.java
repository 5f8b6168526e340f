/*
 * Keeps a fixed-size ring buffer of RSSI readings for each device key, in a map that preserves
 * insertion order, and creates a key's buffer on its first measurement. Each reading stores the
 * clock's elapsed realtime. Formatting prints each reading's age at the moment of the call beside
 * its value, newest first. Statistics are computed over the buffer's filled slots. flush and
 * remove both drop a key's buffer entirely, so afterwards the queries return false or null until a
 * new measurement arrives.
 */
package com.squareup.log;

import com.squareup.util.Clock;
import com.squareup.util.Strings;

import j$.util.DesugarTimeZone;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class RssiLoggingHelper {

  /**
   * Public and not final; its value is read when a buffer is created, so changing it affects only
   * the capacity of buffers created later.
   */
  public static int MAX_BUFFER_SIZE = 200;
  private final SimpleDateFormat dateFormatter;
  private final Clock clock;

  HashMap<String, RssiLogRingBuffer> bufferMap;

  public RssiLoggingHelper(Clock clock) {
    this.clock = clock;
    // A reading's age in milliseconds is formatted as a UTC time after the epoch, so it reads as
    // minutes and seconds; the pattern has no hour field, so ages of an hour or more wrap back
    // round in the minutes.
    dateFormatter = new SimpleDateFormat("mm:ss.S", Locale.US); // minutes, seconds
    dateFormatter.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
    bufferMap = new LinkedHashMap<String, RssiLogRingBuffer>();
  }

  /**
   * 
   * @param uuid
   *          key of the device the measurement belongs to
   * @param rssi
   *          value
   */
  public void addMeasurement(String uuid, int rssi) {
    // The first measurement for a key creates its buffer, sized from MAX_BUFFER_SIZE at that
    // moment.
    if (!bufferMap.containsKey(uuid)) {
      bufferMap.put(uuid, new RssiLogRingBuffer(MAX_BUFFER_SIZE));
    }
    RssiLogRingBuffer buf = bufferMap.get(uuid);
    buf.addMeasurement(new RssiMeasurement(rssi));
  }

  public boolean hasMeasurements(String uuid) {
    if (!bufferMap.containsKey(uuid)) {
      return false;
    } else {
      RssiLogRingBuffer buf = bufferMap.get(uuid);
      return !buf.getMeasurements().isEmpty();
    }
  }

  public String formatMeasurements(String uuid) {
    return formatMeasurements(uuid, MAX_BUFFER_SIZE);
  }

  public String formatMeasurements(String uuid, int numMeasurements) {
    if (!bufferMap.containsKey(uuid)) {
      // An unknown key gives null, not an empty string.
      return null;
    } else {
      RssiLogRingBuffer buffer = bufferMap.get(uuid);
      return buffer.toString(numMeasurements);
    }
  }

  public RssiMeasurementStatistics getStatistics(String uuid) {
    if (!bufferMap.containsKey(uuid)) {
      return null;
    }
    // Buffers are created only by addMeasurement, which adds a reading at once, so the list here
    // is never empty and the statistics have a count of at least 1.
    return new RssiMeasurementStatistics(bufferMap.get(uuid).getMeasurements());
  }

  /*
   * Resets the log
   */
  public void flush(String uuid) {
    bufferMap.remove(uuid);
  }

  public void remove(String uuid) {
    bufferMap.remove(uuid);
  }

  private class RssiMeasurement {
    private final int rssi;
    private final long timestamp;

    RssiMeasurement(int rssi) {
      // Only the capture time is stored; toString measures the age at formatting time, so the same
      // buffer formats differently on later calls.
      this.timestamp = clock.getElapsedRealtime();
      this.rssi = rssi;
    }

    public String toString() {
      // format time to make it more compact, e.g. 01:54.1
      String time = dateFormatter.format(clock.getElapsedRealtime() - timestamp);
      return time + "=" + String.valueOf(rssi);
    }
  }

  public class RssiLogRingBuffer {
    private final int size;
    /**
     * The next slot to write; after size writes it wraps to 0, and from then on each add
     * overwrites the oldest reading.
     */
    private int index;

    private List<RssiMeasurement> buffer;

    public RssiLogRingBuffer(int size) {
      this.size = size;
      this.index = 0;

      // Prefilled with size nulls so that set(index) works before the first wrap; a null marks a
      // slot not yet written.
      this.buffer = new ArrayList<RssiMeasurement>(Collections.nCopies(size, null));
    }

    public String toString(int numMeasurements) {
      List<String> s = new ArrayList<String>();

      // Starts at the newest slot (index minus 1) and walks backward, wrapping from 0 to size-1;
      // for example, with size 200 after 3 adds it visits 2, 1, 0, 199, ... and skips the null
      // slots, so at most min(numMeasurements, size) readings print, newest first.
      int idx = index == 0 ? size : index;
      idx--; // to account for the increment at the end of addMeasurement since the last call of
             // add;

      RssiMeasurement measurement;
      // process values "backward"
      for (int i = 0, min = Math.min(
          numMeasurements, size); i < min; i++, idx = idx - 1 < 0 ? size - 1 : idx - 1) {
        measurement = buffer.get(idx);
        if (measurement != null) {
          s.add(measurement.toString());
        }
      }
      return Strings.join(s.toArray(), "; ");
    }

    public String toString() {
      return toString(MAX_BUFFER_SIZE);
    }

    public void addMeasurement(RssiMeasurement measurement) {

      buffer.set(index++, measurement);
      if (index == size) {
        index = 0;
      }
    }

    public List<RssiMeasurement> getMeasurements() {
      List<RssiMeasurement> measurements = new ArrayList<>();

      // Results follow slot order, which stops being chronological after a wrap; for example, size
      // 3 after 4 adds gives 4th, 2nd, 3rd.
      for (RssiMeasurement measurement : buffer) {
        if (measurement != null) {
          measurements.add(measurement);
        }
      }

      return Collections.unmodifiableList(measurements);
    }
  }

  public static class RssiMeasurementStatistics {
    private final double mean;
    private int count;
    private int sum;
    private int min;
    private int max;
    private final double variance;
    private final double stdDev;

    /**
     * min starts at 0 and max at -100, so they keep those values unless a reading goes past them.
     * mean and variance use floating-point division, e.g. sum -131 over 2 readings gives mean -65.5.
     * sumOfSquares is accumulated as a double.
     */
    public RssiMeasurementStatistics(List<RssiMeasurement> measurements) {
      min = 0;
      max = -100;
      count = 0;
      sum = 0;
      for (RssiMeasurement measurement : measurements) {
        if (measurement == null) {
          continue;
        }

        if (measurement.rssi < min) {
          min = measurement.rssi;
        }
        if (measurement.rssi > max) {
          max = measurement.rssi;
        }

        sum += measurement.rssi;
        count++;
      }

      // An empty list gives count 0 and so a NaN mean and variance from the double division, with
      // min and max left at 0 and -100; getStatistics never passes an empty list.
      mean = (double) sum / count;

      double sumOfSquares = 0;
      for (RssiMeasurement measurement : measurements) {
        if (measurement == null) {
          continue;
        }
        sumOfSquares += (measurement.rssi - mean) * (measurement.rssi - mean);
      }

      // Population variance, dividing by count rather than count minus 1; for example, readings
      // -65 and -66 have mean -65.5, a sum of squares of 0.5, variance 0.25 and standard deviation
      // 0.5.
      variance = sumOfSquares / count;
      stdDev = Math.sqrt(variance);
    }

    public int getCount() {
      return count;
    }

    public int getMin() {
      return min;
    }

    public int getMax() {
      return max;
    }

    public double getMean() {
      return mean;
    }

    public double getVariance() {
      return variance;
    }

    public double getStdDev() {
      return stdDev;
    }
  }
}
