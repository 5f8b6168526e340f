/*
 * Hosts the cart's drop-down menu as a scroll view whose single child holds one text row per cart
 * action. Each row's click is debounced and forwarded to the injected CartMenuPresenter. The
 * presenter drives the menu back through the package-private setters, which show, hide, enable,
 * disable or relabel rows. The view registers with the presenter once inflation finishes and
 * unregisters on detach. getVisibleHeight reports how tall the visible rows are, so a caller can
 * size the drop-down to its content.
 */
package com.squareup.ui.cart.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.R;
import com.squareup.ui.cart.CartComponent;
import com.squareup.util.Preconditions;
import com.squareup.util.Views;

import javax.inject.Inject;

public class CartMenuView extends ScrollView {

  @Inject CartMenuPresenter presenter;

  /**
   * Read once in the constructor and used by getVisibleHeight as the fixed height of every visible
   * row.
   */
  private final int dropDownRowHeight;
  private TextView addCustomerRow;
  private TextView viewCustomerRow;
  private TextView clearSaleRow;
  private TextView editTicketRow;
  private TextView printBillRow;
  private TextView mergeTicketRow;
  private TextView moveTicketRow;
  private TextView reprintTicketRow;
  private TextView splitTicketRow;
  private TextView transferTicketRow;

  public CartMenuView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Read before the edit-mode check, so the layout preview also gets a row height even though
    // nothing is injected there.
    dropDownRowHeight = getResources().getDimensionPixelSize(R.dimen.marin_drop_down_row_height);
    // The layout editor has no dependency graph, so injection is skipped there and presenter stays
    // null.
    if (isInEditMode()) {
      return;
    }
    // Fills presenter from the CartComponent found through the context; it must run before
    // onFinishInflate calls takeView.
    Components.component(getContext(), CartComponent.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Rows must be bound before any listener is attached below, since each listener is set on a
    // bound field.
    bindViews();

    // Both the add-customer and view-customer rows call the same presenter method, so one handler
    // covers whichever row is shown.
    addCustomerRow.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onCustomerClicked();
      }
    });
    viewCustomerRow.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onCustomerClicked();
      }
    });
    clearSaleRow.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onClearSaleClicked();
      }
    });
    editTicketRow.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onEditTicketClicked();
      }
    });
    printBillRow.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onPrintBillClicked();
      }
    });
    mergeTicketRow.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onMergeTicketClicked();
      }
    });
    moveTicketRow.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onMoveTicketClicked();
      }
    });
    reprintTicketRow.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onReprintTicketClicked();
      }
    });
    splitTicketRow.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onSplitTicketClicked();
      }
    });
    transferTicketRow.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onTransferTicketClicked();
      }
    });

    // Listeners are harmless in the preview, but takeView is not, because presenter is only
    // injected outside edit mode.
    if (isInEditMode()) {
      return;
    }

    // From here on the presenter may call the setters below, so every row field must already be
    // bound.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Unregisters before the superclass detaches, so the presenter stops driving this view as it
    // leaves the window.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * Height of all visible rows, counting one extra pixel for each divider between them.
   */
  public int getVisibleHeight() {
    // Counts visible rows and their total height; GONE and INVISIBLE rows add nothing. For
    // example, 3 visible rows of 48 pixels give 144, then 2 more for the dividers, returning 146.
    int visible = 0, height = 0;
    // Expects the scroll view's single child to be a ViewGroup holding the rows; any other child
    // type fails this cast.
    ViewGroup rows = (ViewGroup) getChildAt(0);
    for (int i = 0; i < rows.getChildCount(); i++) {
      if (rows.getChildAt(i).getVisibility() == VISIBLE) {
        visible++;
        height += dropDownRowHeight;
      }
    }

    // One for each divider between visible rows.
    visible--;
    height += visible;

    return height;
  }

  void setClearSaleText(String text) {
    clearSaleRow.setText(text);
  }

  void setClearSaleEnabled(boolean enabled) {
    clearSaleRow.setEnabled(enabled);
  }

  void setEditTicketVisible(boolean visible) {
    // setVisibleOrGone uses GONE rather than INVISIBLE, so a hidden row also drops out of
    // getVisibleHeight.
    Views.setVisibleOrGone(editTicketRow, visible);
  }

  void setEditTicketEnabled(boolean enabled) {
    editTicketRow.setEnabled(enabled);
  }

  void setAddCustomerVisible(boolean visible) {
    Views.setVisibleOrGone(addCustomerRow, visible);
  }

  void setViewCustomerVisible(boolean visible) {
    Views.setVisibleOrGone(viewCustomerRow, visible);
  }

  void setPrintBillVisible(boolean visible) {
    Views.setVisibleOrGone(printBillRow, visible);
  }

  void setPrintBillEnabled(boolean enabled) {
    printBillRow.setEnabled(enabled);
  }

  void setMergeTicketVisible(boolean visible) {
    // Merge and move are mutually exclusive: showing merge while move is visible throws, so the
    // presenter must hide move before showing merge. Hiding merge always passes.
    Preconditions.checkState(!visible || moveTicketRow.getVisibility() != VISIBLE,
        "Cannot show both Merge Ticket and Move Ticket at the same time!");
    Views.setVisibleOrGone(mergeTicketRow, visible);
  }

  void setMergeTicketEnabled(boolean enabled) {
    mergeTicketRow.setEnabled(enabled);
  }

  void setMoveTicketVisible(boolean visible) {
    // Mirror of the merge check: showing move throws while merge is visible, so a switch from
    // merge to move must hide merge first.
    Preconditions.checkState(!visible || mergeTicketRow.getVisibility() != VISIBLE,
        "Cannot show both Move Ticket and Merge Ticket at the same time!");
    Views.setVisibleOrGone(moveTicketRow, visible);
  }

  void setMoveTicketEnabled(boolean enabled) {
    moveTicketRow.setEnabled(enabled);
  }

  void setReprintTicketVisible(boolean visible) {
    Views.setVisibleOrGone(reprintTicketRow, visible);
  }

  void setReprintTicketEnabled(boolean enabled) {
    reprintTicketRow.setEnabled(enabled);
  }

  void setSplitTicketVisible(boolean visible) {
    Views.setVisibleOrGone(splitTicketRow, visible);
  }

  void setSplitTicketEnabled(boolean enabled) {
    splitTicketRow.setEnabled(enabled);
  }

  void setTransferTicketVisible(boolean visible) {
    Views.setVisibleOrGone(transferTicketRow, visible);
  }

  void setTransferTicketEnabled(boolean enabled) {
    transferTicketRow.setEnabled(enabled);
  }

  private void bindViews() {
    // Row ids come from the order-entry resources, while the row height comes from the shared
    // resources read in the constructor.
    addCustomerRow =
        (TextView) Views.findById(this, com.squareup.orderentry.R.id.cart_menu_add_customer);
    viewCustomerRow =
        (TextView) Views.findById(this, com.squareup.orderentry.R.id.cart_menu_view_customer);
    clearSaleRow =
        (TextView) Views.findById(this, com.squareup.orderentry.R.id.cart_menu_clear_new_items);
    editTicketRow =
        (TextView) Views.findById(this, com.squareup.orderentry.R.id.cart_menu_edit_ticket);
    printBillRow =
        (TextView) Views.findById(this, com.squareup.orderentry.R.id.cart_menu_print_bill);
    mergeTicketRow =
        (TextView) Views.findById(this, com.squareup.orderentry.R.id.cart_menu_merge_ticket);
    moveTicketRow =
        (TextView) Views.findById(this, com.squareup.orderentry.R.id.cart_menu_move_ticket);
    reprintTicketRow =
        (TextView) Views.findById(this, com.squareup.orderentry.R.id.cart_menu_reprint_ticket);
    splitTicketRow =
        (TextView) Views.findById(this, com.squareup.orderentry.R.id.cart_menu_split_ticket);
    transferTicketRow =
        (TextView) Views.findById(this, com.squareup.orderentry.R.id.cart_menu_transfer_ticket);
  }

  public interface Listener {
    void closeMenu();
  }
}
