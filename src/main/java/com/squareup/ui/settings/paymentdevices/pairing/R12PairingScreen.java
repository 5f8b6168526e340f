/*
 * A single shared screen key whose private constructor leaves INSTANCE as the only object the
 * class creates. It supplies the pairing_view layout, places itself with Spots.BELOW, and through
 * its subcomponent gives PairingView and PairingConfirmationScreen an injector built on
 * R12PairingScreenModule.
 */
package com.squareup.ui.settings.paymentdevices.pairing;

import android.content.Context;
import android.os.Parcelable;

import com.squareup.cardreader.ui.R;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.ui.WithComponent;
import com.squareup.ui.settings.paymentdevices.PairingConfirmationScreen;

import dagger.Subcomponent;

/**
 * Shows the pairing view for pairing an R12 reader, within the pairing scope.
 */
@CardScreen @WithComponent(R12PairingScreen.Component.class)
public class R12PairingScreen extends InPairingScope implements LayoutScreen, HasSpot {
  public static final R12PairingScreen INSTANCE = new R12PairingScreen();

  /**
   * Must stay declared after INSTANCE. Static fields initialize in source order, so moving this
   * line above would hand a null INSTANCE to forSingleton.
   */
  public static final Parcelable.Creator<R12PairingScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private R12PairingScreen() {
  }

  @Override public int screenLayout() {
    return R.layout.pairing_view;
  }

  @Override public Spot getSpot(Context context) {
    return Spots.BELOW;
  }

  @Subcomponent(modules = R12PairingScreenModule.class)
  public interface Component extends PairingView.ParentComponent,
      PairingConfirmationScreen.ParentComponent {
  }
}
