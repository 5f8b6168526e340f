/*
 * Shows the ticket list used when moving tickets, and keeps a MoveTicketPresenter and its two
 * popup presenters attached only while the view is in a window. A click on a ticket or a template
 * toggles a single selection in the presenter and then asks it to redraw. The header row names the
 * tickets being moved, and the checkbox on each tablet row mirrors the presenter's selection. The
 * presenter drives the action bar's primary button through setMoveButtonEnabled.
 */
package com.squareup.ui.ticket;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.squareup.caller.BlockingPopup;
import com.squareup.caller.ProgressPopup;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketSpanKt;
import com.squareup.orderentry.R;
import com.squareup.text.Spannables;
import com.squareup.tickets.TicketRowCursorList;
import com.squareup.ui.HasActionBar;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.workflow.pos.ui.HandlesBack;

import java.util.List;

import javax.inject.Inject;

public class MoveTicketView extends BaseTicketListView implements HasActionBar, HandlesBack {
  @Inject MoveTicketPresenter presenter;

  @Inject Res res;

  private final ProgressPopup moveInFlightPopup;
  private final BlockingPopup blockingPopup;

  public MoveTicketView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);

    // The popups are created before injection, so they exist by the time onAttachedToWindow hands
    // them to the presenter.
    moveInFlightPopup = new ProgressPopup(context);
    blockingPopup = new BlockingPopup(context);

    // Fields are injected from the MoveTicketScreen component found through the context, so the
    // context must carry that component.
    Components.component(context, MoveTicketScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    recyclerView.setId(R.id.move_ticket_view_recycler_view);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // The popup presenters take their views before the main presenter takes this view, and
    // detaching drops them in the reverse order, so the popups are attached whenever the presenter
    // holds this view.
    presenter.moveInFlightPresenter.takeView(moveInFlightPopup);
    presenter.blockingPresenter.takeView(blockingPopup);
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Views are dropped before super.onDetachedFromWindow, mirroring the attach order in reverse.
    presenter.dropView(this);
    presenter.moveInFlightPresenter.dropView(moveInFlightPopup);
    presenter.blockingPresenter.dropView(blockingPopup);

    super.onDetachedFromWindow();
  }

  @Override protected void onTicketClicked(CompoundButton checkBox, TicketSelectionInfo info) {
    selectTicketOrTemplate(info);
  }

  @Override protected void onTemplateClicked(CompoundButton checkBox, TicketSelectionInfo info) {
    selectTicketOrTemplate(info);
  }

  @Override protected void onHideProgress() {
    setSearchBarVisible(false);
    setListVisible(true);
  }

  @Override protected CharSequence getTicketRowText() {
    List<TicketSelectionInfo> ticketsToMove = presenter.getTicketsToMove();
    int numTickets = ticketsToMove.size();

    // With three or more tickets, all names but the last are joined with ", " and the last is
    // placed separately. For example, A, B and C give names "A, B" and last "C"; remove(numTickets
    // - 1) takes the last entry out of the names list.
    if (numTickets > 2) {
      List<String> ticketNames = TicketSelectionInfo.extractNames(ticketsToMove);
      String last = ticketNames.remove(numTickets - 1);
      return res.phrase(R.string.open_tickets_move_ticket_list_many)
          .put("names", spanMedium(
              Strings.join(ticketNames.toArray(new String[ticketNames.size()]), ", ")))
          .put("last", spanMedium(last))
          .format();
    }

    if (numTickets == 2) {
      List<String> ticketNames = TicketSelectionInfo.extractNames(ticketsToMove);
      return res.phrase(R.string.open_tickets_move_ticket_list_two).put("first",
          spanMedium(ticketNames.get(0))).put("second", spanMedium(ticketNames.get(1))).format();
    }

    // Reached for one ticket; get(0) needs the list to hold at least one entry.
    return res.phrase(R.string.open_tickets_move_ticket_list_one)
        .put("name", spanMedium(ticketsToMove.get(0).getName()))
        .format();
  }

  @Override protected void onBindTicketRowTablet(TicketRowCursorList.TicketRow row,
      CompoundButton checkBox) {
    checkBox.setVisibility(VISIBLE);
    // The row's checkbox is always shown and checked to match whether the presenter has that row's
    // ticket selected.
    checkBox.setChecked(presenter.isTicketSelected(TicketSelection.ticketInfoFromRow(row)));
  }

  @Override public MarinActionBar getActionBar() {
    return ActionBarView.findIn(this);
  }

  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  /**
   * Package-private so the presenter can enable or disable the move button.
   */
  void setMoveButtonEnabled(boolean enabled) {
    getActionBar().setPrimaryButtonEnabled(enabled);
  }

  private void selectTicketOrTemplate(TicketSelectionInfo selectionInfo) {
    // Toggling goes through the presenter's unique selection, so both tickets and templates share
    // a single selection; updateView then redraws the checks.
    presenter.toggleUniqueSelected(selectionInfo);
    presenter.updateView();
  }

  /**
   * Wraps the text in a medium-weight font span, so names stand out in the formatted phrase.
   */
  private Spannable spanMedium(CharSequence text) {
    return Spannables.span(text.toString(),
        MarketSpanKt.marketSpanFor(getContext(), MarketFont.Weight.MEDIUM));
  }
}
