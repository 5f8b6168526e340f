/*
 * Holds the state behind the paid in/out list: the current cash drawer shift's events that are
 * paid in or paid out, plus the draft amount and description typed into the entry row. The adapter
 * it creates calls back into it for rows, the size and the total, and calls updateEvents to
 * reload. events stays null until updateEvents runs, so getSize, getEvent and getPaidInOutTotal
 * need that call first. Adding an event goes through the shift manager and then opens every cash
 * drawer.
 */
package com.squareup.reports.applet.drawer;

import android.os.Bundle;

import com.squareup.cashdrawer.CashDrawerTracker;
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.MoneyMath;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Times;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mortar.ViewPresenter;

public abstract class PaidInOutScreenPresenter extends ViewPresenter<PaidInOutView> {
    private final CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory;
    private final PriceLocaleHelper priceLocaleHelper;
    private final Formatter<Money> moneyFormatter;
    private final CurrencyCode currency;
    private final CashDrawerTracker cashDrawerTracker;
    private final PaidInOutHistoryRowBinder paidInOutHistoryRowBinder;
    /**
     * Snapshot of the shift's paid in/out events, newest first. updateEvents replaces the whole
     * list rather than editing it.
     */
    private List<CashDrawerShiftEvent> events;

    /**
     * Draft entry text, kept here so it survives rebinding of the entry row; it starts empty.
     */
    private String amount = "";
    private String description = "";

    private PaidInOutRecyclerAdapter adapter;

    public PaidInOutScreenPresenter(CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory, PriceLocaleHelper priceLocaleHelper,
                             Formatter<Money> moneyFormatter, CurrencyCode currency, CashDrawerTracker cashDrawerTracker,
                             PaidInOutHistoryRowBinder paidInOutHistoryRowBinder) {
        this.cashDrawerShiftManagerFactory = cashDrawerShiftManagerFactory;
        this.priceLocaleHelper = priceLocaleHelper;
        this.moneyFormatter = moneyFormatter;
        this.currency = currency;
        this.cashDrawerTracker = cashDrawerTracker;
        this.paidInOutHistoryRowBinder = paidInOutHistoryRowBinder;
    }

    @Override
    protected abstract void onLoad(Bundle savedInstanceState);

    /**
     * Records the event on the current shift manager. The list is not reloaded here; the adapter's
     * eventAdded does that afterwards.
     */
    void addPaidInEvent(Money money, String description) {
        cashDrawerShiftManagerFactory.getCashDrawerShiftManager().addPaidInOutEvent(money, CashDrawerShiftEvent.Type.PAID_IN, description);
        // open all cash drawers when paid in out is pressed
        cashDrawerTracker.openAllCashDrawers();

    }

    void addPaidOutEvent(Money money, String description) {
        cashDrawerShiftManagerFactory.getCashDrawerShiftManager().addPaidInOutEvent(money, CashDrawerShiftEvent.Type.PAID_OUT, description);
        // open all cash drawers when paid in out is pressed
        cashDrawerTracker.openAllCashDrawers();
    }

    /**
     * Keeps only paid in and paid out events from the current shift, then sorts them. With no
     * current shift the result is an empty list, not null.
     */
    private List<CashDrawerShiftEvent> getPaidInOutEventsInOrder() {
        List<CashDrawerShiftEvent> eventsInOrder = new ArrayList<>();

        CashDrawerShift currentCashDrawerShift = cashDrawerShiftManagerFactory.getCashDrawerShiftManager().getCurrentCashDrawerShift();

        if (currentCashDrawerShift != null) {
            for (CashDrawerShiftEvent event : currentCashDrawerShift.events) {
                if (event.event_type == CashDrawerShiftEvent.Type.PAID_IN
                        || event.event_type == CashDrawerShiftEvent.Type.PAID_OUT) {
                    eventsInOrder.add(event);
                }
            }

            // Compares the second event's time to the first, giving newest first: for times 100
            // and 200 it returns a positive value, so the event at 200 sorts ahead.
            Collections.sort(eventsInOrder, (o1, o2) -> {
                long event1Time = Times.tryParseIso8601Date(o1.occurred_at.date_string).getTime();
                long event2Time = Times.tryParseIso8601Date(o2.occurred_at.date_string).getTime();
                return Long.compare(event2Time, event1Time);
            });
        }

        return eventsInOrder;
    }

    /**
     * Keeps the adapter in a field as well as returning it.
     */
    PaidInOutRecyclerAdapter createAdapter() {
        adapter = new PaidInOutRecyclerAdapter(this, priceLocaleHelper, moneyFormatter, paidInOutHistoryRowBinder);
        return adapter;
    }

    /**
     * The position is an index into the sorted list, so 0 is the newest event.
     */
    CashDrawerShiftEvent getEvent(int position) {
        return events.get(position);
    }

    public int getSize() {
        return events.size();
    }

    /**
     * Starts at zero in the injected currency, adds paid in amounts and subtracts paid out
     * amounts: paid in 500 and paid out 200 give 300. Other event types are skipped, and the total
     * can go below zero when more was paid out.
     */
    Money getPaidInOutTotal() {
        Money total = MoneyBuilder.of(0, currency);

        for (CashDrawerShiftEvent event : events) {
            if (event.event_type == CashDrawerShiftEvent.Type.PAID_IN) {
                total = MoneyMath.sum(total, event.event_money);
            } else if (event.event_type == CashDrawerShiftEvent.Type.PAID_OUT) {
                total = MoneyMath.subtract(total, event.event_money);
            }
        }

        return total;
    }

    void updateEvents() {
        events = getPaidInOutEventsInOrder();
    }

    public String getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
