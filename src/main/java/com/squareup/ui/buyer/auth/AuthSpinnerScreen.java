/*
 * Describes the auth spinner screen as a navigation key under a BuyerScope. It names its layout
 * and analytics view, exposes a subcomponent that injects AuthSpinnerView, and saves itself to a
 * Parcel. The parent BuyerScope is its only state: doWriteToParcel writes it, and CREATOR reads it
 * back to rebuild the key.
 */
package com.squareup.ui.buyer.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.BuyerScope;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.ui.buyerflow.R;
import com.squareup.ui.main.InBuyerScope;

import dagger.Subcomponent;

/**
 * The screen just puts a spinner up while an authorization request is made to the server.
 */
@WithComponent(AuthSpinnerScreen.Component.class)
public final class AuthSpinnerScreen extends InBuyerScope implements LayoutScreen, PaymentExempt {

  @Subcomponent public interface Component {
    void inject(AuthSpinnerView view);
  }

  public AuthSpinnerScreen(BuyerScope parentPath) {
    super(parentPath);
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.PAYMENT_FLOW_AUTHORIZING;
  }

  /**
   * Writes buyerPath after whatever the superclass writes; CREATOR reads one BuyerScope parcelable
   * back, using BuyerScope's class loader.
   */
  @Override protected void doWriteToParcel(Parcel outputParcel, int flags) {
    super.doWriteToParcel(outputParcel, flags);
    outputParcel.writeParcelable(buyerPath, flags);
  }

  @SuppressWarnings("All")
  public static final Parcelable.Creator<AuthSpinnerScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(inputParcel -> {
        BuyerScope parentPath =
            inputParcel.readParcelable(BuyerScope.class.getClassLoader());
        return new AuthSpinnerScreen(parentPath);
      });

  @Override public int screenLayout() {
    return R.layout.auth_spinner_view;
  }
}
