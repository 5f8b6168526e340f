/*
 * Supplies one stateless comparator that orders bill families by passing each pair to
 * AbstractTransactionsHistoryLoader.compareByCompletedTimeDescending. The other methods hand the
 * standard Comparator defaults to the j$ helper Comparator$_CC. Each overload that takes a
 * java.util.function type first wraps the function into the matching j$.util.function type, then
 * calls the j$ overload, so both kinds of function reach the same helper.
 */
package com.squareup.activity;

import com.squareup.protos.client.bills.GetBillFamiliesResponse;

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

/** Orders bill families by completed time, newest first. */
public final class BillFamiliesDescendingOrderComparator implements Comparator {
  /**
   * Shared instance: the comparator holds no state, so one object serves every caller.
   */
  public static final BillFamiliesDescendingOrderComparator INSTANCE = new BillFamiliesDescendingOrderComparator();
  /**
   * Private, so INSTANCE is the only way to obtain this comparator.
   */
  private BillFamiliesDescendingOrderComparator() {
  }

  @Override
  public final int compare(Object obj, Object obj2) {
    // This is a raw Comparator, so both arguments are cast to BillFamily, and sorting elements of
    // any other type throws ClassCastException here.
    return AbstractTransactionsHistoryLoader.compareByCompletedTimeDescending((GetBillFamiliesResponse.BillFamily) obj, (GetBillFamiliesResponse.BillFamily) obj2);
  }

  @Override
  public Comparator reversed() {
    // Returns a comparator with the opposite order, built by the j$ helper around this one.
    return Comparator$_CC.$default$reversed(this);
  }

  public Comparator thenComparing(Function function) {
    // Sorts by this comparator first, then breaks ties by the natural order of the key that the
    // function extracts.
    return Comparator$_CC.$default$thenComparing(this, function);
  }

  public Comparator thenComparing(Function function, Comparator comparator) {
    return Comparator$_CC.$default$thenComparing(this, function, comparator);
  }

  @Override
  public Comparator thenComparing(Comparator comparator) {
    // Pairs that tie under this comparator are then ordered by the given comparator.
    return Comparator$_CC.$default$thenComparing(this, comparator);
  }

  @Override
  public Comparator thenComparing(java.util.function.Function function) {
    // Wraps the java.util.function key extractor into the j$ type and calls the j$ overload above,
    // so both paths give the same result.
    return thenComparing($r8$wrapper$java$util$function$Function$_V_WRP.convert(function));
  }

  @Override
  public Comparator thenComparing(java.util.function.Function function, Comparator comparator) {
    return thenComparing($r8$wrapper$java$util$function$Function$_V_WRP.convert(function), comparator);
  }

  public Comparator thenComparingDouble(ToDoubleFunction function) {
    return Comparator$_CC.$default$thenComparingDouble(this, function);
  }

  @Override
  public Comparator thenComparingDouble(java.util.function.ToDoubleFunction function) {
    // Same wrapping pattern as the Function overload; the Int and Long variants below follow it
    // too.
    return thenComparingDouble($r8$wrapper$java$util$function$ToDoubleFunction$_V_WRP.convert(function));
  }

  public Comparator thenComparingInt(ToIntFunction function) {
    return Comparator$_CC.$default$thenComparingInt(this, function);
  }

  @Override
  public Comparator thenComparingInt(java.util.function.ToIntFunction function) {
    return thenComparingInt($r8$wrapper$java$util$function$ToIntFunction$_V_WRP.convert(function));
  }

  public Comparator thenComparingLong(ToLongFunction function) {
    return Comparator$_CC.$default$thenComparingLong(this, function);
  }

  @Override
  public Comparator thenComparingLong(java.util.function.ToLongFunction function) {
    return thenComparingLong($r8$wrapper$java$util$function$ToLongFunction$_V_WRP.convert(function));
  }
}
