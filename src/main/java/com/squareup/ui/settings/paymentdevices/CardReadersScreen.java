/*
 * Backs the settings screen that lists card readers. Each time the reader oracle publishes states,
 * the nested Presenter drops entries nicknamed "Phone Reader", sorts the rest by the last four
 * digits of the serial number and pushes header, list and footer state to CardReadersScreenView.
 * It keeps that sorted list in a field so that later row clicks can be mapped back to a reader.
 * Clicks on rows, the connect button or the Bluetooth dialog come back into the presenter, which
 * moves Flow to the permission, detail, learn more or pairing screen.
 */
package com.squareup.ui.settings.paymentdevices;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReaderPowerMonitor;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.protos.client.bills.CardData;
import com.squareup.settings.server.Features;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.ui.settings.paymentdevices.pairing.PairingScreenV2;
import com.squareup.ui.systempermissions.AudioPermissionScreen;
import com.squareup.util.Objects;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import flow.Flow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;

/**
 * Shows a list of the connected readers in the payment hub.
 */
@WithComponent(CardReadersScreen.Component.class)
public final class CardReadersScreen extends InSettingsAppletScope
    implements LayoutScreen, InSection {

  /**
   * The screen has no per-instance state, so one shared instance is used everywhere.
   */
  public static final CardReadersScreen INSTANCE = new CardReadersScreen();
  /**
   * Unparceling always yields INSTANCE, so a restored back stack refers to the same singleton.
   */
  public static final Parcelable.Creator<CardReadersScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(CardReadersScreen.INSTANCE);

  /**
   * Private so INSTANCE stays the only instance.
   */
  private CardReadersScreen() { }

  @Override public Class<?> getSection() {
    return CardReadersSection.class;
  }

  @Override public int screenLayout() {
    return com.squareup.settingsapplet.R.layout.card_readers_screen_view;
  }

  @Subcomponent
  public interface Component {
    /**
     * Called from the view's constructor to fill its injected fields.
     */
    void inject(CardReadersScreenView view);
  }

  /**
   * Shows a list of available card readers from
   * {@link CardReaderOracle#readerStates()}, and allows the user
   * to start a pairing flow with a new reader.
   */
  static class Presenter extends SettingsSectionPresenter<CardReadersScreenView> {

    private final BluetoothUtils bluetoothUtils;
    private final CardReaderPowerMonitor cardReaderPowerMonitor;
    private final CardReaderOracle cardReaderOracle;
    private final Features features;
    private final Flow flow;
    private final PairingScreenV2 pairingScreenV2;
    /**
     * Sorted readers in display order, rebuilt on every oracle emission; onReaderClicked indexes
     * into it, so it must stay in the order handed to the adapter.
     */
    private final List<ReaderState> readerStateList = new ArrayList<>();

    @Inject Presenter(BluetoothUtils bluetoothUtils,
        SettingsSectionPresenter.CoreParameters params,
        CardReaderPowerMonitor cardReaderPowerMonitor,
        CardReaderOracle cardReaderOracle,
        Features features,
        Flow flow,
        PairingScreenV2 pairingScreenV2) {
      super(params);
      this.bluetoothUtils = bluetoothUtils;
      this.cardReaderPowerMonitor = cardReaderPowerMonitor;
      this.cardReaderOracle = cardReaderOracle;
      this.features = features;
      this.flow = flow;
      this.pairingScreenV2 = pairingScreenV2;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);

      // Runs once each time the scope is entered, before any view loads, so fresh power status can
      // reach the oracle's later emissions.
      cardReaderPowerMonitor.requestPowerStatusForAllReaders();
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      // The subscription is disposed when the view detaches, so emissions never reach a dropped
      // view.
      Rx2Views.disposeOnDetach(getView(), () -> {
        return cardReaderOracle.readerStates().subscribe(readerStates -> {
          // Clearing before adding replaces the previous emission's contents instead of appending
          // to them.
          readerStateList.clear();
          readerStateList.addAll(getSquareReaders(readerStates));
          Collections.sort(readerStateList, Presenter::compareBySerialNumberLast4);

          // Then redraw the view.
          CardReadersScreenView view = getView();
          // The header is shown only when at least one reader remains after filtering.
          view.displayHeader(!readerStateList.isEmpty());
          view.updateCardReaderList(readerStateList);

          final boolean enableR12 = features.isEnabled(Features.Feature.USE_R12);
          // Same condition that showReaderTypeSelectionCardOrPairingCard checks, so the connect
          // button appears only when pairing would not throw.
          final boolean canPairWithBluetoothReader = enableR12 && bluetoothUtils.supportsBle();

          final boolean showMagstripeLearnMore =
              features.isEnabled(Features.Feature.USE_MAGSTRIPE_ONLY_READERS)
                  && features.isEnabled(Features.Feature.DISPLAY_LEARN_MORE_R4);
          // hasBluetoothPermission reads the view's context, which is available here because the
          // subscription only runs while the view is attached.
          view.setConnectReaderVisible(hasBluetoothPermission()
                  && canPairWithBluetoothReader);
          view.displayFooter(enableR12, showMagstripeLearnMore);
        });
      });
    }

    /**
     * Orders readers by serialNumberLast4, for example "0042" before "7310".
     */
    private static int compareBySerialNumberLast4(ReaderState lhs, ReaderState rhs) {
      return Objects.compare(lhs.serialNumberLast4, rhs.serialNumberLast4);
    }

    /**
     * Strips out the phone's own reader, which is listed under the nickname "Phone Reader".
     */
    private List<ReaderState> getSquareReaders(Collection<ReaderState> readerStates) {
      List<ReaderState> squareReaders = new ArrayList<>();
      for (ReaderState readerState : readerStates) {
        // The match is exact and case-sensitive, and readers with a null nickname are kept.
        if ((readerState.nickname != null) && readerState.nickname.equals("Phone Reader")) {
          continue;
        }
        squareReaders.add(readerState);
      }
      return squareReaders;
    }

    @Override public Class<? extends RegisterTreeKey> screenForAssertion() {
      return CardReadersScreen.class;
    }

    @Override public TextModel getActionbarText() {
      return new ResourceString(CardReadersSection.TITLE_ID);
    }

    /**
     * Called when the back button is pressed.
     */
    void onBackPressed() {
      onUpPressedAction();
    }

    /**
     * Called when a user clicks on a connected reader, with the {@code readerPosition}.
     * If the mic permission is missing, navigates to {@link AudioPermissionScreen}.
     * If the reader is a T2, R6 or R12, navigates to {@link CardReaderDetailScreen}.
     * Other readers do nothing.
     */
    void onReaderClicked(int readerPosition) {
      // The ListView header sits at position 0 whenever readers are listed, so position 1 maps to
      // index 0 of readerStateList.
      final ReaderState cardReader = readerStateList.get(readerPosition - 1);

      // A missing mic permission takes priority over the reader type.
      if (cardReader.type == ReaderState.Type.READER_MIC_PERMISSION_MISSING) {
        flow.set(AudioPermissionScreen.INSTANCE);
        return;
      }

      switch (cardReader.getReaderType()) {
        case UNKNOWN:
        case KEYED:
        case UNENCRYPTED:
        case O1:
        case S1:
        case R4:
        case ENCRYPTED_KEYED:
        case X2:
          // Readers without a detail screen do nothing.
          break;
        case R6:
        case R12:
        case T2:
          flow.set(new CardReaderDetailScreen(cardReader));
          break;
        // Any reader type not listed above throws, so a new type must be added to one of the
        // groups.
        default:
          throw new IllegalArgumentException(String.format(
              "Unknown reader type %s, should we open a detail screen?",
              cardReader.getReaderType()));
      }
    }

    /**
     * Triggered from the connect reader button in the footer. Opens the pairing screen if
     * Bluetooth is on, otherwise asks the user to enable Bluetooth.
     */
    void onConnectReaderClicked() {
      showReaderTypeSelectionCardOrBluetoothRequiredDialog();
    }

    /** Triggered from {@link CardReadersScreenView#learnMoreListener}. */
    void onLearnMoreClicked(CardData.ReaderType readerType) {
      flow.set(new LearnMoreReaderScreen(readerType));
    }

    /** Triggered from {@link CardReadersScreenView#showBluetoothRequiredDialog()}. */
    void enableBleAndGo() {
      // Moves on only if enable() reports success; otherwise the user stays on this screen.
      if (bluetoothUtils.enable()) {
        showReaderTypeSelectionCardOrPairingCard();
      }
    }

    private boolean hasBluetoothPermission() {
      return getView().getContext().checkCallingOrSelfPermission("android.permission.BLUETOOTH")
          == PackageManager.PERMISSION_GRANTED;
    }

    private void showReaderTypeSelectionCardOrBluetoothRequiredDialog() {
      if (bluetoothUtils.isEnabled()) {
        showReaderTypeSelectionCardOrPairingCard();
      } else {
        getView().showBluetoothRequiredDialog();
      }
    }

    private void showReaderTypeSelectionCardOrPairingCard() {
      final boolean canPairWithBluetoothReader =
          features.isEnabled(Features.Feature.USE_R12) && bluetoothUtils.supportsBle();
      // Throws if R12 is disabled or BLE is unsupported; callers rely on the connect button being
      // hidden in that case.
      if (!canPairWithBluetoothReader) {
        throw new IllegalStateException("R12 is not enabled.");
      }

      flow.set(pairingScreenV2.getPairingScreen());
    }

    @Override protected void saveSettings() {
      // Nothing to save.
    }
  }
}
