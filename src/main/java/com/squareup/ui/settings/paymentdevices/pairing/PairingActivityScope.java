package com.squareup.ui.settings.paymentdevices.pairing;

import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.InMainActivityScope;

/**
 * The scope of pairing a Bluetooth reader, in the main activity: its screens live in it, and
 * leaving it ends the pairing.
 */
@WithComponent(PairingActivityScope.Component.class)
public final class PairingActivityScope extends InMainActivityScope {
  public static final PairingActivityScope INSTANCE = new PairingActivityScope();

  public static final Parcelable.Creator<PairingActivityScope> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private PairingActivityScope() {
  }

  /** What the pairing screens and their workflow runner are made from. */
  public interface Component {
    PairingWorkflowRunner.ParentComponent pairingWorkflowRunner();

    R12PairingScreen.Component r12PairingScreen();

    PairingHelpScreen.Component pairingHelpScreen();
  }
}
