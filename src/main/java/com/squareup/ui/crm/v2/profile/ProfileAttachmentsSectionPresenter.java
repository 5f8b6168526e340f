/*
 * Shows a contact's file attachments as a short list of rows on the profile page. A subscription
 * that lasts as long as the scope fetches the contact again whenever a new contact is set or the
 * launcher reports refreshed attachments, and pushes the attachment list into a relay. While a
 * view is loaded, onLoad listens to that relay, trims the list to a device-dependent cap and
 * rebuilds the rows. Row click handlers read the latest contact from the relay that setContact
 * feeds. Rows only exist after a fetch, and a fetch needs a contact, so that value is present by
 * the time a row is tapped.
 */
package com.squareup.ui.crm.v2.profile;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.crm.DateTimeFormatHelper;
import com.squareup.crm.R;
import com.squareup.crm.profileattachments.ProfileAttachmentsLauncher;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.mortar.MortarScopes;
import com.squareup.protos.client.rolodex.Attachment;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.common.time.DateTime;
import com.squareup.text.MediumForm;
import com.squareup.text.TimeFormat;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.ui.crm.v2.ViewCustomerCoordinator;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import java.text.DateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.ViewPresenter;

public class ProfileAttachmentsSectionPresenter extends ViewPresenter<ProfileAttachmentsSectionView> {
  /**
   * Row caps: a phone shows at most 3 attachments and a tablet at most 5. Longer lists are cut and
   * the View all button is shown.
   */
  private static final int MAX_ATTACHMENTS_MOBILE = 3;
  private static final int MAX_ATTACHMENTS_TABLET = 5;

  private final RolodexServiceHelper rolodex;
  private final ProfileAttachmentsLauncher profileAttachmentsLauncher;
  private final ViewCustomerCoordinator.Runner runner;
  private final Res res;
  private final DateFormat dateFormatter;
  private final DateFormat timeFormatter;
  private final Locale locale;
  private final Device device;
  private final Analytics analytics;

  /**
   * Holds the latest contact. It starts the fetch pipeline and is also read through getValue in
   * the row click handlers.
   */
  private final BehaviorRelay<Contact> contacts = BehaviorRelay.create();
  /**
   * A PublishRelay keeps no value, so a list fetched while no view is subscribed is not replayed
   * when a view loads later.
   */
  private final PublishRelay<List<Attachment>> attachmentsRelay = PublishRelay.create();

  @Inject ProfileAttachmentsSectionPresenter(RolodexServiceHelper rolodex,
      ProfileAttachmentsLauncher profileAttachmentsLauncher,
      ViewCustomerCoordinator.Runner runner,
      Res res,
      @MediumForm DateFormat dateFormatter,
      @TimeFormat DateFormat timeFormatter,
      Locale locale,
      Device device,
      Analytics analytics) {
    this.rolodex = rolodex;
    this.profileAttachmentsLauncher = profileAttachmentsLauncher;
    this.runner = runner;
    this.res = res;
    this.dateFormatter = dateFormatter;
    this.timeFormatter = timeFormatter;
    this.locale = locale;
    this.device = device;
    this.analytics = analytics;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);

    // combineLatest needs one value from each source, and startWith lets the first contact start a
    // fetch without waiting for a refresh event. A null token becomes empty and the filter drops
    // it. switchMapSingle discards an earlier fetch still in flight when a newer contact or
    // refresh arrives. The whole subscription is disposed when the scope exits.
    MortarScopes.disposeOnExit(scope, Observable.combineLatest(
        profileAttachmentsLauncher.getOnAttachmentsRefreshed().startWith(Unit.INSTANCE), contacts,
        (refreshAction, contact) -> Strings.nullToEmpty(contact.contact_token))
        .filter(token -> !token.isEmpty())
        .switchMapSingle(contactToken -> rolodex.getContact(contactToken, true))
        .subscribe(outcome -> outcome.handle(
            response -> {
              // Only a successful response is pushed; on error nothing is emitted, so the rows
              // keep showing the last list.
              attachmentsRelay.accept(response.contact.attachments);
            },
            error -> { }
        )));
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    ProfileAttachmentsSectionView view = getView();
    // This subscription lasts while the view is attached, and every emitted list rebuilds the rows
    // from scratch.
    Rx2Views.disposeOnDetach(view, () -> attachmentsRelay.subscribe(attachments -> {
      if (!attachments.isEmpty()) {
        // Example: on a phone with 5 attachments maxSize is 3, so rows for the first 3 appear plus
        // View all. With 3 attachments all appear and View all is left as it was.
        int maxSize = device.isTablet() ? MAX_ATTACHMENTS_TABLET : MAX_ATTACHMENTS_MOBILE;
        if (attachments.size() <= maxSize) {
          onAttachments(view, attachments);
        } else {
          onAttachments(view, attachments.subList(0, maxSize));
          view.showViewAll();
        }
      } else {
        // An empty list still goes through onAttachments, so old rows are cleared and the section
        // becomes visible with no rows.
        onAttachments(view, Collections.emptyList());
      }
    }));
  }

  void setContact(Contact contact) {
    contacts.accept(contact);
  }

  /**
   * Clearing first keeps repeated emissions from stacking rows, and the section is made visible
   * even for an empty list.
   */
  private void onAttachments(ProfileAttachmentsSectionView view,
      List<Attachment> attachments) {
    view.clearRows();

    for (Attachment attachment : attachments) {
      bindRow(view.addRow(), attachment);
    }

    view.setVisible(true);
  }

  /**
   * The title is the file name and the subtitle the formatted creation time. Image rows get an
   * image glyph and open the image preview on tap, and PDF rows get a document glyph. Every row
   * gets an overflow glyph whose tap logs an analytics action and opens the bottom sheet for that
   * contact and attachment.
   */
  private void bindRow(SmartLineRow row, final Attachment attachment) {
    row.setTitleText(attachment.file_name);
    row.setSubtitleText(getFormattedDateTime(attachment.created_at));
    row.setSubtitleVisible(true);

    if (attachment.file_type == Attachment.FileType.IMAGE) {
      row.getStartGlyphView()
          .setImageDrawable(ResourcesCompat.getDrawable(row.getResources(),
              R.drawable.crm_file_image, null));
      row.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View view) {
          runner.showImagePreviewScreen(contacts.getValue(), attachment);
        }
      });
    } else if (attachment.file_type == Attachment.FileType.PDF) {
      row.getStartGlyphView()
          .setImageDrawable(ResourcesCompat.getDrawable(row.getResources(),
              R.drawable.crm_file_document, null));
      row.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View view) {
        }
      });
    }

    row.setBadgedIconBlockVisibility(View.VISIBLE);
    row.getEndGlyph()
        .setImageDrawable(ResourcesCompat.getDrawable(row.getResources(),
            R.drawable.crm_action_overflow, null));
    row.getEndGlyph().setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        analytics.logAction(RegisterActionName.CRM_V2_VIEW_PROFILE_EDIT_FILE);
        runner.showOverflowBottomSheet(contacts.getValue(), attachment);
      }
    });
  }

  /**
   * Delegates to the shared helper with the injected medium date format, time format and locale.
   */
  private String getFormattedDateTime(DateTime dateTime) {
    return DateTimeFormatHelper.formatDateTimeForProfileAttachments(res, dateFormatter,
        timeFormatter, locale, dateTime);
  }
}
