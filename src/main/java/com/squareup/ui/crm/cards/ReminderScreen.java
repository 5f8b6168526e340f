/*
 * Card screen where the user picks a due date and time for a reminder. The Presenter reads the
 * existing reminder from the runner once and fills the view on a fresh load. Quick options move
 * the current date forward by a day, a week or a month and keep the selected time of day. Saving
 * builds a new Reminder with a microsecond timestamp and hands it to the runner; removing passes
 * null. The key stores only the CRM path, and the subcomponent injects ReminderView.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.crmscreens.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.rolodex.Reminder;
import com.squareup.protos.common.time.DateTime;
import com.squareup.time.Current24HourClockMode;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Clock;
import com.squareup.util.ProtoTimes;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

import mortar.ViewPresenter;

@CardScreen @WithComponent(ReminderScreen.Component.class)
public class ReminderScreen extends InCrmScope implements LayoutScreen {

  /**
   * Reads back the CRM path that doWriteToParcel writes as its only extra value.
   */
  public static final Parcelable.Creator<ReminderScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
      parcel -> {
        final RegisterTreeKey crmPath = parcel.readParcelable(
            RegisterTreeKey.class.getClassLoader());
        return new ReminderScreen(crmPath);
      });

  public ReminderScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_REMINDER;
  }

  @Override public int screenLayout() {
    return R.layout.crm_reminder_view;
  }

  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    super.doWriteToParcel(parcel, flags);
    parcel.writeParcelable(crmPath, flags);
  }

  @Subcomponent
  public interface Component {
    void inject(ReminderView view);
  }

  /**
   * closeReminderScreen(Reminder) receives the new reminder, or null when the user removes it; the
   * no-argument form backs the up button.
   */
  public interface Runner {
    void closeReminderScreen(Reminder newDueReminder);
    void closeReminderScreen();
    void onNoteReminderScreenLoaded();
    Reminder getReminder();
  }

  static class Presenter extends ViewPresenter<ReminderView> {

    private final Runner runner;
    private final Locale locale;
    private final Res res;
    private final Clock clock;
    private final Current24HourClockMode clockMode;
    /**
     * Read once in the constructor and may be null; onLoad checks for null before using it.
     */
    private final Reminder reminder;

    @Inject Presenter(Runner runner, Locale locale, Res res,
        Clock clock,
        Current24HourClockMode clockMode) {
      this.runner = runner;
      this.locale = locale;
      this.res = res;
      this.clock = clock;
      this.clockMode = clockMode;
      // Later changes to the runner's reminder are not seen by this presenter.
      this.reminder = runner.getReminder();
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      final ReminderView view = getView();

      MarinActionBar actionBar = view.actionBar();
      actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW,
          res.getString(R.string.crm_reminder));
      actionBar.showUpButton(runner::closeReminderScreen);
      actionBar.setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.save));

      actionBar.showPrimaryButton(
          () -> {
            // The new Reminder sets only scheduled_at; no other field of the existing reminder is
            // copied into it.
            Reminder newDueReminder = new Reminder.Builder()
                .scheduled_at(toDateTime(view.getCalendar()))
                .build();
            runner.closeReminderScreen(newDueReminder);
          });

      Rx2Views.disposeOnDetach(view, () ->
          view.onReminderOptionClicked()
              .subscribe(reminderDenormalized -> {
                // The calculation starts from the clock's current instant, not from the date in
                // the view. If it is now Monday 15:20 and the view shows 09:30, ONE_WEEK gives
                // next Monday at 09:30 with seconds set to 0.
                Calendar newCalendar = clock.getGregorianCalenderInstance();
                switch (reminderDenormalized) {
                  case TOMORROW:
                    newCalendar.add(Calendar.DAY_OF_YEAR, 1);
                    break;
                  case ONE_WEEK:
                    newCalendar.add(Calendar.WEEK_OF_YEAR, 1);
                    break;
                  case ONE_MONTH:
                    // Calendar clamps the day of month, so January 31 plus one month gives the
                    // last day of February.
                    newCalendar.add(Calendar.MONTH, 1);
                    break;
                  default:
                    // Only these three options are handled; any new ReminderOption value throws
                    // here until a case is added.
                    throw new IllegalStateException(
                        "unknown option: " + reminderDenormalized);
                }

                // Keep the time of day currently selected in the view.
                Calendar oldCalendar = view.getCalendar();
                // Only hour, minute and second are reset; the milliseconds from the clock stay in
                // the instant.
                newCalendar.set(Calendar.HOUR_OF_DAY, oldCalendar.get(Calendar.HOUR_OF_DAY));
                newCalendar.set(Calendar.MINUTE, oldCalendar.get(Calendar.MINUTE));
                newCalendar.set(Calendar.SECOND, 0);

                // The calendar passes through a proto DateTime and ProtoTimes.asDate with the
                // locale before it reaches the view.
                view.setTime(ProtoTimes.asDate(toDateTime(newCalendar), locale));
              }));

      // The existing reminder is applied only on a fresh load. When state is restored, or when
      // there is no reminder, the view's time is left as it is.
      if (savedInstanceState == null) {
        if (reminder != null) {
          view.setTime(ProtoTimes.asDate(reminder.scheduled_at, locale));
        }
      }

      // The runner is told after the action bar and option listener are wired, on every load.
      runner.onNoteReminderScreenLoaded();
    }

    /**
     * A null reminder tells the runner the reminder was removed.
     */
    void onRemoveReminderPressed() {
      runner.closeReminderScreen(null);
    }

    boolean is24HoursClock() {
      return clockMode.get24HourClock();
    }

    private static DateTime toDateTime(Calendar calendar) {
      // Converts milliseconds to microseconds by multiplying by 1000, so 1,500 ms becomes
      // instant_usec 1,500,000.
      return new DateTime.Builder()
          .instant_usec(calendar.getTimeInMillis() * 1000)
          .build();
    }
  }

  /**
   * Quick choices handled by the switch in onLoad: tomorrow, one week, one month.
   */
  public enum ReminderOption {
    TOMORROW,
    ONE_WEEK,
    ONE_MONTH,
  }
}
