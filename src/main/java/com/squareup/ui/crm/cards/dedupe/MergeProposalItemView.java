/*
 * Renders one merge proposal as a vertical card: child 0 is the inflated title row with the new
 * contact's name and a checkbox, and each later child is a row for one duplicate contact. The
 * presenter calls show to fill the card, setChecked to mirror the user's choice and
 * showDuplicateContacts to expand or collapse every row after the first. Title taps come out as a
 * debounced stream for the presenter to act on.
 */
package com.squareup.ui.crm.cards.dedupe;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.crm.applet.R;
import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.marin.widgets.MarinCheckBox;
import com.squareup.marketfont.MarketFont;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.MergeProposal;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import kotlin.Unit;

/**
 * Shows a {@link MergeProposal}: a title row with a checkbox, followed by a row for each
 * duplicate contact.
 */
public class MergeProposalItemView extends LinearLayout {

  private final MarinCheckBox checkbox;
  private final LinearLayout titleRow;
  private final TextView newContactTitle;

  public MergeProposalItemView(Context context) {
    super(context);
    inflate(context, R.layout.crm_merge_proposal_item_view, this);

    Resources resources = getResources();
    // Dividers are drawn only between children, so each duplicate row is set apart from the title
    // row and from its neighbours, with no divider at the top or bottom of the card.
    setBackground(resources.getDrawable(R.drawable.crm_merge_proposal_border));
    setDividerDrawable(
        resources.getDrawable(com.squareup.marin.R.drawable.marin_divider_horizontal_light_gray));
    setOrientation(LinearLayout.VERTICAL);
    setShowDividers(SHOW_DIVIDER_MIDDLE);

    titleRow = (LinearLayout) Views.findById(this, R.id.crm_merge_proposal_title_row);
    newContactTitle = (TextView) Views.findById(this, R.id.crm_merge_proposal_new_contact_title);
    checkbox = (MarinCheckBox) Views.findById(this, R.id.crm_merge_proposal_included_check);
  }

  void show(MergeProposal mergeProposal) {
    newContactTitle.setText(RolodexContactHelper.getNonEmptyDisplayName(mergeProposal.new_contact));

    // remove existing views except first
    while (getChildCount() > 1) {
      removeViewAt(1);
    }
    // Rows are inflated with attachToRoot false so the inflater still builds layout params for
    // this parent, then added one by one after their text is set; a proposal with no duplicates
    // leaves only the title row.
    LayoutInflater inflater = LayoutInflater.from(getContext());
    for (Contact duplicateContact : mergeProposal.duplicate_contacts) {
      SmartLineRow row = (SmartLineRow) inflater
          .inflate(com.squareup.widgets.pos.R.layout.smart_line_row_listitem, this, false);
      row.setTitleText(RolodexContactHelper.getNonEmptyDisplayName(duplicateContact));
      row.setTitleWeight(MarketFont.Weight.REGULAR);
      row.setValueText(RolodexContactHelper.getEmail(duplicateContact));
      row.setValueVisible(true);
      addView(row);
    }
  }

  boolean isChecked() {
    return checkbox.isChecked();
  }

  void setChecked(boolean checked) {
    checkbox.setChecked(checked);
  }

  Observable<Unit> onTitleClicked() {
    return Rx2Views.debouncedOnClicked(titleRow);
  }

  /**
   * Setting to false causes the list of duplicate contacts to collapse.
   */
  void showDuplicateContacts(boolean show) {
    // Counts down from the last child and stops before index 0, so the title row stays visible
    // whatever the flag is.
    for (int i = getChildCount() - 1; i > 0; i--) {
      Views.setVisibleOrGone(getChildAt(i), show);
    }
  }

}
