/*
 * Turns a contact's buyer summary into the view data for a simple section headed by the buyer
 * summary title, with no header action. Each summary field that is present adds one text line,
 * always in this order: customer since, last visited, visit frequency, average spend. A missing
 * summary gives an empty line list, not a missing section.
 */
package com.squareup.ui.crm.v2.profile;

import com.squareup.crmviewcustomer.R;
import com.squareup.protos.client.rolodex.BuyerSummary;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.text.MediumForm;
import com.squareup.ui.crm.rows.ProfileLineRow;
import com.squareup.ui.crm.rows.ProfileSectionHeader;
import com.squareup.util.Clock;
import com.squareup.util.ProtoTimes;
import com.squareup.util.Res;
import com.squareup.util.ShortTimes;
import com.squareup.util.Strings;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Generates the proto-independent view data of a customers buyer summary.
 */
public class BuyerSummaryDataRenderer {
  private final Res res;
  private final Clock clock;
  private final Locale locale;
  private final Formatter<Money> moneyFormatter;
  private final DateFormat dateFormatter;

  @Inject public BuyerSummaryDataRenderer(Res res, Clock clock, Locale locale,
      Formatter<Money> moneyFormatter, @MediumForm DateFormat dateFormatter) {
    this.res = res;
    this.clock = clock;
    this.locale = locale;
    this.moneyFormatter = moneyFormatter;
    this.dateFormatter = dateFormatter;
  }

  /**
   * contact must not be null, since its buyer_summary is read directly. The lines are wrapped
   * unmodifiable before being handed to the view data.
   */
  public SimpleSectionView.ViewData generateViewData(Contact contact) {
    List<ProfileLineRow.ViewData> data = toSummaryLines(contact.buyer_summary);

    return new SimpleSectionView.ViewData(res.getString(R.string.crm_buyer_summary_title),
        null, ProfileSectionHeader.ActionButtonState.GONE,
        Collections.unmodifiableList(data), null);
  }

  private List<ProfileLineRow.ViewData> toSummaryLines(BuyerSummary summary) {
    List<ProfileLineRow.ViewData> data = new ArrayList<>();
    // Returns an empty, modifiable list so that the caller can wrap it the same way as a filled
    // one.
    if (summary == null) {
      return data;
    }

    if (summary.first_visit != null) {
      // First Visit: Jan 5, 2004
      Date firstVisitDate = ProtoTimes.asDate(summary.first_visit, locale);
      String firstVisit = dateFormatter.format(firstVisitDate);
      data.add(newLine(R.string.crm_activity_summary_customer_since, firstVisit));
    }

    if (summary.last_visit != null) {
      // Last Visit: 2d
      Date lastVisitDate = ProtoTimes.asDate(summary.last_visit, locale);
      // The elapsed time runs from the last visit up to the clock's current time, so the same
      // summary shows a larger value later in the day.
      String lastVisit =
          ShortTimes.shortTimeSince(res, clock.getCurrentTimeMillis(), lastVisitDate.getTime(), true,
              ShortTimes.MaxUnit.DAY, true);
      data.add(newLine(R.string.crm_activity_summary_last_visited, lastVisit));
    }

    if (!Strings.isBlank(summary.transaction_frequency_description)) {
      // Visit Frequency: Weekly
      data.add(newLine(R.string.crm_activity_summary_visit_frequency,
          summary.transaction_frequency_description));
    }

    // The zero check prevents dividing by zero. The division is on whole numbers and truncates: a
    // total amount of 1000 over 3 transactions gives 333, in the currency of the total.
    if (summary.total_spent != null && summary.transaction_count != null
        && summary.transaction_count != 0) {
      // Average Spend: $ 9.28
      Money avgSpent =
          new Money.Builder().amount(summary.total_spent.amount / summary.transaction_count)
              .currency_code(summary.total_spent.currency_code)
              .build();
      String avgSpend = moneyFormatter.format(avgSpent).toString();
      data.add(newLine(R.string.crm_activity_summary_title_avg_spend, avgSpend));
    }

    return data;
  }

  /**
   * Every line built here has the TEXT type and its title looked up from the given string resource
   * id.
   */
  private ProfileLineRow.ViewData newLine(int title, String val) {
    return new ProfileLineRow.ViewData(res.getString(title), val, ProfileLineRow.ViewData.Type.TEXT);
  }
}
