package com.squareup.card;

import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.util.Clock;
import java.util.Calendar;
import javax.inject.Inject;

/**
 * Tells whether a card kept on file is past its expiry, by the clock's calendar. A card stays good
 * through the last day of its expiry month.
 */
public class ExpirationHelper {
  private final Clock clock;

  @Inject public ExpirationHelper(Clock clock) {
    this.clock = clock;
  }

  /**
   * True once the month after {@code expiry} has begun. A missing or unreadable month or year
   * counts as not expired, for every brand: only a known date can rule a card out. Two-digit years
   * are read in the 2000s ("27" is 2027).
   */
  public boolean isExpired(CardTender.Card.Brand brand, CardData.KeyedCard.Expiry expiry) {
    if (expiry == null || expiry.month == null || expiry.year == null) return false;
    int month;
    int year;
    try {
      month = Integer.parseInt(expiry.month.trim());
      year = Integer.parseInt(expiry.year.trim());
    } catch (NumberFormatException e) {
      return false;
    }
    if (month < 1 || month > 12) return false;
    if (year < 100) year += 2000;

    Calendar now = clock.getGregorianCalenderInstance();
    int nowYear = now.get(Calendar.YEAR);
    int nowMonth = now.get(Calendar.MONTH) + 1;
    return year < nowYear || (year == nowYear && month < nowMonth);
  }
}
