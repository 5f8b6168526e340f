/*
 * Describes the card screen where a payment by another tender type is entered, and carries that
 * tender type and a free-text note into the tender scope. Writing to a parcel appends the type and
 * note after the parent's data, and readFromParcel reads them back in the same order to rebuild
 * the screen. Its subcomponent binds PayThirdPartyCardPresenter as the
 * AbstractThirdPartyCardPresenter injected into the view.
 */
package com.squareup.ui.tender;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.HasSoftInputModeForPhone;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.server.account.status.OtherTenderType;
import com.squareup.ui.WithComponent;
import com.squareup.ui.tender.legacy.R;
import com.squareup.util.Parcels;
import com.squareup.workflow.pos.SoftInputMode;

import dagger.Binds;
import dagger.Subcomponent;

@CardScreen @WithComponent(PayThirdPartyCardScreen.Component.class)
public final class PayThirdPartyCardScreen extends InTenderScope implements LayoutScreen, HasSoftInputModeForPhone {
  public static final Parcelable.Creator<PayThirdPartyCardScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(PayThirdPartyCardScreen::readFromParcel);

  final OtherTenderType type;
  final String note;

  public PayThirdPartyCardScreen(OtherTenderType type, String note) {
    super(TenderScope.INSTANCE);
    this.type = type;
    this.note = note;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.PAYMENT_FLOW_THIRD_PARTY_CARD;
  }

  @Override public SoftInputMode getSoftInputMode() {
    // Asks, on phones, for the soft keyboard to stay shown and the layout to be resized around it.
    return SoftInputMode.ALWAYS_SHOW_RESIZE;
  }

  @Override public void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    // readFromParcel reads the proto first and the string second, so these two writes must keep
    // this order.
    Parcels.writeProtoMessage(dest, type);
    dest.writeString(note);
  }

  private static PayThirdPartyCardScreen readFromParcel(Parcel in) {
    return new PayThirdPartyCardScreen(
        Parcels.readProtoMessage(in, OtherTenderType.class), in.readString());
  }

  @Subcomponent(modules = PayThirdPartyCardScreen.Module.class)
  public interface Component extends PayThirdPartyCardView.Component {
  }

  @dagger.Module
  abstract public static class Module {
    @Binds abstract AbstractThirdPartyCardPresenter providePresenter(
        PayThirdPartyCardPresenter presenter);
  }

  @Override public int screenLayout() {
    return R.layout.pay_third_party_card_view;
  }
}
