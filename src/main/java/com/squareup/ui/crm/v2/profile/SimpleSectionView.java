/*
 * Builds one profile section from a ViewData value: a header with an optional action, a column of
 * profile line rows and an optional bottom button. Each setViewData call rebuilds the rows from
 * scratch and decides whether the whole section is shown. All rows report help-dialog and link
 * clicks into two relays owned by the section. Subscribers therefore watch the section, not single
 * rows, and the rows can be replaced freely. Header action and bottom-button clicks are exposed as
 * observables too.
 */
package com.squareup.ui.crm.v2.profile;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.crm.models.customer.ProfileFieldHelpDialogData;
import com.squareup.crmviewcustomer.R;
import com.squareup.ui.crm.rows.ProfileLineRow;
import com.squareup.ui.crm.rows.ProfileSectionHeader;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Unit;

/** A View for a simple section that has a header, some rows and a bottom button. */
public class SimpleSectionView extends LinearLayout {

  private final ProfileSectionHeader sectionHeader;
  private final LinearLayout rows;
  private final Button callToAction;
  private final Observable<Unit> ctaButtonClicked;
  /**
   * Shared by every row this section creates, so one subscription hears help requests from any
   * row; as a BehaviorRelay it replays the latest value to a new subscriber.
   */
  private final BehaviorRelay<ProfileFieldHelpDialogData> fieldHelpDialogRelay =
      BehaviorRelay.create();
  private final BehaviorRelay<ProfileLineRow.ProfileLineRowLink> showToolbarDialogPropsRelay =
      BehaviorRelay.create();

  public SimpleSectionView(Context context, AttributeSet attrs) {
    super(context, attrs);

    inflate(context, R.layout.crm_v2_simple_section, this);
    setOrientation(VERTICAL);

    sectionHeader = Views.findById(this, R.id.crm_simple_section_header);
    rows = Views.findById(this, R.id.crm_simple_section_rows);
    callToAction = Views.findById(this, R.id.crm_simple_section_cta_button);
    ctaButtonClicked = Rx2Views.debouncedOnClicked(callToAction);
  }

  /**
   * Throws whenever state saving reaches this view, so saveEnabled must be false on it.
   */
  @Override protected Parcelable onSaveInstanceState() {
    throw new UnsupportedOperationException("Not implemented. Set saveEnabled to false.");
  }

  public void setViewData(ViewData simpleSectionViewData) {
    sectionHeader.setTitle(simpleSectionViewData.headerTitle);
    sectionHeader.setActionButton(
        simpleSectionViewData.headerActionName,
        simpleSectionViewData.headerActionButtonState);
    // Old rows are removed before the visibility check, so a hidden section holds no stale rows
    // either.
    rows.removeAllViews();

    // A section with neither a header action nor any rows is hidden entirely. For example, state
    // GONE and an empty list gives GONE, but GONE with one row still shows the section.
    if (simpleSectionViewData.headerActionButtonState == ProfileSectionHeader.ActionButtonState.GONE
        && simpleSectionViewData.lineData.isEmpty()) {
      setVisibility(GONE);
    } else {
      setVisibility(VISIBLE);
      // The divider under the header shows only when at least one row follows it.
      sectionHeader.setDividerVisible(!simpleSectionViewData.lineData.isEmpty());
      for (ProfileLineRow.ViewData lineRowData : simpleSectionViewData.lineData) {
        ProfileLineRow row = new ProfileLineRow(getContext());
        row.setInfo(lineRowData, fieldHelpDialogRelay, showToolbarDialogPropsRelay);
        rows.addView(row);
      }
      // A null text leaves the button's text and visibility as they already were; this method
      // never hides the button.
      if (simpleSectionViewData.bottomButtonText != null) {
        callToAction.setText(simpleSectionViewData.bottomButtonText);
        callToAction.setVisibility(VISIBLE);
      }
    }
  }

  public Observable<Unit> onEditButtonClicked() {
    return sectionHeader.onActionClicked();
  }

  public Observable<Unit> getCtaButtonClicked() {
    return ctaButtonClicked;
  }

  public BehaviorRelay<ProfileFieldHelpDialogData> getFieldHelpDialogRelay() {
    return fieldHelpDialogRelay;
  }

  /**
   * Exposed only as an Observable, so callers can listen for link clicks but cannot push values
   * into the relay.
   */
  public Observable<ProfileLineRow.ProfileLineRowLink> getProfileRowLinkClickRelay() {
    return showToolbarDialogPropsRelay;
  }

  /**
   * Values are read once by setViewData; lineData must not be null, because both the hide check
   * and the loop use it, while bottomButtonText may be null.
   */
  public static class ViewData {
    final String headerTitle;
    final String headerActionName;
    final ProfileSectionHeader.ActionButtonState headerActionButtonState;
    final List<ProfileLineRow.ViewData> lineData;
    final String bottomButtonText;

    public ViewData(
        String headerTitle,
        String headerActionName,
        ProfileSectionHeader.ActionButtonState headerActionButtonState,
        List<ProfileLineRow.ViewData> lineData,
        String bottomButtonText) {
      this.headerTitle = headerTitle;
      this.headerActionName = headerActionName;
      this.headerActionButtonState = headerActionButtonState;
      this.lineData = lineData;
      this.bottomButtonText = bottomButtonText;
    }
  }
}
