/*
 * Orders StandardUnitsListCoordinator.UnitFamily values by forwarding compare() to
 * StandardUnitsListCoordinator.compareUnitFamilies, through one shared INSTANCE, since the private
 * constructor blocks any other instance. The other methods supply Comparator's default
 * combinators. Overloads that take j$.util.function types call Comparator$_CC helpers with this
 * comparator as the base. Overloads that take java.util.function types convert the key extractor
 * with a wrapper and then reuse the j$ overload.
 */
package com.squareup.items.unit.ui;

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

// Orders unit families; the default Comparator methods go through the desugared j$ backport.
public final class UnitFamilyComparator implements Comparator {
  public static final UnitFamilyComparator INSTANCE = new UnitFamilyComparator();

  private UnitFamilyComparator() {}

  @Override
  public final int compare(Object o1, Object o2) {
    return StandardUnitsListCoordinator.compareUnitFamilies(
        (StandardUnitsListCoordinator.UnitFamily) o1, (StandardUnitsListCoordinator.UnitFamily) o2);
  }

  @Override
  public Comparator reversed() {
    // The returned comparator orders families in the reverse of compare(), with this comparator
    // still doing the underlying comparison.
    return Comparator$_CC.$default$reversed(this);
  }

  public Comparator thenComparing(Function keyExtractor) {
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
    // Converts the java.util.function key extractor to the j$ type, so the call lands in the j$
    // overload rather than recursing into this one; the other java.util.function overloads below
    // follow the same pattern.
    return thenComparing($r8$wrapper$java$util$function$Function$_V_WRP.convert(keyExtractor));
  }

  @Override
  public Comparator thenComparing(java.util.function.Function keyExtractor,
      Comparator keyComparator) {
    return thenComparing($r8$wrapper$java$util$function$Function$_V_WRP.convert(keyExtractor),
        keyComparator);
  }

  public Comparator thenComparingDouble(ToDoubleFunction keyExtractor) {
    return Comparator$_CC.$default$thenComparingDouble(this, keyExtractor);
  }

  @Override
  public Comparator thenComparingDouble(java.util.function.ToDoubleFunction keyExtractor) {
    return thenComparingDouble(
        $r8$wrapper$java$util$function$ToDoubleFunction$_V_WRP.convert(keyExtractor));
  }

  public Comparator thenComparingInt(ToIntFunction keyExtractor) {
    return Comparator$_CC.$default$thenComparingInt(this, keyExtractor);
  }

  @Override
  public Comparator thenComparingInt(java.util.function.ToIntFunction keyExtractor) {
    return thenComparingInt(
        $r8$wrapper$java$util$function$ToIntFunction$_V_WRP.convert(keyExtractor));
  }

  public Comparator thenComparingLong(ToLongFunction keyExtractor) {
    return Comparator$_CC.$default$thenComparingLong(this, keyExtractor);
  }

  @Override
  public Comparator thenComparingLong(java.util.function.ToLongFunction keyExtractor) {
    return thenComparingLong(
        $r8$wrapper$java$util$function$ToLongFunction$_V_WRP.convert(keyExtractor));
  }
}
