/*
 * Shows a card where the user writes a note for the current contact, optionally with a reminder,
 * and saves it through the rolodex service. The screen key parcels only the CRM path it passes to
 * InCrmScope. When the view loads, the Presenter sets up the action bar and a busy relay that
 * disables input and shows progress while a save runs. Save is enabled only when not busy and the
 * note is not blank. The view shows the reminder text, the author's name and the character limit.
 * A save sends the contact token, note, reminder and a per-visit UUID, then closes with the
 * updated contact or posts an error.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.crmscreens.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.Employee;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.Reminder;
import com.squareup.text.MediumForm;
import com.squareup.text.TimeFormat;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.ProtoTimes;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

import mortar.ViewPresenter;

/**
 * A card screen for entering the text of a new note. The text is saved via a call to
 * {@link RolodexServiceHelper#createNote(String, String, Reminder, UUID)}.
 */
@CardScreen @WithComponent(CreateNoteScreen.Component.class)
public class CreateNoteScreen extends InCrmScope implements LayoutScreen, HasSpot {
  public static final Parcelable.Creator<CreateNoteScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(inBuffer -> {
        // Reads back the path that doWriteToParcel writes after the superclass's fields.
        RegisterTreeKey crmPath = inBuffer.readParcelable(RegisterTreeKey.class.getClassLoader());
        return new CreateNoteScreen(crmPath);
      });

  public CreateNoteScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_CREATE_NOTE;
  }

  @Override public int screenLayout() {
    return R.layout.crm_create_note_view;
  }

  @Override public Spot getSpot(Context context) {
    return Spots.GROW_OVER;
  }

  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(crmPath, flags);
  }

  @ErrorsBarPresenter.SharedScope
  @Subcomponent
  public interface Component extends ErrorsBarView.Component {
    void inject(CreateNoteView view);
  }

  static class Presenter extends ViewPresenter<CreateNoteView> {
    private static final String KEY_UNIQUE_KEY = "uniqueKey";

    private final Runner runner;
    private final ErrorsBarPresenter errorBarPresenter;
    private final RolodexServiceHelper rolodex;
    private final Res res;
    /**
     * The date half of a reminder label uses this medium date form; timeFormatter supplies the
     * time half.
     */
    private final DateFormat reminderDateFormatter;
    private final DateFormat timeFormatter;
    /**
     * Passed to ProtoTimes.asDate when converting the reminder's scheduled time into a Date.
     */
    private final Locale locale;
    private final ThreadEnforcer threadEnforcer;

    /**
     * Starts false and replays its latest value to each subscription made in onLoad.
     */
    private final BehaviorRelay<Boolean> busy = BehaviorRelay.createDefault(false);
    /**
     * Sent with every createNote call on this visit; it is created on a fresh load, restored from
     * the bundle otherwise, and written in onSave.
     */
    private UUID uniqueKey;

    private Disposable createNoteDisposable = Disposables.empty();

    @Inject Presenter(
        Runner runner,
        ErrorsBarPresenter errorBarPresenter,
        RolodexServiceHelper rolodex,
        Res res,
        @MediumForm DateFormat reminderDateFormatter,
        @TimeFormat DateFormat timeFormatter,
        Locale locale,
        @Main ThreadEnforcer threadEnforcer) {

      this.runner = runner;
      this.errorBarPresenter = errorBarPresenter;
      this.rolodex = rolodex;
      this.res = res;
      this.reminderDateFormatter = reminderDateFormatter;
      this.timeFormatter = timeFormatter;
      this.locale = locale;
      this.threadEnforcer = threadEnforcer;
      errorBarPresenter.setMaxMessages(1);
    }

    @Override protected void onExitScope() {
      createNoteDisposable.dispose();
      super.onExitScope();
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      CreateNoteView view = getView();

      // Save reads the note text from the view at click time and calls onSavePressed directly.
      view.setActionBarConfig(new MarinActionBar.Config.Builder()
          .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, res.getString(R.string.crm_create_note_title))
          .showUpButton(() -> {
            Views.hideSoftKeyboard(view);
            runner.closeCreateNoteScreen();
          })
          .setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.save))
          .showPrimaryButton(() -> onSavePressed(view, view.getNote()))
          .build());

      Rx2Views.disposeOnDetach(view, () -> busy.distinctUntilChanged().subscribe(isBusy -> {
        threadEnforcer.confine();
        view.setActionBarUpButtonEnabled(!isBusy);
        view.setEnabled(!isBusy);
        view.showProgress(isBusy);
      }));

      // For example, busy false and a non-blank note give true, while a blank note or a running
      // save gives false. distinctUntilChanged skips repeats of the same value.
      Rx2Views.disposeOnDetach(view,
          () -> Observable.combineLatest(
              busy,
              view.noteIsBlank(),
              (busy, noteIsBlank) -> !busy && !noteIsBlank)
            .distinctUntilChanged().subscribe(enabled -> {
              threadEnforcer.confine();
              view.setActionBarPrimaryButtonEnabled(enabled);
            }));

      // The label is set on each load from the runner's current reminder. A click opens the
      // reminder screen with the reminder the runner holds at that moment.
      view.showReminder(formatReminderTimestamp(runner.getReminder()));
      Rx2Views.disposeOnDetach(view, () ->
          view.onReminderClicked().subscribe(unit -> runner.showReminderScreen(runner.getReminder())));

      Employee currentEmployee = rolodex.getCurrentEmployee();

      // With a known employee, the left message shows the employee's name and the right one shows
      // the character limit. Without one, the limit moves to the left and the right message is
      // left as it is.
      if (currentEmployee != null) {
        view.showMessageLeft(currentEmployee.read_only_full_name);
        view.showMessageRight(noteMaxChars());
      } else {
        view.showMessageLeft(noteMaxChars());
      }

      if (savedInstanceState == null) {
        uniqueKey = UUID.randomUUID();
        view.setInitialFocus();
      } else {
        uniqueKey = UUID.fromString(savedInstanceState.getString(KEY_UNIQUE_KEY));
      }

      // Notifies the runner only after the view is configured and the unique key is set.
      runner.onCreateNoteScreenLoaded();
    }

    /**
     * Returns the "none" text when there is no reminder or it has no scheduled time. Otherwise it
     * fills the date_format phrase's "date" and "time" placeholders from the same Date using the
     * two formatters.
     */
    private String formatReminderTimestamp(Reminder reminder) {
      if (reminder == null || reminder.scheduled_at == null) {
        return res.getString(R.string.crm_reminder_none);
      }

      Date timestamp = ProtoTimes.asDate(reminder.scheduled_at, locale);
      return res.phrase(com.squareup.common.strings.R.string.date_format)
          .put("date", reminderDateFormatter.format(timestamp))
          .put("time", timeFormatter.format(timestamp))
          .format()
          .toString();
    }

    @Override protected void onSave(Bundle outState) {
      outState.putString(KEY_UNIQUE_KEY, uniqueKey.toString());
    }

    void onSavePressed(final CreateNoteView view, String note) {
      Views.hideSoftKeyboard(view);

      // The runner must have a current contact here; a null contact makes this field access throw
      // NullPointerException.
      String contactToken = runner.getCurrentContact().contact_token;
      Reminder reminder = runner.getReminder();

      // Disposing the previous call first keeps at most one createNote subscription at a time.
      createNoteDisposable.dispose();
      createNoteDisposable = rolodex.createNote(contactToken, note, reminder, uniqueKey)
          .doOnSubscribe(d -> {
            threadEnforcer.confine();
            busy.accept(true);
          })
          .doOnTerminate(() -> {
            threadEnforcer.confine();
            busy.accept(false);
          })
          .subscribe(failure -> failure.handle(success -> {
            threadEnforcer.confine();
            Views.hideSoftKeyboard(view);
            // Builds the updated contact from the runner's contact at completion time plus the
            // note the server returned.
            Contact withNewNote = RolodexContactHelper.withAddedNote(
                runner.getCurrentContact(), success.note);
            runner.closeCreateNoteScreen(withNewNote);
          }, originalFailure -> {
            threadEnforcer.confine();
            // Every failure shows the same generic note saving error, whatever the server
            // reported.
            errorBarPresenter.addError("", res.getString(R.string.crm_note_saving_error));
          }));
    }

    /**
     * Fills the limit message from the crm_note_max_length integer resource, so the shown limit
     * follows that resource.
     */
    private CharSequence noteMaxChars() {
      return res.phrase(R.string.crm_note_char_max)
          .put("max_chars", res.getInteger(R.integer.crm_note_max_length))
          .format();
    }
  }

  /**
   * Host of this screen: it supplies the contact and reminder, and it is closed without a contact
   * on cancel or with the updated contact after a successful save.
   */
  public interface Runner {
    void closeCreateNoteScreen();

    void closeCreateNoteScreen(Contact contact);

    Contact getCurrentContact();

    Reminder getReminder();

    /**
     * Called when the CreateNote screen is fully loaded.
     */
    void onCreateNoteScreenLoaded();

    void showReminderScreen(Reminder reminder);
  }
}
