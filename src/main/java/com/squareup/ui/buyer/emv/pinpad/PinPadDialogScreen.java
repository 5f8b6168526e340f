package com.squareup.ui.buyer.emv.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.cardreader.CardInfo;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.SingleIn;
import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.ui.buyer.emv.EmvScope;
import com.squareup.ui.buyer.emv.InEmvScope;

import dagger.Provides;

/**
 * The PIN pad dialog of the EMV scope, shown when the reader asks for the buyer's PIN.
 * {@link #isRetry} says that a PIN was entered before and was wrong.
 */
@DialogScreen(PinPresenter.Factory.class)
public final class PinPadDialogScreen extends InEmvScope implements PinPresenter.PinScreen {
  public static final Parcelable.Creator<PinPadDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
        EmvScope emvPath = in.readParcelable(EmvScope.class.getClassLoader());
        boolean canSkip = in.readInt() == 1;
        boolean isFinalRetry = in.readInt() == 1;
        boolean isRetry = in.readInt() == 1;
        // The card's details are not parceled; a restored dialog shows none.
        return new PinPadDialogScreen(emvPath, canSkip, null, isFinalRetry, isRetry);
      });

  private final boolean canSkip;
  private final CardInfo cardInfo;
  private final boolean isFinalRetry;
  private final boolean isRetry;

  public PinPadDialogScreen(EmvScope emvPath, boolean canSkip, CardInfo cardInfo,
      boolean isFinalRetry, boolean isRetry) {
    super(emvPath);
    this.canSkip = canSkip;
    this.cardInfo = cardInfo;
    this.isFinalRetry = isFinalRetry;
    this.isRetry = isRetry;
  }

  @Override public PinPresenter.Params params() {
    return new PinPresenter.Params(cardInfo, canSkip, isFinalRetry, isRetry);
  }

  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    super.doWriteToParcel(parcel, flags);
    parcel.writeParcelable(emvPath, flags);
    parcel.writeInt(canSkip ? 1 : 0);
    parcel.writeInt(isFinalRetry ? 1 : 0);
    parcel.writeInt(isRetry ? 1 : 0);
  }

  /**
   * The PIN pad's presenters, one each per EMV scope; the keypad is drawn with the buyer's
   * resources.
   */
  @dagger.Module public static class PinScreenModule {
    @Provides @SingleIn(EmvScope.class)
    static StarGroupMessagePresenter provideStarGroupMessagePresenter() {
      return new StarGroupMessagePresenter();
    }

    @Provides @SingleIn(EmvScope.class)
    static PinPresenter providePinPresenter(StarGroupMessagePresenter starPresenter,
        BuyerLocaleOverride buyerLocaleOverride, PinPresenter.PinListener listener) {
      return new PinPresenter(starPresenter,
          buyerLocaleOverride.localeOverrideFactory().map(LocaleOverrideFactory::getRes),
          listener);
    }
  }
}
