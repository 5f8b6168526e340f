/*
 * The R12 pairing screen placed in the main-activity scope instead of the pairing scope. It uses
 * the same singleton pattern, the same pairing_view layout and the same
 * R12PairingScreenModule-backed subcomponent as R12PairingScreen, but it does not implement
 * HasSpot. ParentComponent lets an enclosing component expose readerSdkR12PairingComponent to
 * create that subcomponent, which implements both PairingView.ParentComponent and
 * PairingConfirmationScreen.ParentComponent.
 */
package com.squareup.ui.settings.paymentdevices.pairing;

import android.os.Parcelable;

import com.squareup.cardreader.ui.R;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardOverSheetScreen;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.InMainActivityScope;
import com.squareup.ui.settings.paymentdevices.PairingConfirmationScreen;

import dagger.Subcomponent;

/**
 * Shows the pairing view for pairing an R12 reader as a card over a sheet.
 */
@CardOverSheetScreen @WithComponent(ReaderSdkR12PairingScreen.Component.class)
public class ReaderSdkR12PairingScreen extends InMainActivityScope implements LayoutScreen {
  public static final ReaderSdkR12PairingScreen INSTANCE = new ReaderSdkR12PairingScreen();

  public static final Parcelable.Creator<ReaderSdkR12PairingScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private ReaderSdkR12PairingScreen() {
  }

  @Override public int screenLayout() {
    return R.layout.pairing_view;
  }

  @Subcomponent(modules = R12PairingScreenModule.class)
  public interface Component extends PairingView.ParentComponent,
      PairingConfirmationScreen.ParentComponent {
  }

  public interface ParentComponent {
    Component readerSdkR12PairingComponent();
  }
}
