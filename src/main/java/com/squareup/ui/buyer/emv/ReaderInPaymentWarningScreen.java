/*
 * Describes a deprecated buyer-flow screen in the EMV scope that shows a reader warning of a given
 * type, using the reader_warning_view layout. The screen holds its warning as
 * ReaderWarningParameters. It writes the EMV path and those parameters to a Parcel, and CREATOR
 * rebuilds the screen from them. It also names a Dagger subcomponent that supplies the payment
 * error and fallback handlers available to the warning view.
 */
package com.squareup.ui.buyer.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.cardreader.ui.R;
import com.squareup.cardreader.ui.api.ReaderWarningParameters;
import com.squareup.cardreader.ui.api.ReaderWarningType;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.ui.main.errors.ReaderWarningScreen;
import com.squareup.ui.main.errors.ReaderWarningTypeHandlerFactory;
import com.squareup.ui.main.errors.ReaderWarningView;

import dagger.Subcomponent;

@Deprecated
@WithComponent(ReaderInPaymentWarningScreen.Component.class)
public final class ReaderInPaymentWarningScreen extends InEmvScope implements ReaderWarningScreen,
    LayoutScreen, PaymentExempt {

  /**
   * Built once in the constructor from the warning type alone. This class sets no other parameter
   * fields.
   */
  private final ReaderWarningParameters initialParameters;

  public ReaderInPaymentWarningScreen(EmvScope emvPath, ReaderWarningType warningType) {
    super(emvPath);
    initialParameters = new ReaderWarningParameters.Builder().warningType(warningType).build();
  }

  @Override public ReaderWarningParameters getInitialParameters() {
    return initialParameters;
  }

  /**
   * Includes the warning type, so two instances of this screen with different types get different
   * names.
   */
  @Override public String getName() {
    return getClass().getSimpleName() + "{warningType=" + initialParameters.warningType + "}";
  }

  @Override public void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    // The EMV path is written before the parameters, and CREATOR reads them back in that same
    // order. The two must be changed together.
    out.writeParcelable(emvPath, flags);
    out.writeParcelable(initialParameters, flags);
  }

  public static final Parcelable.Creator<ReaderInPaymentWarningScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(inParcel -> {
        EmvScope emvPath = inParcel.readParcelable(EmvScope.class.getClassLoader());
        ReaderWarningParameters initialParameters =
            inParcel.readParcelable(ReaderWarningParameters.class.getClassLoader());
        // Only warningType is taken from the restored parameters, and the screen is rebuilt
        // through the normal constructor.
        return new ReaderInPaymentWarningScreen(emvPath, initialParameters.warningType);
      });

  @Override public int screenLayout() {
    return R.layout.reader_warning_view;
  }

  /**
   * On top of the parent components it extends, exposes handlers for retryable errors and for
   * dip-required, technical and scheme fallbacks.
   */
  @Subcomponent @Deprecated public interface Component
      extends ReaderWarningTypeHandlerFactory.ReaderInPaymentWarningScreenParentComponent, ReaderWarningView.Component {
    PaymentScreenHandler.RetryableErrorScreenHandler retryableError();
    PaymentScreenHandler.DipRequiredFallbackHandler dipRequiredFallback();
    PaymentScreenHandler.EmvTechnicalFallbackScreenHandler emvTechnicalFallback();
    PaymentScreenHandler.EmvSchemeFallbackScreenHandler emvSchemeFallback();
  }
}
