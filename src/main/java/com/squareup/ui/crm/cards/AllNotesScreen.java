/*
 * Defines the card screen that lists every note on the current contact. Parcelling writes the
 * parent key and the CREATOR reads it back, and the Component injects the presenter into
 * AllNotesView. On load the presenter sets up a back-arrow action bar and rebuilds one NoteRow per
 * note. Each row shows the body, a creator-and-time line, a reminder marker when the note has a
 * reminder, and a click handler that asks the Runner to open that note. Date and time text comes
 * from two injected DateFormat instances and the injected Locale.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.crmscreens.R;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.CreatorDetails;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.Note;
import com.squareup.protos.common.time.DateTime;
import com.squareup.text.MediumForm;
import com.squareup.text.TimeFormat;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.crm.rows.NoteRow;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.ProtoTimes;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import dagger.Subcomponent;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import mortar.ViewPresenter;

@CardScreen @WithComponent(AllNotesScreen.Component.class)
public class AllNotesScreen extends InCrmScope implements LayoutScreen {
  public static final Parcelable.Creator<AllNotesScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
      parcel -> {
        // Mirrors doWriteToParcel, which writes crmPath, so the two must change together.
        RegisterTreeKey key = parcel.readParcelable(RegisterTreeKey.class.getClassLoader());
        return new AllNotesScreen(key);
      });

  public AllNotesScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_ALL_NOTES;
  }

  @Override public int screenLayout() {
    return R.layout.crm_all_notes_view;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(crmPath, flags);
  }

  @Subcomponent
  public interface Component {
    void inject(AllNotesView view);
  }

  static class Presenter extends ViewPresenter<AllNotesView> {
    private final Runner runner;
    private final Res res;
    private final DateFormat dateFormatter;
    private final DateFormat timeFormatter;
    private final Locale locale;

    /**
     * The two DateFormat parameters have the same type and differ only by qualifier, so their
     * order decides which one formats dates and which formats times.
     */
    @Inject Presenter(Runner runner, Res res, @MediumForm DateFormat dateFormatter,
        @TimeFormat DateFormat timeFormatter, Locale locale) {
      this.runner = runner;
      this.res = res;
      this.dateFormatter = dateFormatter;
      this.timeFormatter = timeFormatter;
      this.locale = locale;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      AllNotesView view = getView();
      String title = res.getString(R.string.crm_all_notes_title);
      view.setActionBarConfig(new MarinActionBar.Config.Builder()
          .setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, title)
          .showUpButton(runner::closeAllNotesScreen)
          .hidePrimaryButton()
          .build());
      setContact(runner.getCurrentContact(), view);
    }

    void setContact(Contact contact, AllNotesView view) {
      // Rows are rebuilt from scratch, so rows from an earlier contact or load never linger.
      view.clearRows();
      for (Note note : contact.note) {
        NoteRow row = view.addRow();
        bindRow(row, note);
      }
    }

    private void bindRow(NoteRow row, final Note note) {
      row.showNote(note.body);
      row.showCreatorTimestamp(formatCreatorTimestamp(note.creator_details, note.occurred_at));

      // Only a non-null reminder adds the marker; each row is new, so notes without a reminder
      // need no hide call.
      if (note.reminder != null) {
        row.showReminder();
      }

      // The debounced listener guards against rapid repeated taps and passes the note bound to
      // this row.
      row.setNoteOnClick(new DebouncedOnClickListener() {
        @Override public void doClick(View view) {
          runner.showViewNoteScreen(note);
        }
      });
    }

    private String formatCreatorTimestamp(CreatorDetails creatorDetails,
        DateTime occurredAt) {
      // Both branches format this one Date, converted with the injected locale, so the date and
      // time text always describe the same instant.
      Date date = ProtoTimes.asDate(occurredAt, locale);
      String creatorTimestamp;
      // A name is used only when the creator details, the employee and a non-blank full name are
      // all present. For example, a note by a named employee gets the creator phrase with
      // full_name, date and time filled in. A note whose employee is null falls back to the phrase
      // with only date and time.
      if (creatorDetails != null && creatorDetails.employee != null
          && !Strings.isBlank(creatorDetails.employee.read_only_full_name)) {
        creatorTimestamp = res.phrase(R.string.crm_note_creator_timestamp)
            .put("full_name", creatorDetails.employee.read_only_full_name)
            .put("date", dateFormatter.format(date))
            .put("time", timeFormatter.format(date))
            .format()
            .toString();
      } else {
        creatorTimestamp = res.phrase(com.squareup.common.strings.R.string.date_format)
            .put("date", dateFormatter.format(date))
            .put("time", timeFormatter.format(date))
            .format()
            .toString();
      }
      return creatorTimestamp;
    }
  }

  public interface Runner {
    Contact getCurrentContact();

    void closeAllNotesScreen();

    void showViewNoteScreen(Note note);
  }
}
