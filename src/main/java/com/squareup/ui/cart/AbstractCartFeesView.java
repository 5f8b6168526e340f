/*
 * Base list view for the fee screens, with data and back handling taken from the subclass's
 * presenter. After inflation it attaches a CartFeeListAdapter to cart_list, and the presenter
 * calls updateList to refresh it. The adapter shows either the fee rows or a single empty row when
 * there are no fees. When the presenter asks for it, a help row follows at the end. Help and empty
 * rows are disabled.
 */
package com.squareup.ui.cart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.squareup.register.widgets.list.HelpRow;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

public abstract class AbstractCartFeesView extends LinearLayout implements HandlesBack {

  /**
   * A false result from the presenter lets the back press go on to the default handling.
   */
  @Override public boolean onBackPressed() {
    return getPresenter().onBackPressed();
  }

  private CartFeeListAdapter adapter;
  private ListView listView;

  protected AbstractCartFeesView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // The adapter exists only after inflation, so an updateList call before onFinishInflate would
    // find it null.
    adapter = new CartFeeListAdapter();
    listView = (ListView) Views.findById(this, com.squareup.orderentry.R.id.cart_list);
    listView.setAdapter(adapter);
  }

  protected abstract AbstractCartFeesPresenter getPresenter();

  void updateList() {
    adapter.notifyDataSetChanged();
  }

  private class CartFeeListAdapter extends BaseAdapter {

    /**
     * View type ids stay in the range 0 to ROW_TYPE_COUNT - 1, which BaseAdapter requires for
     * recycling rows by type.
     */
    private static final int FEE_ROW = 0;
    private static final int HELP_TEXT_ROW = 1;
    private static final int EMPTY_FEE_ROW = 2;
    private static final int ROW_TYPE_COUNT = 3;

    CartFeeListAdapter() {
    }

    @Override public int getCount() {
      AbstractCartFeesPresenter presenter = getPresenter();
      // Example: three fees plus help text gives 3 + 1 = 4 rows; no fees plus help text gives the
      // empty row plus help, 1 + 1 = 2.
      return
          (presenter.showEmptyFeeRow() ? 1 : presenter.getRowCount())
              + (presenter.showHelpText() ? 1 : 0);
    }

    @Override public CartFeesModel.CartFeeRow getItem(int position) {
      return (CartFeesModel.CartFeeRow) getPresenter().getRow(position);
    }

    @Override public long getItemId(int position) {
      return position;
    }

    @Override public int getViewTypeCount() {
      return ROW_TYPE_COUNT;
    }

    @Override public boolean areAllItemsEnabled() {
      // False whenever the help row or the empty row shows, since isEnabled rejects those rows.
      return (getPresenter().showHelpText() || getPresenter().showEmptyFeeRow()) ? false : true;
    }

    /**
     * The empty row takes position 0 and the help row takes the last position. With no fees and
     * help shown, position 0 is empty and position 1 is help.
     */
    @Override public int getItemViewType(int position) {
      if (getPresenter().showEmptyFeeRow()) {
        if (position == 0) {
          return EMPTY_FEE_ROW;
        }
      }
      if (getPresenter().showHelpText()) {
        if (position == getCount() - 1) {
          return HELP_TEXT_ROW;
        }
      }
      return FEE_ROW;
    }

    @Override public boolean isEnabled(int position) {
      int type = getItemViewType(position);
      return (type != HELP_TEXT_ROW && type != EMPTY_FEE_ROW);
    }

    @Override public View getView(int position, View view, ViewGroup viewGroup) {

      int itemViewType = getItemViewType(position);

      if (itemViewType == EMPTY_FEE_ROW) {
        return buildEmptyFeeRow(view, viewGroup);
      }

      if (itemViewType == HELP_TEXT_ROW) {
        return buildHelpTextRow(view, viewGroup);
      }
      return buildFeeRow(position, view, viewGroup);
    }

    /**
     * A recycled view arrives with the same view type, so it is reused as it is; the empty text is
     * read only when the view is created.
     */
    private View buildEmptyFeeRow(View view, ViewGroup viewGroup) {
      if (view == null) {
        view = new EmptyCartFeeRowView(viewGroup.getContext(), getPresenter().emptyFeeText());
      }
      return view;
    }

    /**
     * A recycled fee row is filled again with the row at this position, and enter() runs on every
     * bind.
     */
    private View buildFeeRow(int position, View view, ViewGroup viewGroup) {
      if (view == null) {
        view = new CartFeeRowView(viewGroup.getContext(), getPresenter());
      }
      CartFeeRowView cartFeeRowView = (CartFeeRowView) view;
      getPresenter().initRowView(position, cartFeeRowView);
      cartFeeRowView.enter();
      return cartFeeRowView;
    }

    /**
     * The help text is read from the presenter only when the row is first created.
     */
    private View buildHelpTextRow(View view, ViewGroup viewGroup) {
      if (view == null) {
        view = new HelpRow(viewGroup.getContext(),
            getPresenter().getHelpText());
      }
      return view;
    }

  }
}
