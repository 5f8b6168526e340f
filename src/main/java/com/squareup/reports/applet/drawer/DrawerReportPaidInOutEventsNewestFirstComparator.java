/*
 * Provides one shared comparator that orders CashDrawerShiftEvent objects by handing each
 * comparison to DrawerReportScreen.Presenter.compareByOccurredAtDescending. The static initializer
 * builds the sole instance, INSTANCE, and the private constructor stops callers from creating
 * more. The other methods derive new comparators from this one. The j$ function overloads pass
 * directly to Comparator$_CC default helpers. The java.util.function overloads first convert their
 * argument with a wrapper's convert method and then call the matching j$ overload.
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

public final /* synthetic */ class DrawerReportPaidInOutEventsNewestFirstComparator implements Comparator {
    /**
     * The comparator keeps no fields, so this single instance can be shared by every sort and
     * every thread.
     */
    public static final /* synthetic */ DrawerReportPaidInOutEventsNewestFirstComparator INSTANCE;

    static {
        INSTANCE = new DrawerReportPaidInOutEventsNewestFirstComparator();
    }

    private /* synthetic */ DrawerReportPaidInOutEventsNewestFirstComparator() {
    }

    @Override
    public final int compare(Object o, Object o2) {
        // Both arguments are cast, so anything other than a CashDrawerShiftEvent throws
        // ClassCastException. All ordering, ties included, comes from
        // DrawerReportScreen.Presenter.compareByOccurredAtDescending.
        return DrawerReportScreen.Presenter.compareByOccurredAtDescending((CashDrawerShiftEvent) o, (CashDrawerShiftEvent) o2);
    }

    @Override
    public /* synthetic */ Comparator reversed() {
        // Builds a new comparator through Comparator$_CC whose order is the opposite of compare;
        // this instance is left unchanged.
        return Comparator$_CC.$default$reversed(this);
    }

    public /* synthetic */ Comparator thenComparing(Function function) {
        // The key function is applied only when compare returns 0, so events it orders are those
        // that compareByOccurredAtDescending treats as equal.
        return Comparator$_CC.$default$thenComparing(this, function);
    }

    public /* synthetic */ Comparator thenComparing(java.util.function.Function function) {
        // Converting to the j$ Function makes the call resolve to the j$ overload above instead of
        // back to this one, which would recurse.
        return thenComparing($r8$wrapper$java$util$function$Function$_V_WRP.convert(function));
    }

    public /* synthetic */ Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, function, comparator);
    }

    public /* synthetic */ Comparator thenComparing(java.util.function.Function function, java.util.Comparator comparator) {
        return thenComparing($r8$wrapper$java$util$function$Function$_V_WRP.convert(function), comparator);
    }

    public /* synthetic */ Comparator thenComparing(Comparator comparator) {
        // The given comparator breaks ties only, meaning it is consulted just where this
        // comparator returns 0.
        return Comparator$_CC.$default$thenComparing(this, comparator);
    }

    public /* synthetic */ Comparator thenComparingDouble(ToDoubleFunction toDoubleFunction) {
        return Comparator$_CC.$default$thenComparingDouble(this, toDoubleFunction);
    }

    public /* synthetic */ Comparator thenComparingDouble(java.util.function.ToDoubleFunction toDoubleFunction) {
        // As with the other java.util.function overloads, the wrapper conversion steers the call
        // to the j$ overload that does the work.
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
