package com.squareup.ui;

import com.google.gson.Gson;
import com.squareup.crashnado.CrashnadoNative;
import com.squareup.gson.SimpleGson;
import com.squareup.logging.RemoteLogger;
import com.squareup.queue.QueueDumper;
import com.squareup.text.LanguageUtils;
import com.squareup.thread.Rpc;
import com.squareup.user.UserToken;
import com.squareup.util.Strings;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import j$.util.DesugarTimeZone;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

/**
 * Handles requests to crash the app or log its queue dump.
 *
 * The accepted codes are derived from the user's token and the date (yesterday, today and
 * tomorrow, in GMT-8). A string of the form nnn&lt;code&gt;nnn triggers a native crash,
 * xxx&lt;code&gt;xxx throws a Java exception carrying the queue dump, and ddd&lt;code&gt;ddd logs
 * the queue dump remotely.
 *
 * The incoming string is trimmed, converted from wide to narrow characters and lowercased before
 * matching.
 */
public class DiagnosticCrasher {
  private static final String PST = "GMT-8:00";
  private static final String DELIM = "xxx";
  private static final String NATIVE_DELIM = "nnn";
  private static final String DUMP_DELIM = "ddd";
  private static final int DELIM_LENGTH = 3;
  private static final int MAX_CODE = 1000_000;
  private static final int ARBITRARY_PRIME = 31;

  private final String yesterdaysCode;
  private final String tomorrowsCode;
  private final String todaysCode;
  private final Provider<QueueDumper> dumper;
  private final Gson gson;
  private final RemoteLogger remoteLogger;
  private final Scheduler rpcScheduler;

  @Inject public DiagnosticCrasher(@UserToken String userToken,
      CalendarFactory calendarFactory,
      Provider<QueueDumper> dumper,
      @SimpleGson Gson gson,
      RemoteLogger remoteLogger,
      @Rpc Scheduler rpcScheduler) {
    this.dumper = dumper;
    this.gson = gson;
    this.remoteLogger = remoteLogger;
    this.rpcScheduler = rpcScheduler;
    // Never -1 for a valid token, because each step keeps the hash in 0..999999 and 999999 * 31 +
    // 25 cannot overflow an int. So -1 is a safe "disabled" marker.
    int tokenHash = tokenToHash(userToken);

    if (tokenHash == -1) {
      this.todaysCode = null;
      this.yesterdaysCode = null;
      this.tomorrowsCode = null;
    } else {
      // Days are counted in fixed GMT-8, not the device zone, so every device agrees on the code
      // for a given moment.
      Calendar now = calendarFactory.getInstance(DesugarTimeZone.getTimeZone(PST));
      now.set(Calendar.HOUR_OF_DAY, 0);
      now.set(Calendar.MINUTE, 0);
      now.set(Calendar.SECOND, 0);
      now.set(Calendar.MILLISECOND, 0);
      // Current code.
      todaysCode = dateHash(tokenHash, now);
      // Yesterday
      now.add(Calendar.DAY_OF_YEAR, -1);
      yesterdaysCode = dateHash(tokenHash, now);
      // Tomorrow
      now.add(Calendar.DATE, 2);
      tomorrowsCode = dateHash(tokenHash, now);
    }
  }

  /**
   * Returns true if the string is a valid dump request and the dump was logged. A valid crash
   * request crashes the app instead.
   */
  public boolean maybeCrashOrLog(String string) {
    if (todaysCode == null) {
      return false;
    }

    // Cheap rejection on the raw length: shorter strings cannot hold two 3-character delimiters
    // around a code. Codes are decimal with no leading zeros, so they can differ in length between
    // days.
    if (string.length() < Math.min(todaysCode.length(),
        Math.min(yesterdaysCode.length(), tomorrowsCode.length())) + 2 * DELIM_LENGTH) {
      return false;
    }
    // Trim, convert wide characters to narrow, then lowercase the incoming string.
    String compressedUncasedString =
        LanguageUtils.wideToNarrow(Strings.trim(string)).toLowerCase(Locale.US);

    boolean unlikely_to_have_been_inside_todays_code;

    unlikely_to_have_been_inside_todays_code =
        compressedUncasedString.startsWith(NATIVE_DELIM)
            && compressedUncasedString.endsWith(NATIVE_DELIM);
    boolean requestedNativeCrash = unlikely_to_have_been_inside_todays_code;

    unlikely_to_have_been_inside_todays_code =
        compressedUncasedString.startsWith(DELIM) && compressedUncasedString.endsWith(DELIM);
    boolean requestedJavaCrash = unlikely_to_have_been_inside_todays_code;

    // A string both starting and ending with "xxx" is a Java crash request even if "ddd" also
    // matches, so it never doubles as a dump request.
    unlikely_to_have_been_inside_todays_code =
        !requestedJavaCrash
            && compressedUncasedString.startsWith(DUMP_DELIM)
            && compressedUncasedString.endsWith(DUMP_DELIM);
    boolean requestedLog = unlikely_to_have_been_inside_todays_code;

    if ((requestedNativeCrash || requestedJavaCrash || requestedLog)
        && compressedUncasedString.length() >= 2 * DELIM_LENGTH) {
      // Get out the code and trim inside
      String maybeCode =
          compressedUncasedString.substring(DELIM_LENGTH, compressedUncasedString.length()
              - DELIM_LENGTH).trim();
      // Any of three days is accepted, so a code still works around midnight GMT-8 and across a
      // one-day zone difference.
      if (yesterdaysCode.equals(maybeCode)
          || todaysCode.equals(maybeCode)
          || tomorrowsCode.equals(maybeCode)) {

        // The dump is taken with the entered code as its label before the request type is chosen.
        Diagnostics throwableDump = new Diagnostics(dumper.get().dump(maybeCode));
        if (requestedNativeCrash) {
          CrashnadoNative.crash();
        } else if (requestedJavaCrash) {
          // Unchecked, so it unwinds through the caller. The message carries the JSON dump.
          throw throwableDump;
        } else {
          remoteLogger.w(throwableDump,
              String.format("Diagnostics requested as: \"%s\"", string));
          return true;
        }
      }
    }

    return false;
  }

  public Completable logSupportDiagnostics() {
    // dumper.get() runs when the Completable is built. The dump runs on the subscribing thread;
    // only JSON conversion and logging move to the RPC scheduler.
    return Single.just(dumper.get())
        .map(dumper -> dumper.dump("support_request"))
        .observeOn(rpcScheduler)
        .map(dump -> new Diagnostics(dump))
        .flatMapCompletable(throwable ->
            Completable.fromAction(() ->
                remoteLogger.w(throwable, String.format("Diagnostics requested as: \"%s\"",
                    "support_request"))));
  }

  /** Returns a string with our activation codes, and nothing else. */
  @Override public String toString() {
    return "DiagnosticCrasher{"
        + "yesterdaysCode='"
        + yesterdaysCode
        + '\''
        + ", todaysCode='"
        + todaysCode
        + '\''
        + ", tomorrowsCode='"
        + tomorrowsCode
        + '\''
        + '}';
  }

  /**
   * Letters map to 0-25 ignoring case and digits to 0-9, so "A", "a" and "0" all count as 0.
   * Example "ab1": 0, then 1, then 1 * 31 + 1 = 32.
   */
  private int tokenToHash(String string) {
    int length = string.length();

    int code = 0;
    for (int i = 0; i < length; ++i) {
      Character c = string.charAt(i);

      // Map lowercase letters, uppercase letters and digits to their offset within their range
      // and fold them into the hash. Any other character disables diagnostics.
      int letterCode;
      if (c >= 'a' && c <= 'z') {
        letterCode = c - 'a';
      } else if (c >= 'A' && c <= 'Z') {
        letterCode = c - 'A';
      } else if (c >= '0' && c <= '9') {
        letterCode = c - '0';
      } else {
        Timber.tag("DiagnosticCrasher")
            .d("Bad char '%s' in token \"%s\", no diagnostics for you!", c, string);
        return -1;
      }

      code = (code * ARBITRARY_PRIME + letterCode) % MAX_CODE;
    }
    return code;
  }

  /**
   * Combines the token hash with the day of the month, the month and the two-digit year into a
   * decimal code.
   */
  private static String dateHash(int tokenHash, Calendar now) {
    // Calendar.MONTH is zero-based. Only the day, month and two-digit year are read, so the time
    // of day has no effect. Example with token hash 32, day 5, month 0 and year 24: 997, then
    // 30907, then 958141.
    int dateHash;
    dateHash = tokenHash;
    dateHash = (dateHash * ARBITRARY_PRIME + now.get(Calendar.DATE)) % MAX_CODE;
    dateHash = (dateHash * ARBITRARY_PRIME + now.get(Calendar.MONTH)) % MAX_CODE;
    dateHash = (dateHash * ARBITRARY_PRIME + (now.get(Calendar.YEAR) % 100)) % MAX_CODE;
    return String.valueOf(dateHash);
  }

  /**
   * Wraps Calendar.getInstance so the date the codes come from can be supplied in tests.
   */
  static class CalendarFactory {
    @Inject CalendarFactory() {
    }

    public Calendar getInstance(TimeZone timezone) {
      return Calendar.getInstance(timezone);
    }
  }

  /**
   * Inner rather than static so it can use the outer gson.
   */
  class Diagnostics extends RuntimeException {
    private static final long serialVersionUID = 1L;

    Diagnostics(QueueDumper.Dump dump) {
      super(gson.toJson(dump));
    }
  }
}
