/*
 * Shows the paid in/out screen as one list: an entry row at position 0, one row per paid in or
 * paid out event in the middle, and a total row at the end. The adapter reads the events, the
 * total and the draft amount and description from the shared PaidInOutScreenPresenter, whose event
 * list must be loaded with updateEvents before the list is laid out. When a paid in or paid out
 * button is confirmed, the view holder records the event through the presenter, clears the entry
 * fields and calls eventAdded. That reloads the events and tells the RecyclerView that one row was
 * inserted under the entry row and that the total changed.
 */
package com.squareup.reports.applet.drawer;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.marketfont.MarketFont;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.money.WholeUnitAmountScrubber;
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent;
import com.squareup.protos.common.Money;
import com.squareup.reports.applet.R;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.text.Formatter;
import com.squareup.ui.ConfirmButton;
import com.squareup.ui.account.view.LineRow;
import com.squareup.util.Views;
import com.squareup.widgets.SelectableEditText;

public class PaidInOutRecyclerAdapter extends RecyclerView.Adapter<PaidInOutRecyclerAdapter.ViewHolder> {
    /**
     * Counts of fixed rows above and below the events; they size the list and turn an adapter
     * position into an event index.
     */
    private static final int STATIC_TOP_ROW_COUNT = 1;
    /**
     * A view type code, not a count. It must differ from STATIC_TOP_ROW_CONTENT and
     * TOTAL_PAID_IN_OUT_ROW, because both switches below branch on these three values.
     */
    private static final int PAID_IN_OUT_HISTORY_ROW = 1;
    private static final int STATIC_BOTTOM_ROW_COUNT = 1;

    private static final int STATIC_TOP_ROW_CONTENT = 0;
    private static final int TOTAL_PAID_IN_OUT_ROW = 2;

    private final PaidInOutScreenPresenter presenter;
    private final PriceLocaleHelper priceLocaleHelper;
    private final Formatter<Money> moneyFormatter;
    private final PaidInOutHistoryRowBinder paidInOutHistoryRowBinder;

    public PaidInOutRecyclerAdapter(PaidInOutScreenPresenter presenter, PriceLocaleHelper priceLocaleHelper,
                                    Formatter<Money> moneyFormatter, PaidInOutHistoryRowBinder paidInOutHistoryRowBinder) {
        this.presenter = presenter;
        this.priceLocaleHelper = priceLocaleHelper;
        this.moneyFormatter = moneyFormatter;
        this.paidInOutHistoryRowBinder = paidInOutHistoryRowBinder;
    }

    @Override
    public PaidInOutRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        // Each view type gets its own layout. The root of the total row layout must be a LineRow,
        // since bindTotalPaidInOutRow casts to it.
        switch (viewType) {
            case STATIC_TOP_ROW_CONTENT:
                view = inflater.inflate(R.layout.add_paid_in_out_view, parent, false);
                break;
            case PAID_IN_OUT_HISTORY_ROW:
                view = inflater.inflate(R.layout.paid_in_out_event_row, parent, false);
                break;
            case TOTAL_PAID_IN_OUT_ROW:
                view = inflater.inflate(R.layout.paid_in_out_total_row, parent, false);
                break;
            default:
                throw new IllegalArgumentException("viewType not supported");

        }

        // All holders get the same presenter and helpers; what a holder shows is decided later in
        // onBindViewHolder from its view type.
        return new ViewHolder(view, presenter, priceLocaleHelper, moneyFormatter);
    }

    @Override
    public void onBindViewHolder(PaidInOutRecyclerAdapter.ViewHolder holder, int position) {
        final int viewType = holder.getItemViewType();

        switch (viewType) {
            case STATIC_TOP_ROW_CONTENT:
                holder.bindStaticTopRowContent();
                break;
            case PAID_IN_OUT_HISTORY_ROW:
                // Subtracting the top row count turns an adapter position into an event index:
                // position 1 is event 0, the newest.
                holder.bindPaidInOutHistoryRow(presenter.getEvent(position - STATIC_TOP_ROW_COUNT));
                break;
            case TOTAL_PAID_IN_OUT_ROW:
                holder.bindTotalPaidInOutRow();
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Two fixed rows plus one per event, so an empty shift still shows the entry row at 0 and
        // the total at 1. This calls getSize, so the events must be loaded first.
        return presenter.getSize() + STATIC_TOP_ROW_COUNT + STATIC_BOTTOM_ROW_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 events the count is 5: position 0 is the entry row, 4 is the total and 1 to 3 are
        // events.
        if(position == 0){
            return STATIC_TOP_ROW_CONTENT;
        } else if(position == getItemCount() - 1) {
            return TOTAL_PAID_IN_OUT_ROW;
        }
        return PAID_IN_OUT_HISTORY_ROW;
    }

    /**
     * Reloads from the current shift and redraws every row, for changes that are not a single
     * insert.
     */
    public void update() {
        presenter.updateEvents();
        this.notifyDataSetChanged();
    }

    public void eventAdded() {
        presenter.updateEvents();

        // Events are sorted newest first, so the insert is reported at position 1, just below the
        // entry row. The last position is the total row, whose sum has changed too.
        this.notifyItemInserted(STATIC_TOP_ROW_COUNT);
        this.notifyItemChanged(getItemCount() - 1);
    }


    /**
     * Not static, so confirm handlers can call the adapter's eventAdded and history rows can use
     * the adapter's row binder. The two watcher fields let a later bind detach the listeners that
     * this holder added last time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View row;
        private final PaidInOutScreenPresenter presenter;
        private final PriceLocaleHelper priceLocaleHelper;
        private final Formatter<Money> moneyFormatter;
        private EmptyTextWatcher amountWatcher;
        private EmptyTextWatcher descriptionWatcher;

        public ViewHolder(View itemView, PaidInOutScreenPresenter presenter, PriceLocaleHelper priceLocaleHelper, Formatter<Money> moneyFormatter) {
            super(itemView);
            row = itemView;
            this.presenter = presenter;
            this.priceLocaleHelper = priceLocaleHelper;
            this.moneyFormatter = moneyFormatter;
        }

        public void bindStaticTopRowContent() {
            final SelectableEditText amountText = Views.findById(row, R.id.action_amount);
            final EditText descriptionText = Views.findById(row, R.id.action_description);
            final ConfirmButton paidInButton = Views.findById(row, R.id.paid_in_button);
            final ConfirmButton paidOutButton = Views.findById(row, R.id.paid_out_button);

            // Old watchers come off before setText, so writing the saved draft into the fields
            // does not call back into the presenter, and a reused holder does not pile up
            // listeners.
            if (amountWatcher != null) {
                amountText.removeTextChangedListener(amountWatcher);
            }
            if (descriptionWatcher != null) {
                descriptionText.removeTextChangedListener(descriptionWatcher);
            }

            // The presenter, not the view, keeps the draft across rebinds, so the fields are
            // refilled from it.
            amountText.setText(presenter.getAmount());
            descriptionText.setText(presenter.getDescription());

            // Each edit stores the raw text in the presenter and checks again whether the buttons
            // can be used.
            amountWatcher = new EmptyTextWatcher() {
                @Override
                public void afterTextChanged(Editable edit) {
                    final String amount = edit.toString();
                    presenter.setAmount(amount);
                    toggleButtons(paidInButton, paidOutButton, amount);
                }
            };
            amountText.addTextChangedListener(amountWatcher);

            descriptionWatcher = new EmptyTextWatcher() {
                @Override
                public void afterTextChanged(Editable edit) {
                    presenter.setDescription(edit.toString());
                }
            };
            descriptionText.addTextChangedListener(descriptionWatcher);

            // The scrubbing watcher is removed before configure runs again on each bind; then the
            // buttons are set from the text now in the field.
            priceLocaleHelper.removeScrubbingTextWatcher(amountText);
            priceLocaleHelper.configure(amountText, WholeUnitAmountScrubber.ZeroState.BLANK_ON_ZERO);
            toggleButtons(paidInButton, paidOutButton, amountText.getText().toString());

            paidInButton.setButtonWeight(MarketFont.Weight.MEDIUM);
            paidInButton.setOnConfirmListener(() -> {
                // Reads the fields when the button is confirmed, not at bind time, so the latest
                // typed amount and description are recorded.
                presenter.addPaidInEvent(priceLocaleHelper.extractMoney(amountText.getText().toString()),
                        descriptionText.getText().toString());
                resetFieldsAndUpdateList(descriptionText, amountText);
            });

            paidOutButton.setButtonWeight(MarketFont.Weight.MEDIUM);paidOutButton.setOnConfirmListener(
                    () -> {
                        presenter.addPaidOutEvent(priceLocaleHelper.extractMoney(amountText.getText().toString()),
                                descriptionText.getText().toString());
                        resetFieldsAndUpdateList(descriptionText, amountText);
                    }
            );
        }

        /**
         * Both buttons are disabled when the text gives no money or a zero amount, so an event
         * without an amount cannot be submitted from this row.
         */
        private void toggleButtons(ConfirmButton paidInButton, ConfirmButton paidOutButton, String moneyString) {
            Money money = priceLocaleHelper.extractMoney(moneyString);
            if (money == null || money.amount == 0) {
                paidInButton.setEnabled(false);
                paidOutButton.setEnabled(false);
            } else {
                paidInButton.setEnabled(true);
                paidOutButton.setEnabled(true);
            }
        }

        private void resetFieldsAndUpdateList(EditText description, SelectableEditText amount) {
            // Clearing the fields fires the watchers, which blanks the presenter's draft and
            // disables both buttons before the list is updated.
            description.getText().clear();
            amount.getText().clear();

            eventAdded();
        }

        public void bindPaidInOutHistoryRow(CashDrawerShiftEvent event) {
            // History rows are drawn by the shared binder, which gets the whole row view and the
            // event.
            paidInOutHistoryRowBinder.bind(row, event);
        }

        public void bindTotalPaidInOutRow() {
            // The root view is cast to LineRow. The total is computed again from the presenter's
            // events on every bind.
            final LineRow row = (LineRow) this.row;
            row.setValue(moneyFormatter.format(presenter.getPaidInOutTotal()));
            row.setValueWeight(MarketFont.Weight.MEDIUM);
        }
    }
}
