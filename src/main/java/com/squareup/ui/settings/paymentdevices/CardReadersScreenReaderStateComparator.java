/*
 * Sorts ReaderState values through CardReadersScreen.Presenter.compareBySerialNumberLast4, so any
 * change to the ordering belongs in that method and not here. The default Comparator methods are
 * filled in by delegating to j$.util.Comparator$_CC. Overloads taking java.util.function arguments
 * wrap them with the matching convert call and forward to the overload that takes the
 * j$.util.function type. This keeps one implementation per chaining method.
 */
package com.squareup.ui.settings.paymentdevices;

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

/**
 * Stateless Comparator over ReaderState values, shared through INSTANCE. The ordering itself lives
 * in CardReadersScreen.Presenter.compareBySerialNumberLast4.
 */
public final class CardReadersScreenReaderStateComparator implements Comparator {
    public static final CardReadersScreenReaderStateComparator INSTANCE = new CardReadersScreenReaderStateComparator();

    /**
     * With no accessible constructor, INSTANCE is the sole instance, and it can be reused because
     * compare reads no fields.
     */
    private CardReadersScreenReaderStateComparator() {
    }

    @Override
    public final int compare(Object left, Object right) {
        // The casts make a non-ReaderState argument throw ClassCastException. The sign of the
        // result comes entirely from the presenter method.
        return CardReadersScreen.Presenter.compareBySerialNumberLast4((ReaderState) left, (ReaderState) right);
    }

    @Override
    public Comparator reversed() {
        // The reversed comparator still calls back into this instance, only with the outcome
        // inverted by the helper.
        return Comparator$_CC.$default$reversed(this);
    }

    public Comparator thenComparing(Function function) {
        return Comparator$_CC.$default$thenComparing(this, function);
    }

    public Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, function, comparator);
    }

    @Override
    public Comparator thenComparing(Comparator comparator) {
        // The supplied comparator is consulted only for pairs that this one reports as equal.
        return Comparator$_CC.$default$thenComparing(this, comparator);
    }

    @Override
    public Comparator thenComparing(java.util.function.Function function) {
        // This converts to the j$ Function and reuses the helper-backed overload, so both Function
        // types give identical chaining.
        return thenComparing($r8$wrapper$java$util$function$Function$_V_WRP.convert(function));
    }

    @Override
    public Comparator thenComparing(java.util.function.Function function, Comparator comparator) {
        return thenComparing($r8$wrapper$java$util$function$Function$_V_WRP.convert(function), comparator);
    }

    public Comparator thenComparingDouble(ToDoubleFunction toDoubleFunction) {
        return Comparator$_CC.$default$thenComparingDouble(this, toDoubleFunction);
    }

    @Override
    public Comparator thenComparingDouble(java.util.function.ToDoubleFunction toDoubleFunction) {
        // The double, int and long variants follow the same convert-then-forward path to their
        // Comparator$_CC helpers.
        return thenComparingDouble($r8$wrapper$java$util$function$ToDoubleFunction$_V_WRP.convert(toDoubleFunction));
    }

    public Comparator thenComparingInt(ToIntFunction toIntFunction) {
        return Comparator$_CC.$default$thenComparingInt(this, toIntFunction);
    }

    @Override
    public Comparator thenComparingInt(java.util.function.ToIntFunction toIntFunction) {
        return thenComparingInt($r8$wrapper$java$util$function$ToIntFunction$_V_WRP.convert(toIntFunction));
    }

    public Comparator thenComparingLong(ToLongFunction toLongFunction) {
        return Comparator$_CC.$default$thenComparingLong(this, toLongFunction);
    }

    @Override
    public Comparator thenComparingLong(java.util.function.ToLongFunction toLongFunction) {
        return thenComparingLong($r8$wrapper$java$util$function$ToLongFunction$_V_WRP.convert(toLongFunction));
    }
}
