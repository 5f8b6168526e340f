/*
 * Holds the sort-options row of the bulk adjust list and keeps its checkable group in step with
 * BulkAdjustPresenter's sort field. Choosing an option maps its view id to a
 * TendersAwaitingTipLoader.SortField and passes it to the presenter. Binding asks the presenter to
 * push its state back through setSortField and setSortFieldVisible. getIdForSortField is the
 * reverse of the listener's mapping, so both must change together when a field is added.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.billhistoryui.R;
import com.squareup.util.Views;
import com.squareup.widgets.CheckableGroup;

public class SortRowViewHolder extends BulkAdjustView.BulkAdjustViewHolder {
  private CheckableGroup checkableGroup;
  private final BulkAdjustPresenter presenter;

  public static SortRowViewHolder inflate(BulkAdjustPresenter presenter, Context context) {
    // The layout is inflated with no parent, so the returned ViewGroup is not attached to any
    // container yet.
    ViewGroup view =
        (ViewGroup) View.inflate(context, R.layout.activity_applet_bulk_adjust_sort_row, null);
    return new SortRowViewHolder(view, presenter);
  }

  public SortRowViewHolder(ViewGroup view, final BulkAdjustPresenter presenter) {
    super(view);
    checkableGroup = (CheckableGroup) Views.findById(view, R.id.bulk_adjust_sort_options);
    this.presenter = presenter;
    // The handler looks only at checkedId and not at the checked flag, and an id outside the three
    // options throws AssertionError.
    checkableGroup.setOnCheckedChangeListener((checkableGrp, checkedId, checked) -> {
      if (checkedId == R.id.bulk_adjust_sort_time) {
        presenter.setSortField(TendersAwaitingTipLoader.SortField.TIME);
      } else if (checkedId == R.id.bulk_adjust_sort_amount) {
        presenter.setSortField(TendersAwaitingTipLoader.SortField.AMOUNT);
      } else if (checkedId == R.id.bulk_adjust_sort_employee) {
        presenter.setSortField(TendersAwaitingTipLoader.SortField.EMPLOYEE);
      } else {
        throw new AssertionError("Unknown option selected.");
      }
    });
  }

  @Override void onBind(int position) {
    // position is not used, and the presenter fills the row from its own state.
    presenter.bindSortRow(this);
  }

  public void setSortField(TendersAwaitingTipLoader.SortField sortField) {
    checkableGroup.check(getIdForSortField(sortField));
  }

  public void setSortFieldVisible(TendersAwaitingTipLoader.SortField sortField, boolean visible) {
    int optionId = getIdForSortField(sortField);
    // Gone removes the option from layout rather than only hiding it.
    Views.setVisibleOrGone(checkableGroup.findViewById(optionId), visible);
  }

  private int getIdForSortField(TendersAwaitingTipLoader.SortField sortField) {
    // A null sortField throws NullPointerException at this switch, and an enum value with no case
    // here throws AssertionError.
    switch (sortField) {
      case TIME:
        return R.id.bulk_adjust_sort_time;
      case AMOUNT:
        return R.id.bulk_adjust_sort_amount;
      case EMPLOYEE:
        return R.id.bulk_adjust_sort_employee;
      default:
        throw new AssertionError("Unknown sort field: " + sortField);
    }
  }
}
