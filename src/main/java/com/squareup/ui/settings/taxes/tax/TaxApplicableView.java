/*
 * Shows a scrolling list for choosing which catalog entries a tax applies to. The list has a fixed
 * row with tax-all and exempt-all buttons, then a divider, then one checkable row per entry. The
 * view registers with the presenter in onFinishInflate and unregisters on detach. It exposes
 * setItems, refreshView, hideProgressBar and showContent for the presenter to drive it. Row taps
 * and the two bulk buttons go to the presenter, and each item row asks the presenter for its label
 * and checked state every time it binds.
 */
package com.squareup.ui.settings.taxes.tax;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.HorizontalRuleView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.shared.catalog.Related;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemFeeMembership;
import com.squareup.ui.DelayedLoadingProgressBar;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import java.util.List;

import javax.inject.Inject;

public class TaxApplicableView extends LinearLayout implements HandlesBack {

  @Inject TaxApplicableScreen.Presenter presenter;
  @Inject Analytics analytics;

  private DelayedLoadingProgressBar progressBar;
  private ItemSwitchAdapter adapter;
  private ListView listView;

  /**
   * Injection runs in the constructor, so presenter and analytics are set before onFinishInflate
   * uses them; the context must supply a TaxApplicableScreen component.
   */
  public TaxApplicableView(Context context, AttributeSet attrs) {
    super(context, attrs);

    final TaxApplicableScreen.Component component =
        Components.component(context, TaxApplicableScreen.Component.class);
    component.inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    progressBar = (DelayedLoadingProgressBar) Views.findById(this,
        com.squareup.settingsapplet.R.id.tax_applicable_progress_bar);
    // When the delayed progress bar finishes hiding, the presenter is told so it can continue with
    // the screen.
    progressBar.setCallback(() -> presenter.onProgressHidden());
    progressBar.show();

    listView = (ListView) Views.findById(this, com.squareup.settingsapplet.R.id.tax_applicable_list);
    // Clicks reach this listener only for enabled rows, and isEnabled allows only item rows, so
    // the tag is the entry stored by buildAndBindToggleRow.
    listView.setOnItemClickListener((parent, view, position, id) -> {
      Related<CatalogItem, CatalogItemFeeMembership> related =
          (Related<CatalogItem, CatalogItemFeeMembership>) view.getTag();
      presenter.onRowClicked(related);
    });
    // Registration comes last so the progress bar and list fields are already set when any
    // presenter callback reaches this view.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Unregisters from the presenter so it stops driving this view once it leaves the window.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  void hideProgressBar() {
    progressBar.hide();
  }

  void showContent() {
    listView.setVisibility(VISIBLE);
  }

  /**
   * The adapter is created on the first call and reused afterwards, so later calls only swap the
   * list and notify the adapter.
   */
  void setItems(List<Related<CatalogItem, CatalogItemFeeMembership>> related) {
    if (adapter == null) {
      adapter = new ItemSwitchAdapter();
      listView.setAdapter(adapter);
    }
    adapter.setItems(related);
  }

  /**
   * Rebinds the rows, so labels and checkboxes are asked of the presenter again; setItems must
   * have run first, because the adapter is null until then.
   */
  void refreshView() {
    adapter.notifyDataSetChanged();
  }

  public MarinActionBar getActionBar() {
    return ActionBarView.findIn(this);
  }

  /**
   * Maps list positions to three row kinds: position 0 is the tax-all/exempt-all row, position 1
   * is a divider, and each position n from 2 up shows itemList entry n - 2.
   */
  private class ItemSwitchAdapter extends BaseAdapter {

    private static final int CHANGE_ALL_ROW_TYPE = 0;
    private static final int DIVIDER_ROW_TYPE = CHANGE_ALL_ROW_TYPE + 1;
    private static final int ITEM_ROW_TYPE = DIVIDER_ROW_TYPE + 1;
    private static final int CHANGE_ALL_ROW_INDEX = 0;
    private static final int HORIZONTAL_RULE_ITEMS_INDEX = 1;
    private static final int ITEMS_ROW_INDEX = 2;

    /**
     * Half gutter in pixels, read once per adapter and used as both insets of the divider row.
     */
    private final int marinGutterHalf;

    private List<Related<CatalogItem, CatalogItemFeeMembership>> itemList;

    {
      marinGutterHalf =
          getResources().getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gutter_half);
    }

    public void setItems(List<Related<CatalogItem, CatalogItemFeeMembership>> itemList) {
      this.itemList = itemList;
      notifyDataSetChanged();
    }

    @Override public boolean areAllItemsEnabled() {
      return false;
    }

    @Override public boolean isEnabled(int position) {
      int itemViewType = getItemViewType(position);
      return itemViewType == ITEM_ROW_TYPE;
    }

    /**
     * Returns the entry for item positions, and null for the two header positions or when there
     * are no entries.
     */
    @Override public Object getItem(int position) {
      return hasItemRows() && position >= ITEMS_ROW_INDEX ? getRelated(position - ITEMS_ROW_INDEX)
          : null;
    }

    @Override public long getItemId(int position) {
      return position;
    }

    /**
     * With entries present, the count is their number plus the two header rows, so 3 entries give
     * 5 rows; with a null or empty list, only the tax-all row is shown and no divider appears.
     */
    @Override public int getCount() {
      return hasItemRows() ? (itemList.size() + ITEMS_ROW_INDEX)
          : // # of items + # of headers above
          1;
    }

    @Override public int getViewTypeCount() {
      return 3;
    }

    /**
     * Only positions 0 and 1 are special, and every other position is an item row; positions past
     * 0 exist only when entries exist, which keeps this consistent with getCount.
     */
    @Override public int getItemViewType(int position) {
      switch (position) {
        case CHANGE_ALL_ROW_INDEX:
          return CHANGE_ALL_ROW_TYPE;
        case HORIZONTAL_RULE_ITEMS_INDEX:
          return DIVIDER_ROW_TYPE;
        default:
          return ITEM_ROW_TYPE;
      }
    }

    /**
     * The recycled row passed in always has the same view type as the position, which is what
     * makes the casts for the button and item rows hold.
     */
    @Override public View getView(int position, View row, ViewGroup parent) {
      switch (getItemViewType(position)) {
        case CHANGE_ALL_ROW_TYPE:
          return buildAndBindButtonRow((TaxExemptAllRow) row);
        case DIVIDER_ROW_TYPE:
          return buildDividerRow(row);
        case ITEM_ROW_TYPE:
          return buildAndBindToggleRow((ViewGroup) row, parent, position);
        default:
          throw new IllegalStateException("Unrecognized row type.");
      }
    }

    // This is used to setup the tax/exempt all content and actions
    private View buildAndBindButtonRow(TaxExemptAllRow row) {
      // The bulk listeners read the itemList field at click time, so they act on the latest list
      // passed to setItems, not the list present when the row was built.
      if (row == null) {
        row = new TaxExemptAllRow(getContext(),
            new DebouncedOnClickListener() {
              @Override public void doClick(View v) {
                analytics.logTap(RegisterTapName.TAXES_SERVICES_TAX_ALL);
                presenter.applyTaxAll(itemList);
              }
            },
            new DebouncedOnClickListener() {
              @Override public void doClick(View v) {
                analytics.logTap(RegisterTapName.TAXES_SERVICES_EXEMPT_ALL);
                presenter.exemptTaxAll(itemList);
              }
            });
      }
      return row;
    }

    private View buildDividerRow(View row) {
      if (row == null) {
        row = new HorizontalRuleView(getContext(), marinGutterHalf, marinGutterHalf);
      }
      return row;
    }

    private View buildAndBindToggleRow(ViewGroup row, ViewGroup parent, int position) {
      // A recycled row keeps its inflated layout; only the title, checkbox and tag are rebound
      // below.
      if (row == null) {
        row = (ViewGroup) Views.inflate(com.squareup.settingsapplet.R.layout.check_row, parent);
      }
      final TextView title =
          (TextView) Views.findById(row, com.squareup.settingsapplet.R.id.check_row_title);
      final CompoundButton check =
          (CompoundButton) Views.findById(row, com.squareup.settingsapplet.R.id.check_row_check);

      // The two header rows come first, so position 5, for example, binds entry 3.
      Related<CatalogItem, CatalogItemFeeMembership> related = getRelated(position - ITEMS_ROW_INDEX);
      title.setText(presenter.getTaxName(related));
      check.setChecked(presenter.isTaxApplied(related));
      // The tag carries the entry to the list's item click listener.
      row.setTag(related);
      return row;
    }

    private boolean hasItemRows() {
      return itemList != null && !itemList.isEmpty();
    }

    private Related<CatalogItem, CatalogItemFeeMembership> getRelated(int cursorPosition) {
      return itemList.get(cursorPosition);
    }
  }
}
