/*
 * Shows a customer's frequent items as a titled list with an optional view-all button. The
 * constructor injects Res and inflates the layout. onFinishInflate then binds the header, rows
 * container and button. setViewData rebuilds one row per item with the item's name and a formatted
 * subtitle. View-all clicks are exposed as a debounced stream.
 */
package com.squareup.ui.crm.v2.profile;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.crmviewcustomer.R;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ChevronVisibility;
import com.squareup.protos.client.rolodex.FrequentItem;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.ui.crm.cards.FrequentItemSubtitleFormatter;
import com.squareup.ui.crm.rows.ProfileSectionHeader;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class FrequentItemsSectionView extends LinearLayout {

  @Inject Res res;
  private ProfileSectionHeader sectionHeader;
  private LinearLayout rows;
  private View viewAllButton;
  /**
   * Null until onFinishInflate runs bindViews, so onViewAllClicked returns null if called earlier.
   */
  private Observable<Unit> onViewAllClicked;
  FrequentItemSubtitleFormatter formatter;

  /**
   * Injection must come before the formatter is built, because the formatter takes res.
   */
  public FrequentItemsSectionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, Component.class).inject(this);
    formatter = new FrequentItemSubtitleFormatter(res);
    inflate(context, R.layout.crm_frequent_items_section_view, this);
    setOrientation(VERTICAL);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();
  }

  /**
   * Always throws, so state saving must be turned off wherever this view is used.
   */
  @Override protected Parcelable onSaveInstanceState() {
    throw new UnsupportedOperationException("Not implemented. Set saveEnabled to false.");
  }

  void setVisible(boolean visible) {
    Views.setVisibleOrGone(this, visible);
  }

  public Observable<Unit> onViewAllClicked() {
    return onViewAllClicked;
  }

  /**
   * Old rows are cleared on each call, so rows are replaced rather than added. The header divider
   * shows only when there are items, and the header never has an action button here. The view-all
   * button's visibility follows showAll alone, independent of the item count.
   */
  public void setViewData(ViewData viewData) {
    rows.removeAllViews();
    Views.setVisibleOrGone(viewAllButton, viewData.showAll);

    sectionHeader.setDividerVisible(!viewData.frequentItems.isEmpty());
    sectionHeader.setActionButton(null, ProfileSectionHeader.ActionButtonState.GONE);

    for (FrequentItem frequentItem : viewData.frequentItems) {
      SmartLineRow row = Views.inflate(R.layout.crm_frequent_item_section_row, rows);
      row.setChevronVisibility(ChevronVisibility.GONE);
      row.setSubtitleVisible(true);
      bindRow(row, frequentItem);
      rows.addView(row);
    }
  }

  private void bindViews() {
    sectionHeader =
        Views.findById(this, R.id.crm_frequent_items_section_header);
    rows = Views.findById(this, R.id.crm_frequent_items_section_rows);
    viewAllButton = Views.findById(this, R.id.crm_frequent_items_section_view_all_button);

    sectionHeader.setTitle(res.getString(R.string.crm_frequent_items_heading_uppercase));
    onViewAllClicked = Rx2Views.debouncedOnClicked(viewAllButton);
  }

  /**
   * The subtitle comes from the FrequentItemSubtitleFormatter built with the injected Res.
   */
  private void bindRow(SmartLineRow row, final FrequentItem frequentItem) {
    row.setTitleText(frequentItem.display_name);
    row.setSubtitleText(formatter.getFrequentItemText(frequentItem));
  }

  public static class ViewData {
    public final boolean showAll;
    public final List<FrequentItem> frequentItems;

    public ViewData(boolean showAll, List<FrequentItem> frequentItems) {
      this.showAll = showAll;
      this.frequentItems = frequentItems;
    }
  }

  public interface Component {
    void inject(FrequentItemsSectionView view);
  }
}
