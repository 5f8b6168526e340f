/*
 * Parcelable key for the buyer-flow payment error screen, carrying a title, an optional message
 * and an authFailed flag that PaymentErrorPresenter reads to fill PaymentErrorView. Three static
 * factories cover the cases: authFailed keeps the caller's title unless it is blank, while
 * offlineError and clientError take fixed strings from resources. The key is written to a Parcel
 * and rebuilt by CREATOR in the same field order. Its Component injects the view.
 */
package com.squareup.ui.buyer.error;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.checkout.R;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.BuyerScope;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.ui.main.InBuyerScope;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import dagger.Subcomponent;

@Deprecated
@WithComponent(PaymentErrorScreen.Component.class)
public final class PaymentErrorScreen extends InBuyerScope implements LayoutScreen, PaymentExempt {

  public final String title;
  public final String message;
  public final boolean authFailed;

  public static PaymentErrorScreen authFailed(BuyerScope parentKey, Res res,
      String errorTitle, String errorMessage) {
    // Example: an errorTitle of "  " is blank, so the generic authorization_failed string is shown
    // instead; errorMessage is passed on as is, and a blank message is later hidden by the view.
    final String resolvedTitle = Strings.isBlank(errorTitle)
        ? res.getString(R.string.authorization_failed)
        : errorTitle;
    return new PaymentErrorScreen(parentKey, resolvedTitle, errorMessage, true);
  }

  /**
   * Offline failures carry authFailed true, like authFailed(), while clientError passes false.
   */
  public static PaymentErrorScreen offlineError(BuyerScope parentKey, Res res) {
    return new PaymentErrorScreen(parentKey,
        res.getString(com.squareup.ui.buyerflow.R.string.offline_payment_failed),
        res.getString(com.squareup.ui.buyerflow.R.string.offline_payment_failed_message), true);
  }

  public static PaymentErrorScreen clientError(BuyerScope parentKey, Res res) {
    return new PaymentErrorScreen(parentKey,
        res.getString(R.string.authorization_failed),
        res.getString(com.squareup.common.strings.R.string.server_error_message),
        false);
  }

  PaymentErrorScreen(BuyerScope parentKey, String title, String message, boolean authFailed) {
    super(parentKey);
    // Only null is rejected here; a blank title passes this check but then fails nonBlank in
    // PaymentErrorView.setSpinnerTitleText.
    this.title = Preconditions.nonNull(title, "title");
    this.message = message;
    this.authFailed = authFailed;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    // Write order (parent scope, title, message, flag) must match the reads in CREATOR, or a
    // restored screen gets its values in the wrong fields.
    dest.writeParcelable(buyerPath, flags);
    dest.writeString(title);
    dest.writeString(message);
    // The flag is stored as an int; CREATOR treats only 1 as true.
    dest.writeInt(authFailed ? 1 : 0);
  }

  @Override public int screenLayout() {
    return com.squareup.ui.buyerflow.R.layout.payment_error_view;
  }

  public static final Parcelable.Creator<PaymentErrorScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel((in) -> {
        BuyerScope buyerScope = in.readParcelable(BuyerScope.class.getClassLoader());
        String title = in.readString();
        String message = in.readString();
        boolean authFailed = in.readInt() == 1;
        return new PaymentErrorScreen(buyerScope, title, message, authFailed);
      });

  @Subcomponent public interface Component {
    void inject(PaymentErrorView view);
  }
}
