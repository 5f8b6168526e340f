/*
 * Declares the card screen for paying with a gift card inside a tender scope. It names its layout
 * and asks for the soft keyboard to stay shown with the window resized. It also defines the Dagger
 * subcomponent, scoped to this screen, that injects PayGiftCardScreenView. The screen carries only
 * its parent TenderScopeTreeKey, which doWriteToParcel writes and CREATOR reads back to rebuild
 * the screen.
 */
package com.squareup.checkoutflow.legacymanualcardentry;

import com.squareup.dagger.SingleIn;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.HasSoftInputModeForPhone;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.tender.InTenderScope;
import com.squareup.ui.tender.TenderScopeTreeKey;
import com.squareup.workflow.pos.SoftInputMode;

import dagger.Subcomponent;

@WithComponent(PayGiftCardScreen.Component.class)
@CardScreen
public final class PayGiftCardScreen extends InTenderScope implements LayoutScreen, HasSoftInputModeForPhone {
  public PayGiftCardScreen(TenderScopeTreeKey key) {
    super(key);
  }

  @Override public SoftInputMode getSoftInputMode() {
    return SoftInputMode.ALWAYS_SHOW_RESIZE;
  }

  /**
   * Reads the parent key using the RegisterTreeKey class loader and casts it to
   * TenderScopeTreeKey. A parcel holding another key type fails here with ClassCastException. This
   * must read exactly the one value that doWriteToParcel writes.
   */
  public static final Parcelable.Creator<PayGiftCardScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel ->
          new PayGiftCardScreen((TenderScopeTreeKey) (RegisterTreeKey) parcel.readParcelable(
              RegisterTreeKey.class.getClassLoader())));

  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(getParentKey(), flags);
  }

  @Override public int screenLayout() {
    return R.layout.pay_gift_card_screen_view;
  }

  @SingleIn(PayGiftCardScreen.class)
  @Subcomponent
  public interface Component {
    void inject(PayGiftCardScreenView view);
  }
}
