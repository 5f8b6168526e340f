/*
 * Declares the pairing help card screen as one shared instance within the pairing scope. It
 * inflates pairing_help_view, and its component can inject PairingHelpView. CREATOR restores that
 * same INSTANCE from a Parcel.
 */
package com.squareup.ui.settings.paymentdevices.pairing;

import android.os.Parcelable;

import com.squareup.cardreader.ui.R;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.ui.WithComponent;

import dagger.Subcomponent;

@WithComponent(PairingHelpScreen.Component.class)
@CardScreen
public class PairingHelpScreen extends InPairingScope implements LayoutScreen {
  public static final PairingHelpScreen INSTANCE = new PairingHelpScreen();
  public static final Parcelable.Creator<PairingHelpScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  /**
   * The private constructor keeps INSTANCE the only instance, which the singleton CREATOR relies
   * on.
   */
  private PairingHelpScreen() {
  }

  @Override
  public int screenLayout() {
    return R.layout.pairing_help_view;
  }

  /**
   * Inherits inject(PairingHelpView) from the view's own Component interface.
   */
  @Subcomponent
  public interface Component extends PairingHelpView.Component {}
}
