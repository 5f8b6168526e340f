/*
 * Supplies a single stateless comparator for CashDrawerShiftEvent lists that defers every
 * comparison to PaidInOutScreenPresenter.compareByOccurredAtDescending. INSTANCE is created once
 * in the static block, and the private constructor keeps it the only instance. The reversed and
 * thenComparing* methods return derived comparators. Overloads taking j$ function types call
 * Comparator$_CC helpers directly. Overloads taking java.util.function types wrap their argument
 * with convert and forward to the j$ overload of the same name.
 */
package com.squareup.reports.applet.drawer;

import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent;

import j$.$r8$wrapper$java$util$function$Function$_V_WRP;
import j$.$r8$wrapper$java$util$function$ToDoubleFunction$_V_WRP;
import j$.$r8$wrapper$java$util$function$ToIntFunction$_V_WRP;
import j$.$r8$wrapper$java$util$function$ToLongFunction$_V_WRP;
import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

public final /* synthetic */ class PaidInOutScreenEventsNewestFirstComparator implements Comparator {
    /**
     * Safe to reuse across sorts because compare reads no instance state.
     */
    public static final /* synthetic */ PaidInOutScreenEventsNewestFirstComparator INSTANCE;

    static {
        INSTANCE = new PaidInOutScreenEventsNewestFirstComparator();
    }

    private /* synthetic */ PaidInOutScreenEventsNewestFirstComparator() {
    }

    @Override
    public final int compare(Object o, Object o2) {
        // Throws ClassCastException unless both arguments are CashDrawerShiftEvent. The sort order
        // is whatever PaidInOutScreenPresenter.compareByOccurredAtDescending returns,
        // including how equal events compare.
        return PaidInOutScreenPresenter.compareByOccurredAtDescending((CashDrawerShiftEvent) o, (CashDrawerShiftEvent) o2);
    }

    @Override
    public /* synthetic */ Comparator reversed() {
        // Returns a separate comparator from Comparator$_CC that inverts compare's sign; INSTANCE
        // itself keeps its order.
        return Comparator$_CC.$default$reversed(this);
    }

    public /* synthetic */ Comparator thenComparing(Function function) {
        // The secondary key from function is compared only for pairs where
        // compareByOccurredAtDescending gives 0.
        return Comparator$_CC.$default$thenComparing(this, function);
    }

    public /* synthetic */ Comparator thenComparing(java.util.function.Function function) {
        // The converted argument has the j$ Function type, so overload resolution picks the j$
        // method and this method is not re-entered.
        return thenComparing($r8$wrapper$java$util$function$Function$_V_WRP.convert(function));
    }

    public /* synthetic */ Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, function, comparator);
    }

    public /* synthetic */ Comparator thenComparing(java.util.function.Function function, java.util.Comparator comparator) {
        return thenComparing($r8$wrapper$java$util$function$Function$_V_WRP.convert(function), comparator);
    }

    public /* synthetic */ Comparator thenComparing(Comparator comparator) {
        // Chains a tie-breaker: comparator is called only for pairs this one considers equal.
        return Comparator$_CC.$default$thenComparing(this, comparator);
    }

    public /* synthetic */ Comparator thenComparingDouble(ToDoubleFunction toDoubleFunction) {
        return Comparator$_CC.$default$thenComparingDouble(this, toDoubleFunction);
    }

    public /* synthetic */ Comparator thenComparingDouble(java.util.function.ToDoubleFunction toDoubleFunction) {
        // Same pattern as the other java.util.function overloads: convert, then delegate to the j$
        // version.
        return thenComparingDouble($r8$wrapper$java$util$function$ToDoubleFunction$_V_WRP.convert(toDoubleFunction));
    }

    public /* synthetic */ Comparator thenComparingInt(ToIntFunction toIntFunction) {
        return Comparator$_CC.$default$thenComparingInt(this, toIntFunction);
    }

    public /* synthetic */ Comparator thenComparingInt(java.util.function.ToIntFunction toIntFunction) {
        return thenComparingInt($r8$wrapper$java$util$function$ToIntFunction$_V_WRP.convert(toIntFunction));
    }

    public /* synthetic */ Comparator thenComparingLong(ToLongFunction toLongFunction) {
        return Comparator$_CC.$default$thenComparingLong(this, toLongFunction);
    }

    public /* synthetic */ Comparator thenComparingLong(java.util.function.ToLongFunction toLongFunction) {
        return thenComparingLong($r8$wrapper$java$util$function$ToLongFunction$_V_WRP.convert(toLongFunction));
    }
}
