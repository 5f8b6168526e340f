/*
 * Defines the card-layer screen for manual credit card entry inside a tender scope. It carries the
 * ManualCardEntryScreenData that the screen needs, selects the layout, the analytics name and a
 * soft input mode that keeps the keyboard shown, and supplies the Dagger subcomponent that injects
 * its view. To survive a Parcel round trip, doWriteToParcel writes the screen data and then the
 * parent key, and CREATOR reads them back in the same order.
 */
package com.squareup.checkoutflow.legacymanualcardentry;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.checkoutflow.selecttender.tenderoption.ManualCardEntryScreenData;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.HasSoftInputModeForPhone;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.ui.LinkSpanData;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.tender.InTenderScope;
import com.squareup.ui.tender.TenderScopeTreeKey;
import com.squareup.workflow.pos.SoftInputMode;

import dagger.Subcomponent;

@WithComponent(PayCreditCardScreen.Component.class)
@CardScreen
public final class PayCreditCardScreen extends InTenderScope implements
    LayoutScreen,
    HasSoftInputModeForPhone {

  /**
   * Holds the title, the link span data and the ignore-transaction-limits flag. These three values
   * are the only data written to the Parcel besides the parent key.
   */
  public final ManualCardEntryScreenData screenData;
  public static final String SHOWN = "Shown PayCardCreditScreen";

  public PayCreditCardScreen(
      TenderScopeTreeKey parentKey, ManualCardEntryScreenData screenData) {
    super(parentKey);
    this.screenData = screenData;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.PAYMENT_FLOW_CARD;
  }

  @Override
  public SoftInputMode getSoftInputMode() {
    return SoftInputMode.ALWAYS_SHOW_RESIZE;
  }

  public static final Parcelable.Creator<PayCreditCardScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
        // The fields are read in the order doWriteToParcel writes them: title, link span data,
        // then the flag stored as an int. Any nonzero value restores true, so a written 1 comes
        // back as true and 0 as false.
        ManualCardEntryScreenData screenData = new ManualCardEntryScreenData(
            parcel.readString(),
            LinkSpanData.deserialize(parcel),
            parcel.readInt() != 0
        );
        // The parent key is read last, matching the final write, and is loaded with the class
        // loader of RegisterTreeKey.
        TenderScopeTreeKey parentKey = parcel.readParcelable(RegisterTreeKey.class.getClassLoader());
        return new PayCreditCardScreen(parentKey, screenData);
      });

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    dest.writeString(screenData.getTitle());
    screenData.getLinkSpanData().serialize(dest);
    // The boolean is stored as 1 or 0 so that CREATOR can read it with readInt.
    dest.writeInt(screenData.getIgnoreTransactionLimits() ? 1 : 0);
    dest.writeParcelable(getParentKey(), flags);
  }

  @Override public int screenLayout() {
    return R.layout.pay_credit_card_screen_view;
  }

  @Subcomponent
  public interface Component {
    void inject(PayCreditCardScreenView view);
  }
}
