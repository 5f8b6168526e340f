/*
 * Hosts the attachments section: a header with an action button, a container of rows and a View
 * all button. It injects its presenter while being built. It hands itself to the presenter when
 * attached to a window and takes itself back when detached. Otherwise it offers row and visibility
 * methods for the presenter to call, plus debounced click streams for the upload and View all
 * buttons.
 */
package com.squareup.ui.crm.v2.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.crmviewcustomer.R;
import com.squareup.dagger.Components;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.ui.crm.rows.ProfileSectionHeader;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

/** The attachments section of a Rolodex contact profile page. */
public class ProfileAttachmentsSectionView extends LinearLayout {
  /**
   * Implemented by the component reached through the view's Context and used to fill the presenter
   * field.
   */
  public interface Component {
    void inject(ProfileAttachmentsSectionView view);
  }

  @Inject ProfileAttachmentsSectionPresenter presenter;

  private final LinearLayout rows;
  private final ProfileSectionHeader header;
  private final TextView uploadFiles;
  private final Button viewAll;
  private final Observable<Unit> onUploadFilesClicked;
  private final Observable<Unit> onViewAllClicked;

  public ProfileAttachmentsSectionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs before inflation, so the presenter is set before any later step of
    // construction.
    Components.component(context, Component.class).inject(this);
    inflate(context, R.layout.crm_v2_profile_rows_and_button_section, this);
    setOrientation(VERTICAL);

    header = findViewById(R.id.profile_section_header);
    rows = findViewById(R.id.profile_section_rows);
    // The upload button is looked up by the header's action id, which lives in the crm resource
    // package rather than this module's R.
    uploadFiles = findViewById(com.squareup.crm.R.id.crm_profile_section_header_action);
    viewAll = findViewById(R.id.view_all_button);
    // The click streams are built once here, so every caller of the getters gets the same
    // Observable instance.
    onUploadFilesClicked = Rx2Views.debouncedOnClicked(uploadFiles);
    onViewAllClicked = Rx2Views.debouncedOnClicked(viewAll);

    // initializing the header
    header.setTitle(getResources().getString(R.string.crm_profile_attachments_header_uppercase));
    header.setActionButton(getResources().getString(R.string.crm_profile_attachments_add_files),
        ProfileSectionHeader.ActionButtonState.ENABLED);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // With a Mortar ViewPresenter, takeView leads to the presenter's onLoad, which subscribes row
    // rendering to this view.
    presenter.takeView(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    // The view is dropped before super runs, so the presenter lets go of it while it is still
    // attached.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  public void setContact(Contact contact) {
    presenter.setContact(contact);
  }

  public Observable<Unit> getOnUploadFilesClicked() {
    return onUploadFilesClicked;
  }

  public Observable<Unit> getOnViewAllClicked() {
    return onViewAllClicked;
  }

  /**
   * Each added row turns the header divider on and clearRows turns it off, so the divider shows
   * only while at least one row exists.
   */
  SmartLineRow addRow() {
    SmartLineRow row = Views.inflate(R.layout.crm_v2_smartlinerow_list_row, rows);
    rows.addView(row);
    header.setDividerVisible(true);
    return row;
  }

  public void clearRows() {
    rows.removeAllViews();
    header.setDividerVisible(false);
  }

  public void setVisible(boolean visible) {
    // Hiding uses GONE, so the whole section takes no space in the profile layout.
    Views.setVisibleOrGone(this, visible);
  }

  public void showViewAll() {
    viewAll.setVisibility(VISIBLE);
  }

  public void hideUpload() {
    uploadFiles.setVisibility(GONE);
  }

  public void setUploadEnabled(boolean enabled) {
    uploadFiles.setEnabled(enabled);
  }
}
