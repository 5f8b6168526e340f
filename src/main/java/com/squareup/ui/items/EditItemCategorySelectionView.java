/*
 * List view for the category picker, where one adapter draws a new-category button, a blank
 * spacer, a none row, then one row per category. The view injects its presenter on construction,
 * registers with it after inflation and releases it when detached. Selection state is kept in the
 * presenter, which the adapter queries for each row's check mark. Back presses and row taps are
 * passed to the presenter, which decides what to store and where to navigate.
 */
package com.squareup.ui.items;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.edititem.R;
import com.squareup.marin.widgets.HorizontalRuleListView;
import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.ui.items.widgets.EditItemCategorySelectionListRow;
import com.squareup.util.Views;
import com.squareup.widgets.PairLayout;
import com.squareup.workflow.pos.ui.HandlesBack;

import java.util.List;

import javax.inject.Inject;

public class EditItemCategorySelectionView extends PairLayout implements HandlesBack {
  @Inject EditItemCategorySelectionScreen.Presenter presenter;

  private Adapter adapter;
  /**
   * These three values serve both as view type ids and as row positions: position 0 has type
   * NEW_CATEGORY_ROW, position 1 has type EMPTY_VIEW_ROW, and every position from 2 on has type
   * CATEGORY_ROW.
   */
  private static final int CATEGORY_ROW = 0;
  private static final int NEW_CATEGORY_ROW = 1;
  private static final int EMPTY_VIEW_ROW = 2;
  private HorizontalRuleListView categorySelectionListView;

  public EditItemCategorySelectionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs in the constructor so presenter is set before onFinishInflate calls takeView.
    Components.component(getContext(), EditItemCategorySelectionScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    adapter = new Adapter();
    categorySelectionListView = (HorizontalRuleListView) Views.findById(this, R.id.item_category_selection_list);
    // Taps on the button row and the spacer are ignored. Position 2 maps to -1, the none
    // selection, and position 3 maps to category 0.
    categorySelectionListView.setOnItemClickListener((parent, view, position, id) -> {
      if (adapter.getItemViewType(position) == CATEGORY_ROW) {
        // Rows before the categories shift the position, so adjust it to the category index
        presenter.onCategoryIndexClicked(position - EMPTY_VIEW_ROW - 1);
      }
    });

    // takeView lets the presenter run onLoad, which fills the list right away if categories have
    // already loaded.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Reports the dismissal to the tutorial after releasing the presenter.
    presenter.dropView(this);
    presenter.screenDismissed();
    super.onDetachedFromWindow();
  }

  /**
   * Back commits the current selection through finish and consumes the event.
   */
  @Override public boolean onBackPressed() {
    presenter.finish();
    return true;
  }

  /**
   * Add category list to the View.
   * @param categories Categories to list.
   * @param defaultCategoryIndex index to default select; -1 means no category to be selected
   */
  public void setCategories(List<? extends CatalogModelCategory> categories, int defaultCategoryIndex) {
    // The selection is set before the adapter is attached, so the first draw already shows the
    // right check mark.
    adapter.categories = categories;
    presenter.setSelectedCategoryIndex(defaultCategoryIndex);
    categorySelectionListView.setAdapter(adapter);
  }

  public int getSelectedCategoryIndex() {
    return presenter.getSelectedCategoryIndex();
  }

  public void notifyAdapter() {
    adapter.notifyDataSetChanged();
  }

  private final class Adapter extends BaseAdapter {
    List<? extends CatalogModelCategory> categories;

    @Override public int getCount() {
      // +3 for the new category button, the empty row and the "none" row
      return categories.size() + EMPTY_VIEW_ROW + 1;
    }

    /**
     * Rows carry no data object; getView reads categories and the presenter directly.
     */
    @Override public Void getItem(int position) {
      return null;
    }

    @Override public long getItemId(int position) {
      return position;
    }

    @Override
    public int getViewTypeCount() {
      return 3;
    }

    @Override
    public int getItemViewType(int position) {
      // First row is the new category button, second an empty row; the rest are category rows.
      if (position == CATEGORY_ROW) {
        return NEW_CATEGORY_ROW;
      } else if (position == NEW_CATEGORY_ROW) {
        return EMPTY_VIEW_ROW;
      } else {
        return CATEGORY_ROW;
      }
    }

    /**
     * Each case reuses convertView only for its own type, which getViewTypeCount of 3 lets the
     * list keep apart.
     */
    @Override public View getView(int position, View convertView, ViewGroup parent) {
      switch(getItemViewType(position)) {
        case NEW_CATEGORY_ROW:
          if (convertView == null) {
            // The button's listener and the tutorial hook are set only when the row is first
            // inflated, so a recycled row keeps the ones it already has.
            convertView = Views.inflate(R.layout.edit_item_new_category_button, parent);
            View newCategoryButton = Views.findById(convertView, R.id.new_category_button);
            newCategoryButton.setOnClickListener(new DebouncedOnClickListener(){
              @Override public void doClick(View v) {
                presenter.onNewCategoryClicked();
              }
            });
            // Posts the tutorial event once the button has a measured size.
            Views.waitForMeasure(newCategoryButton, (view, width, height) ->
                                     presenter.newCategoryButtonShown());
          }
          break;
        case CATEGORY_ROW:
          EditItemCategorySelectionListRow editItemCategorySelectionListRow;
          if (convertView == null) {
            editItemCategorySelectionListRow = EditItemCategorySelectionListRow.inflate(parent);
          } else {
            editItemCategorySelectionListRow = (EditItemCategorySelectionListRow) convertView;
          }
          Resources res = getResources();
          int selectedCategoryIndex = presenter.getSelectedCategoryIndex();

          // Position 2 is the none row, checked when the selection is -1.
          if (position == EMPTY_VIEW_ROW) {
            editItemCategorySelectionListRow.setContent(res.getString(R.string.edit_item_select_category_none),
                                                        selectedCategoryIndex == EditItemCategorySelectionScreen.SELECTED_NONE_INDEX);
          } else {
            // Return position of AdapterView, adjust to get list index
            int categoryIndex = position - EMPTY_VIEW_ROW - 1;
            // Example: at position 5, categoryIndex is 2, and the row is checked only if the
            // presenter's selection is also 2.
            boolean isChecked = categoryIndex == selectedCategoryIndex;
            editItemCategorySelectionListRow.setContent(categories.get(categoryIndex).getName(),
                                                        isChecked);
          }
          convertView = editItemCategorySelectionListRow;
          break;
        default:
          // The spacer is an empty View, created once and then reused.
          if (convertView == null) {
            convertView = new View(EditItemCategorySelectionView.this.getContext());
          }
      }

      return convertView;
    }


    /**
     * The button row is disabled as a list item so only its inner button reacts; the spacer stays
     * enabled, but the click listener ignores it.
     */
    @Override public boolean isEnabled(int position) {
      return getItemViewType(position) != NEW_CATEGORY_ROW;
    }
  }
}
