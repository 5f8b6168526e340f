/*
 * Ticket list view that forwards clicks, searches and progress events to the master-detail
 * presenter. It keeps each row's checkbox in step with the presenter's selection state.
 */
package com.squareup.ui.ticket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.squareup.dagger.Components;
import com.squareup.tickets.TicketRowCursorList;

import javax.inject.Inject;

public class TicketListView extends BaseTicketListView {
  @Inject MasterDetailTicketPresenter presenter;

  public TicketListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // In the layout editor no component exists, so injection is skipped and presenter stays null.
    if (isInEditMode()) {
      return;
    }
    Components.component(context, MasterDetailTicketPresenter.Component.class).inject(this);
  }

  @Override protected void onNewTicketClicked(View view) {
    presenter.onNewTicketClicked();
  }

  @Override protected void onTicketClicked(CompoundButton checkBox, TicketSelectionInfo ticket) {
    presenter.onTicketClicked(ticket);

    // Selection is read again after the presenter acts, so the checkbox shows the presenter's
    // state rather than the toggle the tap caused.
    if (presenter.isInEditMode()) {
      checkBox.setChecked(presenter.isTicketSelected(ticket));
    }
  }

  @Override protected void onStartSearch(String query) {
    presenter.onStartSearch(query);
  }

  @Override protected void onBindTicketRowTablet(TicketRowCursorList.TicketRow ticket,
      CompoundButton checkbox) {
    // Checkboxes appear in edit mode and when merging with the transaction ticket. Otherwise they
    // are GONE, so they take no space in the row.
    if (presenter.isInEditMode() || presenter.isMergingWithTransactionTicket()) {
      checkbox.setVisibility(View.VISIBLE);
      checkbox.setChecked(presenter.isTicketSelected(TicketSelection.ticketInfoFromRow(ticket)));
    } else {
      checkbox.setVisibility(View.GONE);
    }
  }

  @Override protected void onHideProgress() {
    presenter.onTicketsProgressHidden();
  }
}
