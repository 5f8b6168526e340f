/*
 * Supplies one shared comparator for ordering cart fee rows, plus the default Comparator
 * combinators, which are routed through the j$.util helper class Comparator$_CC. Each
 * java.util.function overload of thenComparing, thenComparingDouble, thenComparingInt and
 * thenComparingLong wraps its key extractor in the matching j$ wrapper. It then calls the
 * j$.util.function overload, which builds the chained comparator with this instance as the primary
 * order. The class has no fields, so the single INSTANCE serves every caller.
 */
package com.squareup.ui.cart;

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
 * Stateless comparator for CartFeeRow. compare delegates to CartFeeRow.compareByFeeDisplayOrder, so
 * the ordering rules live there.
 */
public final class CartFeeRowDisplayOrderComparator implements Comparator {
  /**
   * The only instance; the private constructor below stops callers from creating others.
   */
  public static final CartFeeRowDisplayOrderComparator INSTANCE = new CartFeeRowDisplayOrderComparator();

  private CartFeeRowDisplayOrderComparator() {}

  @Override
  public final int compare(Object obj, Object obj2) {
    // Both arguments are cast without a check, so passing anything other than a CartFeeRow throws
    // ClassCastException.
    return CartFeesModel.CartFeeRow.compareByFeeDisplayOrder((CartFeesModel.CartFeeRow) obj, (CartFeesModel.CartFeeRow) obj2);
  }

  @Override
  public Comparator reversed() {
    // Returns a comparator with the opposite order to this one, built by the j$.util helper rather
    // than by this class.
    return Comparator$_CC.$default$reversed(this);
  }

  public Comparator thenComparing(Function keyExtractor) {
    // Ties under the fee display order are broken by the extracted key's natural ordering.
    return Comparator$_CC.$default$thenComparing(this, keyExtractor);
  }

  public Comparator thenComparing(Function keyExtractor, Comparator keyComparator) {
    return Comparator$_CC.$default$thenComparing(this, keyExtractor, keyComparator);
  }

  @Override
  public Comparator thenComparing(Comparator other) {
    return Comparator$_CC.$default$thenComparing(this, other);
  }

  @Override
  public Comparator thenComparing(java.util.function.Function keyExtractor) {
    // Wraps the platform Function as a j$ Function so the call lands on the j$ overload above,
    // keeping all chaining in one code path.
    return thenComparing($r8$wrapper$java$util$function$Function$_V_WRP.convert(keyExtractor));
  }

  @Override
  public Comparator thenComparing(java.util.function.Function keyExtractor, Comparator keyComparator) {
    return thenComparing($r8$wrapper$java$util$function$Function$_V_WRP.convert(keyExtractor), keyComparator);
  }

  public Comparator thenComparingDouble(ToDoubleFunction keyExtractor) {
    return Comparator$_CC.$default$thenComparingDouble(this, keyExtractor);
  }

  @Override
  public Comparator thenComparingDouble(java.util.function.ToDoubleFunction keyExtractor) {
    return thenComparingDouble($r8$wrapper$java$util$function$ToDoubleFunction$_V_WRP.convert(keyExtractor));
  }

  public Comparator thenComparingInt(ToIntFunction keyExtractor) {
    return Comparator$_CC.$default$thenComparingInt(this, keyExtractor);
  }

  @Override
  public Comparator thenComparingInt(java.util.function.ToIntFunction keyExtractor) {
    return thenComparingInt($r8$wrapper$java$util$function$ToIntFunction$_V_WRP.convert(keyExtractor));
  }

  public Comparator thenComparingLong(ToLongFunction keyExtractor) {
    return Comparator$_CC.$default$thenComparingLong(this, keyExtractor);
  }

  @Override
  public Comparator thenComparingLong(java.util.function.ToLongFunction keyExtractor) {
    return thenComparingLong($r8$wrapper$java$util$function$ToLongFunction$_V_WRP.convert(keyExtractor));
  }
}
