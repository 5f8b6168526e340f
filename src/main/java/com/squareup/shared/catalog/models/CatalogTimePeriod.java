package com.squareup.shared.catalog.models;

import com.squareup.api.items.TimePeriod;
import com.squareup.shared.i18n.Localizer;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

/**
 * A weekly time of a pricing rule, read from its iCalendar event: DTSTART (local, or UTC with a
 * trailing Z), its end (DTEND or a DURATION of hours and minutes) and the days of its RRULE's
 * BYDAY (the day of DTSTART without one).
 */
public final class CatalogTimePeriod {
  private static final DateTimeFormatter ICAL_DATE_TIME =
      DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss", Locale.US);
  private static final DateTimeFormatter ISO_DATE_TIME =
      DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

  private final TimePeriod timePeriod;

  public CatalogTimePeriod(TimePeriod timePeriod) {
    this.timePeriod = timePeriod;
  }

  public String getId() {
    return timePeriod.id;
  }

  /** When the period recurs, with its times in {@code timeZone}. */
  public Schedule getSchedule(TimeZone timeZone) {
    ZoneId zone = timeZone.toZoneId();
    LocalDateTime start = null;
    LocalDateTime end = null;
    Duration duration = null;
    Set<DayOfWeek> days = EnumSet.noneOf(DayOfWeek.class);
    String ical = timePeriod.ical_data == null ? "" : timePeriod.ical_data;
    for (String rawLine : ical.split("\\r?\\n")) {
      String line = rawLine.trim();
      int colon = line.indexOf(':');
      if (colon < 0) continue;
      String name = line.substring(0, colon);
      int parameters = name.indexOf(';');
      if (parameters >= 0) name = name.substring(0, parameters);
      String value = line.substring(colon + 1);
      switch (name) {
        case "DTSTART":
          start = dateTime(value, zone);
          break;
        case "DTEND":
          end = dateTime(value, zone);
          break;
        case "DURATION":
          duration = Duration.parse(value);
          break;
        case "RRULE":
          for (String part : value.split(";")) {
            if (part.startsWith("BYDAY=")) {
              for (String day : part.substring("BYDAY=".length()).split(",")) {
                DayOfWeek dayOfWeek = dayOfWeek(day.trim());
                if (dayOfWeek != null) days.add(dayOfWeek);
              }
            }
          }
          break;
        default:
          break;
      }
    }
    if (start == null) {
      throw new IllegalStateException("Time period " + getId() + " has no start");
    }
    if (end == null) end = duration == null ? start : start.plus(duration);
    if (days.isEmpty()) days.add(start.getDayOfWeek());
    return new Schedule(days, start, end, zone);
  }

  private static LocalDateTime dateTime(String value, ZoneId zone) {
    if (value.endsWith("Z")) {
      return LocalDateTime.parse(value.substring(0, value.length() - 1), ICAL_DATE_TIME)
          .atOffset(ZoneOffset.UTC)
          .atZoneSameInstant(zone)
          .toLocalDateTime();
    }
    return LocalDateTime.parse(value, ICAL_DATE_TIME);
  }

  private static DayOfWeek dayOfWeek(String byDay) {
    // A BYDAY entry may carry an ordinal before the day ("1MO"); the day is its last two letters.
    String code = byDay.length() > 2 ? byDay.substring(byDay.length() - 2) : byDay;
    switch (code) {
      case "MO": return DayOfWeek.MONDAY;
      case "TU": return DayOfWeek.TUESDAY;
      case "WE": return DayOfWeek.WEDNESDAY;
      case "TH": return DayOfWeek.THURSDAY;
      case "FR": return DayOfWeek.FRIDAY;
      case "SA": return DayOfWeek.SATURDAY;
      case "SU": return DayOfWeek.SUNDAY;
      default: return null;
    }
  }

  /**
   * The days of the week a period recurs on and its start and end times; ordered by the first
   * day, then the start time.
   */
  public static final class Schedule implements Comparable<Schedule> {
    private final Set<DayOfWeek> days;
    private final LocalDateTime start;
    private final LocalDateTime end;
    private final ZoneId zone;

    Schedule(Set<DayOfWeek> days, LocalDateTime start, LocalDateTime end, ZoneId zone) {
      this.days = days;
      this.start = start;
      this.end = end;
      this.zone = zone;
    }

    /** The days, Monday first, by their short names, separated by commas. */
    public String daysOfTheWeek(Localizer localizer) {
      List<String> names = new ArrayList<>();
      for (DayOfWeek day : days) {
        names.add(day.getDisplayName(TextStyle.SHORT, Locale.getDefault()));
      }
      return String.join(", ", names);
    }

    /** The start and end times, in the localizer's time format, as "start to end". */
    public String timeRange(Localizer localizer) {
      return time(localizer, start) + " to " + time(localizer, end);
    }

    private String time(Localizer localizer, LocalDateTime dateTime) {
      return localizer.dateTime(ISO_DATE_TIME.format(dateTime.atZone(zone)),
          Localizer.DateTimeType.TIME);
    }

    /**
     * Whether the moment falls in one of the weekly times: on one of the days, from the start time
     * for as long as the period lasts (a period may run past midnight into the next day).
     */
    public boolean includes(java.util.Date at) {
      LocalDateTime moment = LocalDateTime.ofInstant(at.toInstant(), zone);
      Duration length = Duration.between(start, end);
      for (int daysBack = 0; daysBack <= length.toDays() + 1; daysBack++) {
        LocalDateTime dayStart = moment.toLocalDate().minusDays(daysBack).atTime(start.toLocalTime());
        if (!days.contains(dayStart.getDayOfWeek()) || dayStart.isAfter(moment)) continue;
        if (moment.isBefore(dayStart.plus(length))) return true;
      }
      return false;
    }

    @Override public int compareTo(Schedule other) {
      int byDay = firstDay().compareTo(other.firstDay());
      return byDay != 0 ? byDay : start.toLocalTime().compareTo(other.start.toLocalTime());
    }

    private DayOfWeek firstDay() {
      return days.iterator().next();
    }
  }
}
