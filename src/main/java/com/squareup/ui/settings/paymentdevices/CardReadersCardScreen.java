/*
 * Defines a single shared card-over-sheet screen that lists connected card readers, and a nested
 * presenter that drives CardReadersCardView. When its scope is entered, the presenter asks every
 * reader for its power status. On load it subscribes to the oracle's reader states for as long as
 * the view stays attached, keeps a sorted copy that the view's list mirrors, and for API
 * reader-settings requests sets the connect button and the BLE footer. Row clicks index into that
 * same sorted copy; connect and back actions go through Flow or the API settings controller.
 */
package com.squareup.ui.settings.paymentdevices;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.api.ApiReaderSettingsController;
import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReaderPowerMonitor;
import com.squareup.cardreader.ui.R;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardOverSheetScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.settings.server.Features;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.InMainActivityScope;
import com.squareup.ui.settings.paymentdevices.pairing.ReaderSdkR12PairingScreen;
import com.squareup.ui.systempermissions.AudioPermissionCardScreen;
import com.squareup.util.Objects;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

/**
 * Screen that includes a list of all readers connected to device.
 */
@CardOverSheetScreen
@WithComponent(CardReadersCardScreen.Component.class)
public class CardReadersCardScreen extends InMainActivityScope implements LayoutScreen, HasSpot {
  /**
   * CREATOR restores this same instance from a parcel, so every key of this screen is INSTANCE.
   */
  public static final CardReadersCardScreen INSTANCE = new CardReadersCardScreen();
  public static final Parcelable.Creator<CardReadersCardScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  /**
   * The constructor is private, so INSTANCE is the only instance.
   */
  private CardReadersCardScreen() {
  }

  @Override public int screenLayout() {
    return R.layout.card_readers_card_view;
  }

  @Override public Spot getSpot(Context context) {
    return Spots.GROW_OVER;
  }

  /** Dagger injection point. */
  @Subcomponent
  public interface Component {
    void inject(CardReadersCardView view);
  }

  public interface ParentComponent {
    Component cardReadersCardScreen();
  }

  static class Presenter extends ViewPresenter<CardReadersCardView> {
    private final BluetoothUtils bluetoothUtils;
    private final CardReaderOracle cardReaderOracle;
    private final CardReaderPowerMonitor cardReaderPowerMonitor;
    private final Res res;
    private final Features features;
    private Flow flow;
    private final ApiReaderSettingsController apiReaderSettingsController;
    /**
     * Holds the latest emission in sorted order. Row clicks index into this list, so it must keep
     * the same order as the adapter's list.
     */
    private final List<ReaderState> readerStateList;

    @Inject Presenter(BluetoothUtils bluetoothUtils, CardReaderPowerMonitor cardReaderPowerMonitor,
        CardReaderOracle cardReaderOracle, Res res, Features features,
        Flow flow, ApiReaderSettingsController apiReaderSettingsController) {
      this.bluetoothUtils = bluetoothUtils;
      this.cardReaderOracle = cardReaderOracle;
      this.cardReaderPowerMonitor = cardReaderPowerMonitor;
      this.res = res;
      this.features = features;
      this.flow = flow;
      this.apiReaderSettingsController = apiReaderSettingsController;
      readerStateList = new ArrayList<>();
    }

    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      // The request runs each time the scope is entered, before the view loads.
      cardReaderPowerMonitor.requestPowerStatusForAllReaders();
    }

    /** Orders reader states by the last four digits of their serial numbers. */
    static int compareBySerialNumberLast4(ReaderState rs1, ReaderState rs2) {
      return Objects.compare(rs1.serialNumberLast4, rs2.serialNumberLast4);
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      // The subscription is disposed when the view detaches, so updates never reach a detached
      // view.
      Rx2Views.disposeOnDetach(getView(), () -> cardReaderOracle.readerStates()
          .subscribe(newReaderStateList -> {
            // The list is cleared and refilled rather than replaced, because the field is final
            // and holds the same list object for the presenter's whole life.
            readerStateList.clear();
            readerStateList.addAll(newReaderStateList);

            // Sorting happens before the list goes to the view, so the view's rows and the indices
            // used by onReaderClicked agree.
            Collections.sort(readerStateList, Presenter::compareBySerialNumberLast4);

            getView().displayHeader(!readerStateList.isEmpty());
            getView().updateCardReaderList(readerStateList);

            // The connect button and the footer are touched only for API reader-settings requests;
            // otherwise they stay as the layout defines them.
            if (apiReaderSettingsController.isApiReaderSettingsRequest()) {
              boolean r12Supported = features.isEnabled(Features.Feature.USE_R12);
              boolean bleSupported = bluetoothUtils.supportsBle();
              // Example: with R12 enabled and BLE supported, the button shows only if the
              // BLUETOOTH permission is granted. If either flag is false, the button is hidden
              // whatever the permission.
              boolean showConnectReaderButton = r12Supported && bleSupported;

              getView().setConnectReaderVisible(
                  hasBluetoothPermission() && showConnectReaderButton);

              getView().displayFooter(r12Supported);
            }
          }));

      MarinActionBar.Config.Builder actionBarConfigBuilder = buildDefaultConfig()
          .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, getActionbarText())
          .showUpButton(this::onUpButtonClicked);

      getView().getActionBar().setConfig(actionBarConfigBuilder.build());
    }

    public boolean onBackPressed() {
      // Returns the controller's answer; true means the back press was consumed.
      return apiReaderSettingsController.handleReaderSettingsCanceled();
    }

    private String getActionbarText() {
      return res.getString(R.string.square_reader);
    }

    private void onUpButtonClicked() {
      // If the controller consumes the cancel, the screen stays put; otherwise Flow pops it.
      if (apiReaderSettingsController.handleReaderSettingsCanceled()) {
        return;
      }

      flow.goBack();
    }

    void onReaderClicked(int position) {
      // Account for the position shift due to the list header.
      int actualPosition = position - 1;

      // List position 0 is the header row, so a click at position 3 reads index 2 of the sorted
      // list.
      ReaderState readerState = readerStateList.get(actualPosition);
      // A missing microphone permission wins over the reader type and opens the permission screen.
      if (readerState.type == ReaderState.Type.READER_MIC_PERMISSION_MISSING) {
        flow.set(AudioPermissionCardScreen.createAudioPermissionWithTitleText());
        return;
      }

      // Only T2, R6 and R12 open a detail card, and the other listed types do nothing. Any enum
      // value not listed here throws, so a new reader type needs a case here.
      switch (readerState.getReaderType()) {
        case UNKNOWN:
        case KEYED:
        case UNENCRYPTED:
        case O1:
        case S1:
        case R4:
        case ENCRYPTED_KEYED:
        case X2:
          break;
        case T2:
        case R6:
        case R12:
          flow.set(new CardReaderDetailCardScreen(readerState));
          break;
        default:
          throw new IllegalArgumentException(String.format(
              "Unknown reader type %s, should we open a detail card?",
              readerState.getReaderType()
          ));
      }
    }

    void onConnectReaderClicked() {
      // With Bluetooth off, the dialog's enable action comes back through enableBleAndGo.
      if (!bluetoothUtils.isEnabled()) {
        getView().showBluetoothRequiredDialog();
      } else {
        showReaderSdkR12PairingScreenOrThrowError();
      }
    }

    void enableBleAndGo() {
      // Moves on to pairing only when enable() returns true; otherwise nothing happens.
      if (bluetoothUtils.enable()) {
        showReaderSdkR12PairingScreenOrThrowError();
      }
    }

    void showReaderSdkR12PairingScreenOrThrowError() {
      // Fails fast if the R12 flag is off, since pairing here is for R12 only.
      if (!features.isEnabled(Features.Feature.USE_R12)) {
        throw new IllegalStateException(
            "Attempt to connect an unsupported reader. There should be no Connect Reader "
                + "button visible - Reader SDK only supports R12 and the feature is disabled."
        );
      }
      flow.set(ReaderSdkR12PairingScreen.INSTANCE);
    }

    private boolean hasBluetoothPermission() {
      // Checks the BLUETOOTH permission against the view's context for either the caller or this
      // process.
      return getView().getContext().checkCallingOrSelfPermission(
          android.Manifest.permission.BLUETOOTH)
          == PackageManager.PERMISSION_GRANTED;
    }

    private MarinActionBar.Config.Builder buildDefaultConfig() {
      // Both primary and secondary buttons are hidden, so the up button set in onLoad is the only
      // action-bar control.
      return new MarinActionBar.Config.Builder().hidePrimaryButton().hideSecondaryButton();
    }
  }
}
