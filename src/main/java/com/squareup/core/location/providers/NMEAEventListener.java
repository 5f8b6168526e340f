/*
 * Turns raw NMEA sentences into UTC Calendar dates for a single listener. Each message is checked
 * against its XOR checksum and split on commas. Only $GPRMC sentences are parsed, reading hhmmss
 * from field 1 and ddmmyy from field 9. Parse errors are caught and logged at debug level, so
 * malformed input produces no callback instead of an exception. Calls must come from off the main
 * thread.
 */
package com.squareup.core.location.providers;

import com.squareup.thread.enforcer.ThreadEnforcer;

import j$.util.DesugarTimeZone;

import java.util.Arrays;
import java.util.Calendar;

import timber.log.Timber;

/**
 * Intercepts and parses NMEA messages coming from the internal GPS to extract time.
 */
public class NMEAEventListener {

  public static final String NMEA_TYPE = "$GPRMC";

  public interface Listener {
    void gotNMEADate(Calendar date);
  }

  private final Listener listener;
  private final ThreadEnforcer mainThreadEnforcer;

  public NMEAEventListener(Listener listener, ThreadEnforcer mainThreadEnforcer) {
    this.listener = listener;
    this.mainThreadEnforcer = mainThreadEnforcer;
  }

  // Must not be called on the main thread.
  public void onNmeaMessage(String message, long timestamp) {
    // The thread check runs before any parsing.
    mainThreadEnforcer.forbid();
    parse(message);
  }

  private void parse(String nmea) {
    try {
      if (!isValid(nmea)) {
        return;
      }

      String[] nmeaParts = nmea.split(",");
      // Sentences of any other type fall through the switch and are ignored.
      switch (nmeaParts[0]) {
        case NMEA_TYPE:
          parseGPRMC(nmeaParts);
          break;
      }
    } catch (Exception e) {
      Timber.tag("NMEAEventListener").d(e, "Unable to parse nmea string %s", nmea);
    }
  }

  private void parseGPRMC(String[] nmeaParts) {
    try {
      // Sentences without a field 9 are dropped silently, with no log entry.
      if (nmeaParts.length > 9) {
        final String s_time = nmeaParts[1];
        final String s_date = nmeaParts[9];
        // Empty time or date fields end parsing without a callback.
        if ((s_time.length() <= 1) || (s_date.length() <= 1)) {
          return;
        }

        // parse time
        int hour = Integer.parseInt(s_time.substring(0, 2));
        int min = Integer.parseInt(s_time.substring(2, 4));
        // Handles time fields with a fractional part: "123519.00" is longer than 6 characters and
        // gives seconds 19 from characters 4 to 6. A plain "123519" takes everything after the
        // minutes, which also gives 19.
        int sec = (s_time.length() > 6) ?
                Integer.parseInt(s_time.substring(4, 6)) :
                Integer.parseInt(s_time.substring(4));

        // parse date
        int day = Integer.parseInt(s_date.substring(0, 2));
        int month = Integer.parseInt(s_date.substring(2, 4));
        if (month > 0) {
          // Calendar months start at zero, so a month field of 03 becomes index 2.
          month -= 1;
        }
        // The two-digit year field is offset by 2000.
        int year = Integer.parseInt(s_date.substring(4)) + 2000;

        // save the result
        final Calendar calendar =
            Calendar.getInstance(DesugarTimeZone.getTimeZone("UTC"));
        calendar.set(year, month, day, hour, min, sec);
        if (listener != null) {
          listener.gotNMEADate(calendar);
        }
      }
    } catch (Exception e) {
      Timber.tag("NMEAEventListener").d(e, "Unable to parse date from nmeaParts %s", Arrays.toString(nmeaParts));
    }
  }

  private boolean isValid(String nmea) {
    nmea = nmea.replace("\r", "");
    nmea = nmea.replace("\n", "");

    final String msg = nmea.substring(0, nmea.length());

    // The text after '*' is taken as the transmitted checksum in hex.
    final String sumValue = msg.substring(msg.indexOf("*") + 1);
    final String calcedChecksum = getChecksum(msg);
    // Compared ignoring case because getChecksum produces lowercase hex digits.
    return sumValue.equalsIgnoreCase(calcedChecksum);
  }

  private String getChecksum(String msg) {
    Integer checksum = 0;
    // XORs every character between the leading '$' and the '*'. For example, in "$AB*03", 'A'
    // (0x41) XOR 'B' (0x42) gives 0x03, which matches.
    for (int i = 0; i < msg.length(); i++) {
      final Character chr = msg.charAt(i);
      if (chr == '$') {
        // the $ char is not part of the checksum
      } else if (chr == '*') {
        break;
      } else {
        if (checksum == 0) {
          checksum = (int) chr; // fill with first value
        } else {
          checksum ^= chr; // chain values
        }
      }
    }
    // Formats the result as at least two lowercase hex digits, zero-padded.
    return String.format("%02x", checksum);
  }
}
