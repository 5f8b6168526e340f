/*
 * A singleton screen key that supplies the pairing_help_view layout and, unlike the R12 screens,
 * declares no spot. Its subcomponent adds nothing beyond PairingHelpView.Component.
 * ParentComponent is what a parent component implements so that this screen's subcomponent can be
 * created from it.
 */
package com.squareup.ui.settings.paymentdevices.pairing;

import android.os.Parcelable;

import com.squareup.cardreader.ui.R;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardOverSheetScreen;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.InMainActivityScope;

import dagger.Subcomponent;

/**
 * This screen shows the pairing help view as a card over a sheet.
 */
@CardOverSheetScreen @WithComponent(ReaderSdkPairingHelpScreen.Component.class)
public class ReaderSdkPairingHelpScreen extends InMainActivityScope implements LayoutScreen {
  public static final ReaderSdkPairingHelpScreen INSTANCE = new ReaderSdkPairingHelpScreen();

  /**
   * Kept after INSTANCE because static initializers run in source order and this line reads
   * INSTANCE.
   */
  public static final Parcelable.Creator<ReaderSdkPairingHelpScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private ReaderSdkPairingHelpScreen() {
  }

  @Override public int screenLayout() {
    return R.layout.pairing_help_view;
  }

  @Subcomponent public interface Component extends PairingHelpView.Component {
  }

  public interface ParentComponent {
    Component readerSdkPairingHelpScreenComponent();
  }
}
