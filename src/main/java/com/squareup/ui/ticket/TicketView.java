/*
 * Shows one ticket on the split-ticket screen. A header row shows name and total and toggles a
 * drop-down of edit, add-customer, view-customer and print actions, with a caret that turns as it
 * opens or hides. Below sit the item list from SplitTicketRecyclerAdapter and one footer button
 * that switches between move-items, new-ticket, save and dismiss modes. Every action goes to the
 * injected SplitTicketPresenter along with this view's ticketId. initializeTicket must run before
 * updateTicket, because it creates the adapter that updateTicket notifies.
 */
package com.squareup.ui.ticket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.container.DropDownContainer;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.R;
import com.squareup.marin.widgets.MarinVerticalCaretView;
import com.squareup.util.Res;
import com.squareup.widgets.ScalingTextView;

import javax.inject.Inject;

import static com.squareup.dagger.Components.component;
import static com.squareup.util.Views.findById;
import static com.squareup.util.Views.setVisibleOrGone;

/**
 * Displays a ticket with its items. Can be expanded by tapping to see additional information as
 * well as some buttons.
 */
public class TicketView extends FrameLayout {
  /**
   * All four footer modes reuse one button. Each show method sets text, background, text color and
   * listener together, so no mode keeps another mode's click action. Move, save and dismiss share
   * the same bordered selector; only new-ticket uses solid blue.
   */
  private static final int MOVE_ITEMS_SELECTOR_ID = R.drawable.marin_selector_clear_border_top_1px;
  private static final int TEXT_COLOR_BLUE_ID = R.color.marin_text_selector_blue;

  private static final int SPLIT_NEW_TICKET_SELECTOR_ID = R.drawable.marin_selector_blue;
  private static final int TEXT_COLOR_WHITE_ID = R.color.marin_white;
  private static final int SPLIT_NEW_TICKET_TEXT_ID = com.squareup.orderentry.R.string.split_ticket_new_ticket;

  private static final int SAVE_SELECTOR_ID = R.drawable.marin_selector_clear_border_top_1px;
  private static final int SAVE_TEXT_ID = com.squareup.orderentry.R.string.open_tickets_save;

  private static final int DISMISS_SELECTOR_ID = R.drawable.marin_selector_clear_border_top_1px;
  private static final int DISMISS_TEXT_ID = com.squareup.orderentry.R.string.open_tickets_dismiss;
  private static final int TEXT_COLOR_DARK_ID = R.color.marin_text_selector_dark_gray;

  /**
   * Injected in the constructor from the SplitTicketScreen component; it receives every click this
   * view handles.
   */
  @Inject SplitTicketPresenter presenter;

  private RecyclerView recyclerView;
  private DropDownContainer dropDownContainer;

  private TextView viewCustomer;
  private View headerRow, editTicket, addCustomer, printBill;
  private ScalingTextView ticketButton;
  private TextView ticketName;
  private MarinVerticalCaretView caretView;

  /**
   * Null until initializeTicket. Footer listeners read this field at tap time, so a save tapped
   * before initialization passes null.
   */
  private String ticketId;
  /**
   * Null until initializeTicket, so updateTicket called earlier throws NullPointerException at
   * notifyDataSetChanged.
   */
  private SplitTicketRecyclerAdapter adapter;

  public TicketView(Context c, AttributeSet attributeSet) {
    super(c, attributeSet);
    component(c, SplitTicketScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Must run first, since the rest of this method uses recyclerView, ticketButton, headerRow,
    // dropDownContainer and caretView.
    bindViews();

    // Tells RecyclerView that adapter changes do not resize the list view itself, so item updates
    // need not relayout it.
    recyclerView.setHasFixedSize(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);

    // Save is the default footer mode until the presenter switches it.
    showSaveButton();

    headerRow.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        toggleDropDown();
      }
    });

    dropDownContainer.setDropDownListener(new DropDownContainer.DropDownListenerAdapter() {
      @Override public void onDropDownOpening(View dropDownContentContainer) {
        caretView.animateArrowUp();
      }

      @Override public void onDropDownHiding(View dropDownContentContainer) {
        caretView.animateArrowDown();
      }
    });
  }

  /**
   * The given text is shown verbatim, so the caller must format the item count itself.
   */
  void showMoveItemsButton(String numItems) {
    ticketButton.setText(numItems);
    ticketButton.setBackgroundResource(MOVE_ITEMS_SELECTOR_ID);
    ticketButton.setTextColor(getResources().getColor(TEXT_COLOR_BLUE_ID));
    ticketButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        // Reads the ticketId field when tapped, not when the listener is created, so it follows
        // later initializeTicket calls.
        presenter.onMoveSelectedItemsToTicketClicked(ticketId);
      }
    });
  }

  /**
   * The only footer mode whose action does not pass a ticket id.
   */
  void showNewTicketButton() {
    ticketButton.setText(SPLIT_NEW_TICKET_TEXT_ID);
    ticketButton.setBackgroundResource(SPLIT_NEW_TICKET_SELECTOR_ID);
    ticketButton.setTextColor(getResources().getColor(TEXT_COLOR_WHITE_ID));
    ticketButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onCreateNewTicketClicked();
      }
    });
  }

  void showSaveButton() {
    ticketButton.setText(SAVE_TEXT_ID);
    ticketButton.setBackgroundResource(SAVE_SELECTOR_ID);
    ticketButton.setTextColor(getResources().getColor(TEXT_COLOR_BLUE_ID));
    ticketButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onSaveClicked(ticketId);
      }
    });
  }

  void showDismissButton() {
    ticketButton.setText(DISMISS_TEXT_ID);
    ticketButton.setBackgroundResource(DISMISS_SELECTOR_ID);
    ticketButton.setTextColor(getResources().getColor(TEXT_COLOR_DARK_ID));
    ticketButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onDismissClicked(ticketId);
      }
    });
  }

  /**
   * Updates the title, sets the id, and syncs the row information.
   * @see #updateTicket
   */
  void initializeTicket(String ticketId, String ticket, boolean canEditTicket, boolean canPrint,
      boolean isPrintEnabled, boolean shouldDisplayAddCustomer, boolean shouldDisplayViewTicket) {
    this.ticketId = ticketId;

    // Each call replaces the adapter, so re-initializing with another id rebuilds the list for
    // that ticket.
    adapter = new SplitTicketRecyclerAdapter(presenter, ticketId, new Res.RealRes(getResources()));
    recyclerView.setAdapter(adapter);

    // Inside these listeners ticketId is the captured parameter, not the field; after the
    // assignment above both hold the same value.
    editTicket.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onEditTicketClicked(ticketId);
      }
    });
    addCustomer.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onAddCustomerClicked(ticketId);
      }
    });
    viewCustomer.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onViewCustomerClicked(ticketId);
      }
    });
    printBill.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onPrintClicked(ticketId);
      }
    });

    // Reuses the refresh path so first display and later updates apply visibility and enabled
    // states the same way.
    updateTicket(ticket, canEditTicket, canPrint, isPrintEnabled, shouldDisplayAddCustomer,
        shouldDisplayViewTicket);
  }

  /**
   * Refreshes the existing ticket.
   */
  void updateTicket(String nameAndTotal, boolean canEditTicket, boolean canPrint,
      boolean isPrintEnabled, boolean displayAddCustomer, boolean displayViewCustomer) {
    ticketName.setText(nameAndTotal);

    // canPrint decides whether the print row exists at all, and isPrintEnabled whether it
    // responds. With canPrint true and isPrintEnabled false, the row shows but is disabled.
    setVisibleOrGone(printBill, canPrint);
    printBill.setEnabled(isPrintEnabled);

    // Edit stays visible in every case; only its enabled state follows canEditTicket.
    editTicket.setEnabled(canEditTicket);

    setVisibleOrGone(addCustomer, displayAddCustomer);
    setVisibleOrGone(viewCustomer, displayViewCustomer);

    // Rebinds every item row whatever changed, since no finer change information is passed in.
    adapter.notifyDataSetChanged();
  }

  void setTicketName(String ticketName) {
    this.ticketName.setText(ticketName);
  }

  /**
   * Opens or closes the drop down list.
   */
  void toggleDropDown() {
    dropDownContainer.toggleDropDown();
  }

  /**
   * Collapses the drop down list.
   */
  void closeDropDown() {
    // Only closes an open drop-down, so calling it while closed does nothing and triggers no caret
    // animation.
    if (dropDownContainer.isDropDownVisible()) {
      dropDownContainer.closeDropDown();
    }
  }

  private void bindViews() {
    editTicket = findById(this, com.squareup.orderentry.R.id.split_ticket_menu_edit_ticket);
    addCustomer = findById(this, com.squareup.orderentry.R.id.split_ticket_menu_add_customer);
    viewCustomer = findById(this, com.squareup.orderentry.R.id.split_ticket_menu_view_customer);
    printBill = findById(this, com.squareup.orderentry.R.id.split_ticket_menu_print_bill);
    recyclerView = findById(this, com.squareup.orderentry.R.id.split_ticket_recycler_view);
    ticketName = findById(this, com.squareup.orderentry.R.id.split_ticket_ticket_name);
    caretView = findById(this, com.squareup.orderentry.R.id.split_ticket_drop_down_caret);
    headerRow = findById(this, com.squareup.orderentry.R.id.split_ticket_header);
    dropDownContainer = findById(this, com.squareup.orderentry.R.id.split_ticket_drop_down_container);
    ticketButton = findById(this, com.squareup.orderentry.R.id.split_ticket_footer_button);
  }
}
