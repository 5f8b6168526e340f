/*
 * Declares three EMV warning screens that share SwipeDipTapEmvWarningScreen's layout, coordinator
 * and Dagger wiring. They differ only in the WarningScreenData each returns from
 * getInitialScreenData: a glyph, a title, a message and a single default button that cancels the
 * EMV session payment. Each screen is rebuilt from a Parcel by reading back its EmvScope parent
 * key, which pairs with the base class writing exactly that key in doWriteToParcel. The interface
 * has no methods of its own; it only groups the nested classes.
 */
package com.squareup.ui.buyer.error;

import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.R;
import com.squareup.ui.buyer.emv.EmvScope;
import com.squareup.ui.main.errors.WarningScreenButtonConfig;
import com.squareup.ui.main.errors.WarningScreenData;
import com.squareup.util.Res;

public interface EmvConcreteWarningScreens {

  @WithComponent.FromFactory(SwipeDipTapEmvWarningScreen.ComponentFactory.class)
  final class EmvTechnicalFallback extends SwipeDipTapEmvWarningScreen {
    /**
     * Reads the parent EmvScope, the only value the base class writes, so this one read is enough
     * to rebuild the screen; a screen that added fields would need matching writes and reads.
     */
    public static final Parcelable.Creator<EmvTechnicalFallback> CREATOR =
        ContainerTreeKey.PathCreator.fromParcel((in) -> {
          EmvScope buyerPath = in.readParcelable(EmvScope.class.getClassLoader());
          return new EmvTechnicalFallback(buyerPath);
        });

    public EmvTechnicalFallback(EmvScope parentKey) {
      super(parentKey);
    }

    @Override
    protected WarningScreenData getInitialScreenData(Res res) {
      // The button's behavior type EMV_SESSION_CANCEL_PAYMENT is what
      // EmvPaymentTakingWarningScreenRunner intercepts for a permission check before cancelling,
      // so the label and the type must stay paired.
      return new WarningScreenData.Builder()
          .defaultButton(WarningScreenButtonConfig.ButtonBehaviorType.EMV_SESSION_CANCEL_PAYMENT,
              R.string.emv_cancel_payment)
          .glyph(GlyphTypeface.Glyph.HUD_SWIPE)
          .messageId(R.string.emv_tech_fallback_msg)
          .titleId(com.squareup.common.strings.R.string.emv_fallback_title)
          .build();
    }
  }

  @WithComponent.FromFactory(SwipeDipTapEmvWarningScreen.ComponentFactory.class)
  final class CardRemovedDuringPayment extends SwipeDipTapEmvWarningScreen {
    public static final Parcelable.Creator<CardRemovedDuringPayment> CREATOR =
        ContainerTreeKey.PathCreator.fromParcel((in) -> {
          EmvScope buyerPath = in.readParcelable(EmvScope.class.getClassLoader());
          return new CardRemovedDuringPayment(buyerPath);
        });

    public CardRemovedDuringPayment(EmvScope parentKey) {
      super(parentKey);
    }

    @Override
    protected WarningScreenData getInitialScreenData(Res res) {
      // Same cancel button as the other screens, but with the not-usable chip card glyph and the
      // card-removed strings, where the message says the payment was not cancelled.
      return new WarningScreenData.Builder()
          .glyph(GlyphTypeface.Glyph.HUD_CHIP_CARD_NOT_USABLE)
          .messageId(R.string.emv_card_removed_msg_not_canceled)
          .titleId(com.squareup.cardreader.ui.R.string.emv_card_removed_title)
          .defaultButton(WarningScreenButtonConfig.ButtonBehaviorType.EMV_SESSION_CANCEL_PAYMENT,
              R.string.emv_cancel_payment)
          .build();
    }
  }

  @WithComponent.FromFactory(SwipeDipTapEmvWarningScreen.ComponentFactory.class)
  final class ReinsertCard extends SwipeDipTapEmvWarningScreen {
    public static final Parcelable.Creator<ReinsertCard> CREATOR =
        ContainerTreeKey.PathCreator.fromParcel((in) -> {
          EmvScope buyerPath = in.readParcelable(EmvScope.class.getClassLoader());
          return new ReinsertCard(buyerPath);
        });

    public ReinsertCard(EmvScope parentKey) {
      super(parentKey);
    }

    @Override
    protected WarningScreenData getInitialScreenData(Res res) {
      // Uses the usable chip card glyph and the shared card-error title and message; the only
      // button still cancels the payment.
      return new WarningScreenData.Builder()
          .glyph(GlyphTypeface.Glyph.HUD_CHIP_CARD_USABLE)
          .messageId(com.squareup.common.strings.R.string.emv_card_error_message)
          .titleId(com.squareup.common.strings.R.string.emv_card_error_title)
          .defaultButton(WarningScreenButtonConfig.ButtonBehaviorType.EMV_SESSION_CANCEL_PAYMENT,
              R.string.emv_cancel_payment)
          .build();
    }
  }
}
