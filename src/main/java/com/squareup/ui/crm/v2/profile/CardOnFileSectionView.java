/*
 * Shows a customer's stored cards as a titled section: setViewData rebuilds one CardOnFileRow per
 * entry under a header whose action button adds a card. Clicks leave the view as streams. The
 * header's action click is exposed directly by addCardClicked. Every row's unlink click is
 * forwarded into one shared relay returned by unlinkInstrumentClicked, so a subscriber sees
 * unlinks from whichever rows exist at that time.
 */
package com.squareup.ui.crm.v2.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.crmviewcustomer.R;
import com.squareup.protos.client.instruments.InstrumentSummary;
import com.squareup.ui.crm.rows.CardOnFileRow;
import com.squareup.ui.crm.rows.ProfileSectionHeader;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Unit;

public class CardOnFileSectionView extends LinearLayout {

  private final ProfileSectionHeader sectionHeader;
  private final LinearLayout rows;

  /**
   * Shared sink for unlink clicks from all rows; as a PublishRelay it has no terminal event and
   * emits only to observers subscribed when a click happens, so a click before anyone subscribes
   * is lost.
   */
  private final PublishRelay<InstrumentSummary> unlinkInstrument = PublishRelay.create();

  /**
   * Inflates the section layout into this view itself, so the header and rows container can only
   * be found after inflate; the header title is set once here and setViewData never changes it.
   */
  public CardOnFileSectionView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    inflate(context, R.layout.crm_v2_profile_section_card_on_file, this);
    setOrientation(VERTICAL);
    sectionHeader = Views.findById(this, R.id.crm_section_header);
    sectionHeader.setTitle(getResources().getString(R.string.uppercase_card_on_file));
    rows = Views.findById(this, R.id.crm_section_rows);
  }

  public Observable<Unit> addCardClicked() {
    return sectionHeader.onActionClicked();
  }

  public Observable<InstrumentSummary> unlinkInstrumentClicked() {
    return unlinkInstrument;
  }

  /**
   * The header's button is set even when the section ends up hidden. Old rows are always removed
   * first, so repeated calls replace rows rather than append. For example, two entries give two
   * rows and a divider under the header, while an empty list gives no rows and no divider.
   */
  public void setViewData(ViewData viewData) {
    sectionHeader.setActionButton(
        getResources().getString(R.string.crm_cardonfile_addcard_button),
        viewData.headerActionButtonState
    );
    rows.removeAllViews();
    if (viewData.visible) {
      setVisibility(VISIBLE);
      sectionHeader.setDividerVisible(!viewData.lineData.isEmpty());
      for (CardOnFileRow.ViewData data : viewData.lineData) {
        CardOnFileRow row = new CardOnFileRow(getContext());
        row.setViewData(data);
        // Each row's click subscription is disposed when the row detaches, including when it is
        // removed.
        Rx2Views.disposeOnDetach(row, () ->
            row.onUnlinkClicked().subscribe(unlinkInstrument)
        );
        rows.addView(row);
      }
    } else {
      setVisibility(GONE);
    }
  }

  public static class ViewData {
    final boolean visible;
    final ProfileSectionHeader.ActionButtonState headerActionButtonState;
    final List<CardOnFileRow.ViewData> lineData;

    public ViewData(
        boolean visible,
        ProfileSectionHeader.ActionButtonState headerActionButtonState,
        List<CardOnFileRow.ViewData> lineData) {
      this.visible = visible;
      this.headerActionButtonState = headerActionButtonState;
      this.lineData = lineData;
    }
  }
}
