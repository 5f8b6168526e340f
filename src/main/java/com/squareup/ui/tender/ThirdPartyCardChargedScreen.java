/*
 * Defines a single card screen inside the tender scope that shows the third-party card layout and
 * reports its own analytics name. Its Dagger subcomponent reuses the third-party card view
 * component and binds the charged presenter as the abstract presenter that view receives.
 */
package com.squareup.ui.tender;

import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.ui.WithComponent;
import com.squareup.ui.tender.legacy.R;

import dagger.Binds;
import dagger.Subcomponent;

/**
 * Used to capture an optional tip before the third-party card tender is recorded
 * as a payment.
 */
@RequiresPayment @CardScreen @WithComponent(ThirdPartyCardChargedScreen.Component.class)
public final class ThirdPartyCardChargedScreen extends InTenderScope
    implements LayoutScreen {
  public static final ThirdPartyCardChargedScreen INSTANCE = new ThirdPartyCardChargedScreen();
  /**
   * Unparceling always yields the shared INSTANCE rather than a new object, and the private
   * constructor keeps INSTANCE as the only instance.
   */
  public static final Parcelable.Creator<ThirdPartyCardChargedScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private ThirdPartyCardChargedScreen() {
    super(TenderScope.INSTANCE);
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.PAYMENT_FLOW_SPLIT_TENDER_THIRD_PARTY_CARD;
  }

  @Override public int screenLayout() {
    return R.layout.pay_third_party_card_view;
  }

  @dagger.Module
  public abstract static class Module {
    @Binds abstract AbstractThirdPartyCardPresenter providePresenter(
        ThirdPartyCardChargedPresenter presenter);
  }

  @Subcomponent(modules = Module.class)
  public interface Component extends PayThirdPartyCardView.Component { }
}
