/*
 * Describes the EMV option-choice screen: the options to list, how they are stored, and the
 * callback that receives the chosen index. Each of the two constructors fixes valueType to STRING
 * or STRING_RESOURCE_ID and fills only the matching array, leaving the other null. The screen
 * names its layout, fetches its coordinator from the EmvScopeComponent found for the view, and
 * reports itself as not persistent.
 */
package com.squareup.ui.buyer.emv.chooseapplication;

import android.view.View;

import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.dagger.Components;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.ui.buyer.RequiresBuyerInteraction;
import com.squareup.ui.buyer.emv.EmvScope;
import com.squareup.ui.buyer.emv.EmvScopeComponent;
import com.squareup.ui.buyer.emv.InEmvScope;
import com.squareup.ui.buyerflow.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@RequiresBuyerInteraction
public class ChooseEmvOptionScreen extends InEmvScope implements LayoutScreen, PaymentExempt,
    CoordinatorProvider, MaybePersistent {
  /**
   * Set once by the constructor; readers must check it before touching either array, since the
   * unmatched one is null.
   */
  public final ValueType valueType;

  // value depends on valueType
  public final String[] stringOptions;
  public final int[] stringResOptions;

  /**
   * Called with the zero-based position of the chosen option in whichever array is set.
   */
  public final Function1<Integer, Unit> onOptionSelectedAtIndex;

  public ChooseEmvOptionScreen(
      EmvScope entryPoint,
      String[] options,
      Function1<Integer, Unit> onOptionSelectedAtIndex
  ) {
    super(entryPoint);
    this.valueType = ValueType.STRING;
    this.stringOptions = options;
    this.onOptionSelectedAtIndex = onOptionSelectedAtIndex;
    this.stringResOptions = null;  // Not used
  }

  public ChooseEmvOptionScreen(
      EmvScope entryPoint,
      int[] options,
      Function1<Integer, Unit> onOptionSelectedAtIndex
  ) {
    super(entryPoint);
    this.valueType = ValueType.STRING_RESOURCE_ID;
    this.stringResOptions = options;
    this.onOptionSelectedAtIndex = onOptionSelectedAtIndex;
    this.stringOptions = null;  // Not used
  }

  @Override public int screenLayout() {
    return R.layout.emv_choose_option_view;
  }

  @Override public Coordinator provideCoordinator(View view) {
    // The component is found from the view, so the view must sit inside a scope whose
    // EmvScopeComponent supplies this coordinator.
    return Components.component(view, EmvScopeComponent.class).chooseEmvOptionCoordinator();
  }

  @Override public boolean isPersistent() {
    return false;
  }

  public enum ValueType {STRING, STRING_RESOURCE_ID}
}
