/*
 * Orders CatalogTax objects by handing each pair to the presenter's compareByCollatedName, so a
 * list of taxes sorts by the same rule the presenter applies. The other methods supply
 * Comparator's composition operations. Each j$ overload forwards to the matching static helper in
 * Comparator$_CC, passing this comparator as the first comparison. Each java.util.function
 * overload converts its argument with the matching wrapper's convert and then calls the j$
 * overload. The presenter field is the only state, so every ordering this class produces depends
 * on it.
 */
package com.squareup.ui.settings.taxes;

import com.squareup.shared.catalog.models.CatalogTax;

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

public final class TaxesListScreenPresenterComparator implements Comparator {
  /**
   * Set once in the constructor; all ordering decisions are delegated to this presenter.
   */
  public final TaxesListScreen.Presenter presenter;

  public TaxesListScreenPresenterComparator(TaxesListScreen.Presenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Both arguments are cast to CatalogTax before the call, so sorting a collection that holds any
   * other type fails with ClassCastException. The sign and the tie rule are whatever
   * compareByCollatedName returns.
   */
  @Override public final int compare(Object first, Object second) {
    return presenter.compareByCollatedName(
        (CatalogTax) first, (CatalogTax) second);
  }

  @Override public Comparator reversed() {
    // Returns a comparator that wraps this one and flips its result, so the presenter is still
    // consulted on every comparison.
    return Comparator$_CC.$default$reversed(this);
  }

  /**
   * The result compares by collated name first and falls back to the extracted key only when the
   * presenter reports a tie (zero).
   */
  public Comparator thenComparing(Function keyExtractor) {
    return Comparator$_CC.$default$thenComparing(this, keyExtractor);
  }

  public Comparator thenComparing(Function keyExtractor, Comparator keyComparator) {
    return Comparator$_CC.$default$thenComparing(this, keyExtractor, keyComparator);
  }

  @Override public Comparator thenComparing(Comparator other) {
    return Comparator$_CC.$default$thenComparing(this, other);
  }

  // Bridges from java.util.function types to the desugared j$ types.
  @Override public Comparator thenComparing(java.util.function.Function keyExtractor) {
    // After conversion this lands in the j$ overload above, so both argument types end in the same
    // Comparator$_CC helper.
    return thenComparing($r8$wrapper$java$util$function$Function$_V_WRP.convert(keyExtractor));
  }

  @Override public Comparator thenComparing(java.util.function.Function keyExtractor,
      Comparator keyComparator) {
    return thenComparing($r8$wrapper$java$util$function$Function$_V_WRP.convert(keyExtractor),
        keyComparator);
  }

  public Comparator thenComparingDouble(ToDoubleFunction keyExtractor) {
    return Comparator$_CC.$default$thenComparingDouble(this, keyExtractor);
  }

  @Override public Comparator thenComparingDouble(
      java.util.function.ToDoubleFunction keyExtractor) {
    // The same convert-then-forward pattern is used for the int and long key variants below.
    return thenComparingDouble(
        $r8$wrapper$java$util$function$ToDoubleFunction$_V_WRP.convert(keyExtractor));
  }

  public Comparator thenComparingInt(ToIntFunction keyExtractor) {
    return Comparator$_CC.$default$thenComparingInt(this, keyExtractor);
  }

  @Override public Comparator thenComparingInt(java.util.function.ToIntFunction keyExtractor) {
    return thenComparingInt(
        $r8$wrapper$java$util$function$ToIntFunction$_V_WRP.convert(keyExtractor));
  }

  public Comparator thenComparingLong(ToLongFunction keyExtractor) {
    return Comparator$_CC.$default$thenComparingLong(this, keyExtractor);
  }

  @Override public Comparator thenComparingLong(java.util.function.ToLongFunction keyExtractor) {
    return thenComparingLong(
        $r8$wrapper$java$util$function$ToLongFunction$_V_WRP.convert(keyExtractor));
  }
}
