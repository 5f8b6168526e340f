/*
 * Defines the partial-auth warning screen as a key nested in a BuyerScope. It names the layout to
 * inflate and declares a subcomponent that injects PartialAuthWarningView. Its module provides the
 * BaseCardTender that the presenter receives. The parent scope is written to a Parcel and read
 * back from it, so the screen can be recreated from saved state.
 */
package com.squareup.ui.buyer.partialauth;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.BaseCardTender;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.BuyerScope;
import com.squareup.ui.buyerflow.R;
import com.squareup.ui.main.InBuyerScope;

import dagger.Provides;
import dagger.Subcomponent;

@WithComponent(PartialAuthWarningScreen.Component.class)
public final class PartialAuthWarningScreen extends InBuyerScope implements LayoutScreen {
  public static final Parcelable.Creator<PartialAuthWarningScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
        // This must read the same parcelable that doWriteToParcel writes as buyerPath, in the same
        // position.
        BuyerScope parent = parcel.readParcelable(BuyerScope.class.getClassLoader());
        return new PartialAuthWarningScreen(parent);
      });

  public PartialAuthWarningScreen(BuyerScope parent) {
    super(parent);
  }

  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(buyerPath, flags);
  }

  @dagger.Module
  public static class Module {
    @Provides static BaseCardTender provideLastAddedTender(Transaction transaction) {
      // Takes the bill payment's last added tender and casts it to BaseCardTender; a tender of any
      // other type throws ClassCastException here.
      return (BaseCardTender) transaction.requireBillPayment().requireLastAddedTender();
    }
  }

  @Override public int screenLayout() {
    return R.layout.partial_auth_warning_view;
  }

  @Subcomponent(modules = Module.class)
  public interface Component {
    void inject(PartialAuthWarningView view);
  }
}
