/*
 * Card-layer Flow screen for the case where card processing is not activated, and it inflates
 * card_processing_not_activated_view. One INSTANCE is used, and its Parcelable CREATOR restores to
 * that same object, so identity comparisons still hold after a state restore. The nested Presenter
 * sets the action bar once on load, with the transaction's formatted grand total beside a back
 * arrow and both other buttons hidden. Tapping up leaves this screen through Flows.goBackFrom.
 * Component injects the view and brings in the action bar bindings through MarinActionBarModule,
 * and ParentComponent lets an enclosing component create it.
 */
package com.squareup.ui.onboarding;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marin.widgets.MarinActionBarModule;
import com.squareup.marin.widgets.MarinActionBarView;
import com.squareup.onboarding.impl.R;
import com.squareup.payment.Transaction;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.InMainActivityScope;

import dagger.Subcomponent;

import flow.Flow;

import javax.inject.Inject;

import mortar.ViewPresenter;

@WithComponent(CardProcessingNotActivatedScreen.Component.class)
@CardScreen
public final class CardProcessingNotActivatedScreen extends InMainActivityScope
    implements LayoutScreen {

  public static final CardProcessingNotActivatedScreen INSTANCE =
      new CardProcessingNotActivatedScreen();

  public static final Parcelable.Creator<CardProcessingNotActivatedScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  /**
   * Private, so INSTANCE stays the only instance and CREATOR always returns it.
   */
  private CardProcessingNotActivatedScreen() {
  }

  @Override public int screenLayout() {
    return R.layout.card_processing_not_activated_view;
  }

  static class Presenter extends ViewPresenter<CardProcessingNotActivatedView> {
    private final Flow flow;
    private final MarinActionBar actionBar;
    private final Transaction transaction;
    private final Formatter<Money> formatter;

    @Inject
    Presenter(Flow flow,
        MarinActionBar actionBar,
        Transaction transaction,
        Formatter<Money> formatter) {
      this.flow = flow;
      this.actionBar = actionBar;
      this.transaction = transaction;
      this.formatter = formatter;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      // The total is read and formatted once per onLoad, so later changes to the transaction do
      // not reach the up button until the presenter loads again.
      CharSequence grandTotal = formatter.format(transaction.getGrandTotal());
      MarinActionBar.Config config = new MarinActionBar.Config.Builder()
          .setUpButtonTextBackArrow(grandTotal)
          .hidePrimaryButton()
          .hideSecondaryButton()
          .showUpButton(() -> cardProcessingNotActivatedCanceled())
          .build();

      actionBar.setConfig(config);
    }

    private void cardProcessingNotActivatedCanceled() {
      // Navigates back out of this screen, identified by its class.
      Flows.goBackFrom(flow, CardProcessingNotActivatedScreen.class);

    }
  }

  @Subcomponent(modules = MarinActionBarModule.class)
  public interface Component extends MarinActionBarView.Component {
    void inject(CardProcessingNotActivatedView view);
  }

  public interface ParentComponent {
    Component cardProcessingNotActivatedScreenComponent();
  }
}
