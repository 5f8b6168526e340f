/*
 * Card screen that shows one CRM note and lets the user edit and save it, delete it, or open its
 * reminder. The screen parcels only its parent key. The nested Presenter reads the note from the
 * Runner when it is constructed, fills the view on load, and sends updates and deletes through
 * RolodexServiceHelper. A single busy relay is set true when a request is subscribed and false
 * when it terminates, and it drives the view's enabled state, its progress display and the Save
 * button. Results leave the screen through closeViewNoteScreen, with the new note after a save or
 * null after a delete.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.crmscreens.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.CreatorDetails;
import com.squareup.protos.client.rolodex.Note;
import com.squareup.protos.client.rolodex.Reminder;
import com.squareup.protos.common.time.DateTime;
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
import com.squareup.util.Strings;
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

@CardScreen @WithComponent(ViewNoteScreen.Component.class)
public class ViewNoteScreen extends InCrmScope implements LayoutScreen {
  public interface Runner {
    void closeViewNoteScreen();

    /**
     * Called with the updated note after a save and with null after a delete.
     */
    void closeViewNoteScreen(Note newNote);

    void onViewNoteScreenLoaded();

    Note getNoteForViewNoteScreen();

    void showReminderScreen(Reminder reminder);
  }

  public ViewNoteScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_VIEW_NOTE;
  }

  @Override public int screenLayout() {
    return R.layout.crm_view_note_view;
  }

  @Override protected void doWriteToParcel(Parcel destination, int flags) {
    super.doWriteToParcel(destination, flags);
    // CREATOR reads this same parcelable back as a RegisterTreeKey, so the type written must stay
    // compatible.
    destination.writeParcelable(crmPath, flags);
  }

  public static final Parcelable.Creator<ViewNoteScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(inParcel -> {
    RegisterTreeKey path = inParcel.readParcelable(RegisterTreeKey.class.getClassLoader());
    return new ViewNoteScreen(path);
  });

  static class Presenter extends ViewPresenter<ViewNoteView> {
    /**
     * Bundle key for uniqueKey, shared by onSave and the restore branch of onLoad.
     */
    private static final String KEY_UNIQUE_KEY = "uniqueKey";

    /**
     * Starts as false, so the combineLatest for the Save button has a value before any request
     * runs.
     */
    private final BehaviorRelay<Boolean> busy = BehaviorRelay.createDefault(false);
    /**
     * Created fresh on a first load and restored from the bundle after a state restore, so it
     * stays the same across view recreation.
     */
    private UUID uniqueKey;
    private final ThreadEnforcer threadEnforcer;
    private final Note savedNote;
    private final RolodexServiceHelper rolodex;
    private final ErrorsBarPresenter errorBarPresenter;
    private final Runner runner;
    private final Res res;
    private final DateFormat noteDateFormatter;
    private final DateFormat reminderDateFormatter;
    private final DateFormat timeFormatter;
    private final Locale locale;

    /**
     * Both start as empty disposables, so dispose can be called before any request has been made.
     */
    private Disposable deleteNoteDisposable = Disposables.empty();
    private Disposable updateNoteDisposable = Disposables.empty();

    @Inject Presenter(
        Runner runner,
        ErrorsBarPresenter errorBarPresenter,
        @Main ThreadEnforcer threadEnforcer,
        RolodexServiceHelper rolodex,
        Res res,
        @MediumForm DateFormat noteDateFormatter,
        @MediumForm DateFormat reminderDateFormatter,
        @TimeFormat DateFormat timeFormatter,
        Locale locale
    ) {
      this.runner = runner;
      this.errorBarPresenter = errorBarPresenter;
      this.threadEnforcer = threadEnforcer;
      this.rolodex = rolodex;
      this.res = res;
      this.noteDateFormatter = noteDateFormatter;
      this.reminderDateFormatter = reminderDateFormatter;
      this.timeFormatter = timeFormatter;
      this.locale = locale;
      // The note is fetched once here. Later loads reuse it instead of asking the runner again.
      this.savedNote = runner.getNoteForViewNoteScreen();
      // Limits the errors bar to one message at a time.
      this.errorBarPresenter.setMaxMessages(1);
    }

    @Override protected void onExitScope() {
      deleteNoteDisposable.dispose();
      // Cancels any update or delete still in flight when the presenter leaves its scope.
      updateNoteDisposable.dispose();

      super.onExitScope();
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      final ViewNoteView view = getView();

      view.setActionBarConfig(new MarinActionBar.Config.Builder()
          .setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, res.getString(R.string.crm_view_note_title))
          .showUpButton(runner::closeViewNoteScreen)
          .setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.save))
          .showPrimaryButton(() -> onSavePressed(view, view.getNote()))
          .build());

      // When busy, the up button and the view are disabled and progress is shown.
      // distinctUntilChanged skips repeated identical values.
      Rx2Views.disposeOnDetach(view, () -> busy.distinctUntilChanged().subscribe(isBusy -> {
        threadEnforcer.confine();
        view.setActionBarUpButtonEnabled(!isBusy);
        view.setEnabled(!isBusy);
        view.showProgress(isBusy);
      }));

      // Save is enabled only when no request is running and the note is not blank. For example,
      // busy false with blank true gives false.
      Rx2Views.disposeOnDetach(view, () -> Observable.combineLatest(busy, view.noteIsBlank(),
          (isBusy, isBlank) -> !isBusy && !isBlank)
          .distinctUntilChanged()
          .subscribe(enabled -> {
            threadEnforcer.confine();
            view.setActionBarPrimaryButtonEnabled(enabled);
          }));

      // The creator line and the reminder text come from savedNote on every load, not from edited
      // text.
      view.showCreatorTimestamp(formatCreatorTimestamp(savedNote.creator_details,
          savedNote.occurred_at));
      view.showReminder(formatReminderTimestamp(savedNote.reminder));
      Rx2Views.disposeOnDetach(view,
          () -> view.onReminderClicked().subscribe(a -> runner.showReminderScreen(savedNote.reminder)));

      // Only a first load puts the note body in the view. After a restore the branch is skipped,
      // so text the view restored on its own is not overwritten.
      if (savedInstanceState == null) {
        uniqueKey = UUID.randomUUID();
        view.showNote(savedNote.body);
      } else {
        uniqueKey = UUID.fromString(savedInstanceState.getString(KEY_UNIQUE_KEY));
      }

      runner.onViewNoteScreenLoaded();
    }

    @Override protected void onSave(Bundle outState) {
      // Keeps uniqueKey across process death so the restore branch of onLoad can parse it back.
      outState.putString(KEY_UNIQUE_KEY, uniqueKey.toString());
    }

    void onSavePressed(final ViewNoteView view, String text) {
      Views.hideSoftKeyboard(view);
      // Cancels any earlier update so that only the latest Save is in flight.
      updateNoteDisposable.dispose();
      updateNoteDisposable = rolodex.updateNote(savedNote, text)
          .doOnSubscribe(disposable -> {
            threadEnforcer.confine();
            busy.accept(true);
          })
          .doOnTerminate(() -> {
            threadEnforcer.confine();
            busy.accept(false);
          })
          .subscribe(value -> value.handle(
              success -> {
                threadEnforcer.confine();
                Views.hideSoftKeyboard(view);
                runner.closeViewNoteScreen(success.note);
              },
              failure -> {
                threadEnforcer.confine();
                errorBarPresenter.addError("", res.getString(R.string.crm_note_saving_error));
              }));
    }

    void onDeletePressed() {
      threadEnforcer.confine();
      deleteNoteDisposable.dispose();
      // Follows the same busy handling and single-request pattern as onSavePressed.
      deleteNoteDisposable = rolodex.deleteNote(savedNote)
          .doOnSubscribe(disposable -> {
            threadEnforcer.confine();
            busy.accept(true);
          })
          .doOnTerminate(() -> {
            threadEnforcer.confine();
            busy.accept(false);
          })
          .subscribe(value -> value.handle(
              success -> {
                // Passing null reports that the note was deleted.
                runner.closeViewNoteScreen(null /* deleted */);
              },
              failure -> {
                threadEnforcer.confine();
                showErrorBar();
              }));
    }

    private String formatCreatorTimestamp(CreatorDetails creatorDetails, DateTime dateTime) {
      Date date = ProtoTimes.asDate(dateTime, locale);

      // Falls back to the plain date-and-time phrase when there is no creator details, no
      // employee, or a blank full name. Otherwise the name is added to the phrase with the same
      // date and time.
      if (creatorDetails == null || creatorDetails.employee == null
          || Strings.isBlank(creatorDetails.employee.read_only_full_name)) {
        return res.phrase(com.squareup.common.strings.R.string.date_format)
            .put("date", noteDateFormatter.format(date))
            .put("time", timeFormatter.format(date))
            .format()
            .toString();
      }

      return res.phrase(R.string.crm_note_creator_timestamp)
          .put("full_name", creatorDetails.employee.read_only_full_name)
          .put("date", noteDateFormatter.format(date))
          .put("time", timeFormatter.format(date))
          .format()
          .toString();
    }

    private String formatReminderTimestamp(Reminder reminder) {
      // A missing reminder or a reminder without a scheduled time both show the none text.
      if (reminder == null || reminder.scheduled_at == null) {
        return res.getString(R.string.crm_reminder_none);
      }

      java.util.Date date = ProtoTimes.asDate(reminder.scheduled_at, locale);
      return res.phrase(com.squareup.common.strings.R.string.date_format)
          .put("date", reminderDateFormatter.format(date))
          .put("time", timeFormatter.format(date))
          .format()
          .toString();
    }

    private void showErrorBar() {
      errorBarPresenter.addError("", res.getString(R.string.crm_note_deleting_error));
    }
  }

  @ErrorsBarPresenter.SharedScope
  @Subcomponent
  public interface Component extends ErrorsBarView.Component {
    void inject(ViewNoteView view);
  }
}
