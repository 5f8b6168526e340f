/*
 * Shows a list of tickets as rows with radio boxes so the user can pick tickets for a merge, and
 * leaves every decision to MergeTicketPresenter. The constructor gets the presenter from the
 * Dagger component found through the context and creates the progress and blocking popups.
 * Attaching binds the recycler view, installs a new adapter and then hands both popups and the
 * view to their presenters, and detaching drops them again. The presenter pushes data in through
 * setTicketList and refreshTicketList. Each row reads its checked state from
 * presenter.isTicketSelected and reports clicks to presenter.onTicketClicked.
 */
package com.squareup.ui.ticket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.caller.BlockingPopup;
import com.squareup.caller.ProgressPopup;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marin.widgets.MarinRadioBox;
import com.squareup.marketfont.MarketTextView;
import com.squareup.orderentry.R;
import com.squareup.ui.HasActionBar;
import com.squareup.ui.Ranger;
import com.squareup.ui.RangerRecyclerAdapter;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MergeTicketView extends LinearLayout implements HasActionBar, HandlesBack {
  /**
   * Filled by Dagger from inside the constructor, so it is set before the view is ever attached.
   */
  @Inject MergeTicketScreen.MergeTicketPresenter presenter;
  private RecyclerView recyclerView;
  private MergeTicketAdapter recyclerAdapter;
  private final ProgressPopup mergeInFlightPopup;
  private final BlockingPopup blockingPopup;

  public MergeTicketView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mergeInFlightPopup = new ProgressPopup(context);
    blockingPopup = new BlockingPopup(context);
    MergeTicketScreen.Component activityComponent =
        Components.component(context, MergeTicketScreen.Component.class);
    activityComponent.inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    bindViews();

    // A new adapter starts with no rows on every attach, so the presenter must push the list again
    // after each reattach.
    recyclerAdapter = new MergeTicketAdapter(presenter);

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(recyclerAdapter);

    presenter.mergeInFlightPresenter.takeView(mergeInFlightPopup);
    presenter.blockingPresenter.takeView(blockingPopup);
    // The view is handed over last so the adapter and popups already exist if the presenter calls
    // straight back into the view; setTicketList needs recyclerAdapter to be non-null.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Drops the view before its popups, which is the reverse of the order used on attach.
    presenter.dropView(this);
    presenter.mergeInFlightPresenter.dropView(mergeInFlightPopup);
    presenter.blockingPresenter.dropView(blockingPopup);

    super.onDetachedFromWindow();
  }

  @Override public MarinActionBar getActionBar() {
    return ActionBarView.findIn(this);
  }

  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  void setMergeButtonEnabled(boolean doneButtonEnabled) {
    getActionBar().setPrimaryButtonEnabled(doneButtonEnabled);
  }

  void setTicketList(List<TicketSelectionInfo> ticketsInfo) {
    recyclerAdapter.setList(ticketsInfo);
  }

  void refreshTicketList(){
    recyclerAdapter.notifyDataSetChanged();
  }

  private void bindViews() {
    recyclerView = Views.findById(this, R.id.merge_ticket_view_recycler_view);
  }

  private static class MergeTicketAdapter
      extends RangerRecyclerAdapter<MergeTicketView.RowType, MergeTicketView.HolderType> {

    private final MergeTicketScreen.MergeTicketPresenter presenter;
    private List<TicketSelectionInfo> ticketsInfo;

    MergeTicketAdapter(MergeTicketScreen.MergeTicketPresenter presenter) {
      super(MergeTicketView.HolderType.class);
      this.presenter = presenter;
      // Starts with an empty Ranger, so the list shows zero rows until setList builds a real one.
      setRanger(new Ranger.Builder<RowType, HolderType>().build());
    }

    @Override public RangerHolder onCreateViewHolder(ViewGroup parent,
        MergeTicketView.HolderType holderType) {
      switch (holderType) {
        case TICKET_HOLDER:
          return new TicketRowHolder(parent);
        default:
          // TICKET_HOLDER is the only holder type, so this branch is reached only if the enum
          // gains values without a matching case here.
          throw new IllegalStateException("Illegal holder type: " + holderType);
      }
    }

    private class TicketRowHolder extends MergeTicketView.MergeTicketAdapter.RangerHolder {
      MarinRadioBox checkBox;
      MarketTextView ticketName;

      TicketRowHolder(ViewGroup parent) {
        super(parent, R.layout.merge_ticket_row);
        bindViews();
      }

      /**
       * The TICKET range is the only range, so rowTypeIndex indexes ticketsInfo directly.
       */
      @Override protected void bindRow(RowType rowType, final int rowTypeIndex, int adapterIndex) {
        final TicketSelectionInfo ticketSelectionInfo = ticketsInfo.get(rowTypeIndex);
        ticketName.setText(ticketSelectionInfo.getName());
        // The checked state is read again from the presenter on every bind, so refreshTicketList
        // is enough to redraw a changed selection.
        checkBox.setChecked(presenter.isTicketSelected(ticketSelectionInfo));

        // The listener is replaced on each bind so that a recycled row reports the ticket it now
        // shows, and debouncing ignores rapid repeated taps.
        itemView.setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View view) {
            presenter.onTicketClicked(ticketSelectionInfo);
          }
        });
      }

      private void bindViews() {
        ticketName = Views.findById(itemView, R.id.merge_ticket_row_name);
        checkBox = Views.findById(itemView, R.id.merge_ticket_row_checkbox);
      }
    }

    public void setList(List<TicketSelectionInfo> ticketsInfo) {
      // A null list becomes an empty one, giving zero rows instead of a NullPointerException in
      // buildRanger. A non-null list is kept by reference.
      this.ticketsInfo = ticketsInfo == null ? new ArrayList<TicketSelectionInfo>() : ticketsInfo;
      buildRanger();
    }

    private void buildRanger() {
      Ranger.Builder<RowType, HolderType> builder = new Ranger.Builder<>();
      // One TICKET range sized to the list; for example, 5 tickets give rows 0 to 4.
      builder.addRange(RowType.TICKET, ticketsInfo.size());
      setRanger(builder.build());
    }
  }

  // ------------- enums used for ranger
  enum RowType implements Ranger.RowType<HolderType> {
    /**
     * Maps the single row type to its holder type so onCreateViewHolder can choose
     * TicketRowHolder.
     */
    TICKET(HolderType.TICKET_HOLDER);

    private final HolderType holderType;

    RowType(HolderType holderType) {
      this.holderType = holderType;
    }

    @Override public HolderType getHolderType() {
      return holderType;
    }
  }

  enum HolderType {
    TICKET_HOLDER
  }
}
