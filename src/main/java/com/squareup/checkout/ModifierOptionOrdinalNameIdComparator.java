/*
 * Orders CatalogItemModifierOption objects by passing each pair to
 * OrderModifierList.compareModifierOptionsByOrdinalNameAndId, through one shared INSTANCE that the
 * private constructor makes the only object. It holds no state of its own. Every chaining method
 * returns a new comparator built by j$.util.Comparator$_CC, with this comparator as the first key.
 * The java.util.function overloads wrap their argument with convert and forward to the
 * j$.util.function overloads, so both kinds of key extractor take the same route.
 */
package com.squareup.checkout;

import com.squareup.shared.catalog.models.CatalogItemModifierOption;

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

public final class ModifierOptionOrdinalNameIdComparator implements Comparator {
    /**
     * This is the only object of this class, because the constructor is private; reuse it wherever
     * options need sorting.
     */
    public static final ModifierOptionOrdinalNameIdComparator INSTANCE = new ModifierOptionOrdinalNameIdComparator();

    private ModifierOptionOrdinalNameIdComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // The unchecked casts make a non-option argument fail with ClassCastException before any
        // comparison runs. Nulls get through the cast and are handled, or not, by the
        // OrderModifierList method.
        return OrderModifierList.compareModifierOptionsByOrdinalNameAndId((CatalogItemModifierOption) obj, (CatalogItemModifierOption) obj2);
    }

    @Override
    public Comparator reversed() {
        // The reversed comparator comes from the shared default code and wraps this instance
        // rather than changing it.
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
        return Comparator$_CC.$default$thenComparing(this, comparator);
    }

    @Override
    public Comparator thenComparing(java.util.function.Function function) {
        // The conversion lets callers holding a plain java.util.function.Function end up in the j$
        // overload and its helper.
        return thenComparing($r8$wrapper$java$util$function$Function$_V_WRP.convert(function));
    }

    @Override
    public Comparator thenComparing(java.util.function.Function function, Comparator comparator) {
        // The key extractor is converted and the secondary comparator is forwarded unchanged to
        // the two-argument j$ overload.
        return thenComparing($r8$wrapper$java$util$function$Function$_V_WRP.convert(function), comparator);
    }

    public Comparator thenComparingDouble(ToDoubleFunction toDoubleFunction) {
        return Comparator$_CC.$default$thenComparingDouble(this, toDoubleFunction);
    }

    @Override
    public Comparator thenComparingDouble(java.util.function.ToDoubleFunction toDoubleFunction) {
        return thenComparingDouble($r8$wrapper$java$util$function$ToDoubleFunction$_V_WRP.convert(toDoubleFunction));
    }

    public Comparator thenComparingInt(ToIntFunction toIntFunction) {
        return Comparator$_CC.$default$thenComparingInt(this, toIntFunction);
    }

    @Override
    public Comparator thenComparingInt(java.util.function.ToIntFunction toIntFunction) {
        // The java.util.function.ToIntFunction is converted before delegating, in the same pattern
        // as the Double and Long forms.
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
