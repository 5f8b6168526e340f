/*
 * Shows the details of one card reader as a settings card and drives that card through its
 * Presenter. The screen keeps the reader state it was opened with, and the presenter copies it
 * into mostRecentReaderState when its scope is entered. On load, the presenter subscribes to the
 * oracle's reader-state stream, filtered to that reader's address, and passes each update to the
 * view through DetailDelegate. For an audio reader that is still connecting, a watchdog shows a
 * slow-connection message if no newer state arrives within 15 seconds. When the filtered stream
 * completes, the card is dismissed, and it pops further back if the last emission listed no
 * readers at all.
 */
package com.squareup.ui.settings.paymentdevices;

import android.os.Bundle;

import com.squareup.analytics.ReaderEventName;
import com.squareup.api.ApiReaderSettingsController;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreaders.CardreaderIdentifier;
import com.squareup.cardreaders.Cardreaders;
import com.squareup.container.Flows;
import com.squareup.container.Histories;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.layer.InSection;
import com.squareup.log.ReaderEventLogger;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.settingsapplet.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.SettingsCardPresenter;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.util.RxWatchdog;
import com.squareup.util.rx2.Rx2Views;

import flow.Direction;
import flow.Flow;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;

@WithComponent(CardReaderDetailScreen.Component.class)
@CardScreen
public final class CardReaderDetailScreen extends InSettingsAppletScope implements LayoutScreen,
    InSection, MaybePersistent {
  /**
   * Number of seconds an audio reader may stay at the connecting level, with no newer state,
   * before the delegate is told the connection is taking long.
   */
  private static final long AUDIO_COMMS_LONG_CONNECTION_INTERVAL_SECONDS = 15;

  /**
   * The state the screen was opened with. It is read only once, in onEnterScope, to seed the
   * presenter's mostRecentReaderState and, through that, the address filter.
   */
  private final ReaderState initialReaderState;

  public CardReaderDetailScreen(ReaderState initialReaderState) {
    this.initialReaderState = initialReaderState;
  }

  @Override
  public int screenLayout() {
    return R.layout.card_reader_detail_screen_view;
  }

  @Override public boolean isPersistent() {
    return false;
  }

  @Override public Class<?> getSection() {
    return CardReadersSection.class;
  }

  @dagger.Subcomponent public interface Component {
    void inject(CardReaderDetailScreenView view);
  }

  public static class Presenter extends SettingsCardPresenter<CardReaderDetailScreenView> {
    private final CardReaderOracle cardReaderOracle;
    private final CardReaderHub cardReaderHub;
    private final Cardreaders cardreaders;
    private final Res res;
    private final ReaderEventLogger readerEventLogger;
    private final DetailDelegate detailDelegate;
    private final ApiReaderSettingsController apiReaderSettingsController;
    private final StoredCardReaders storedCardReaders;
    private final RxWatchdog<ReaderState> watchdog;

    /**
     * Set from every emission of the oracle before the address filter is applied, so it tells
     * whether the whole reader list was empty at the last emission. dismissCard reads it to decide
     * how far back to pop.
     */
    private boolean noReadersRemain;
    /**
     * The latest state for this reader. It starts from the screen key and is replaced on each
     * filtered emission. The title, the save button, identify, forget and the watchdog's identity
     * check all read it.
     */
    private ReaderState mostRecentReaderState;

    @Inject public Presenter(Device device, ApiReaderSettingsController apiReaderSettingsController,
        Cardreaders cardreaders, CardReaderHub cardReaderHub,
        CardReaderOracle cardReaderOracle,
        Flow flow, Res res,
        ReaderEventLogger readerEventLogger, DetailDelegate detailDelegate,
        StoredCardReaders storedCardReaders,
        RxWatchdog<ReaderState> watchdog) {
      super(device, flow);
      this.apiReaderSettingsController = apiReaderSettingsController;
      this.cardreaders = cardreaders;
      this.cardReaderHub = cardReaderHub;
      this.cardReaderOracle = cardReaderOracle;
      this.res = res;
      this.readerEventLogger = readerEventLogger;
      this.detailDelegate = detailDelegate;
      this.storedCardReaders = storedCardReaders;
      this.watchdog = watchdog;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      // This must happen before onLoad, because onLoad reads the address and the nickname-edit
      // check from mostRecentReaderState.
      mostRecentReaderState = ((CardReaderDetailScreen) RegisterTreeKey.get(scope)).initialReaderState;
    }

    @Override public Class<? extends RegisterTreeKey> screenForAssertion() {
      return CardReaderDetailScreen.class;
    }

    @Override public void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      CardReaderDetailScreenView view = getView();

      // The watchdog emits the state it was last restarted with. The identity comparison shows the
      // message only if that state is still the newest one, so a timeout for a state that has
      // since been replaced is ignored.
      Rx2Views.disposeOnDetach(view, () -> watchdog.timeout()
          .subscribe(slowReaderState -> {
            if (mostRecentReaderState == slowReaderState) {
              detailDelegate.audioConnectionTakingLongTime(
                  view,
                  mostRecentReaderState.cardReaderInfo.getReaderType());
            }
          }));

      // doOnNext runs before the address filter, so noReadersRemain reflects the full list,
      // including emissions where it is empty.
      Rx2Views.disposeOnDetach(view, () -> cardReaderOracle.readerStates()
          .doOnNext(it -> noReadersRemain = it.isEmpty())
          .compose(
              CardReaderOracleFilters.filterByReaderAddress(mostRecentReaderState.cardReaderAddress))
          .subscribe(readerState -> {
            mostRecentReaderState = readerState;
            detailDelegate.updateView(view, mostRecentReaderState);
            // Only audio readers are watched. States that have no cardReaderInfo, or that belong
            // to a non-audio reader, leave the watchdog untouched.
            if (readerState.cardReaderInfo != null && readerState.cardReaderInfo.isAudio()) {
              checkSlowAudioConnectionTimeout(readerState);
            }
          }, e -> {
            throw new RuntimeException(e.getMessage());
          }, this::dismissCard));

      final MarinActionBar.Config.Builder configBuilder = buildActionbarConfig();
      // The save button is added only if the delegate allows nickname editing for the state seen
      // at load time. Later states do not add or remove the button.
      if (detailDelegate.canEditReaderNickname(mostRecentReaderState)) {
        configBuilder.setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.save))
            .showPrimaryButton(() -> {
              CardreaderIdentifier cardreaderIdentifier = mostRecentReaderState.cardreaderIdentifier();
              // Only BLE identifiers can be renamed. The rename is logged only when
              // updateReaderName returns true, and the card closes whether or not a rename
              // happened.
              if (cardreaderIdentifier instanceof CardreaderIdentifier.BleCardreaderIdentifier
                  && cardreaders.updateReaderName(
                  (CardreaderIdentifier.BleCardreaderIdentifier) cardreaderIdentifier,
                  view.getNickName())) {
                readerEventLogger.logWirelessEventForReaderState(mostRecentReaderState,
                    ReaderEventName.READER_SETTINGS_NAME_CHANGED);
              }
              closeCard();
            });
      }
      final MarinActionBar actionBar = view.getActionBar();
      actionBar.setConfig(configBuilder.build());
    }

    @Override public String getActionbarText() {
      return mostRecentReaderState.nickname;
    }

    /**
     * Logs the identify event first, then looks up the live reader by id in the hub. If the hub
     * has no reader with that id, only a breadcrumb carrying the id is recorded and nothing is
     * sent to a reader.
     */
    void identifyReader() {
      readerEventLogger.logWirelessEventForReaderState(mostRecentReaderState,
          ReaderEventName.READER_SETTINGS_IDENTIFY_READER);
      CardReader cardReader = cardReaderHub.getCardReader(
          mostRecentReaderState.cardReaderInfo.getCardReaderId());
      if (cardReader == null) {
        readerEventLogger.addBreadcrumb(
            String.format(Locale.US, "CardReaderDetailScreen#identifyReader() on reader "
                    + "that doesn't exist (id=%d)",
                mostRecentReaderState.cardReaderInfo.getCardReaderId().id));
      } else {
        cardReader.identify();
      }
    }

    /**
     * The reader is forgotten in cardreaders only when it has a BLE identifier. A failed pairing
     * for the address is reported to the oracle's pairing listener in every case.
     */
    void forgetReader() {
      readerEventLogger.logWirelessEventForReaderState(mostRecentReaderState,
          ReaderEventName.READER_SETTINGS_FORGET_READER);
      CardreaderIdentifier cardreaderIdentifier = mostRecentReaderState.cardreaderIdentifier();
      if (cardreaderIdentifier instanceof CardreaderIdentifier.BleCardreaderIdentifier) {
        cardreaders.forget((CardreaderIdentifier.BleCardreaderIdentifier) cardreaderIdentifier);
      }
      cardReaderOracle.getPairingEventListener()
          .failedPairing(mostRecentReaderState.cardReaderAddress);
    }

    /**
     * Runs when the filtered reader stream completes.
     */
    private void dismissCard() {
      // When the last emission had no readers, the API settings controller gets the first chance
      // to handle the exit, and a true result ends the method with no history edit.
      if (noReadersRemain) {
        if (apiReaderSettingsController.handleReaderSettingsCanceled()) {
          return;
        }

        Flows.editHistory(flow, Direction.BACKWARD,
            history -> {
              Histories.withPoppedUntil(history,
                  from -> from instanceof CardReaderDetailScreen,
                  updateTo -> {
                    // Pops detail and reader-list screens together, so that with no readers left
                    // the user does not land on an empty list.
                    Histories.popWhile(updateTo, CardReaderDetailScreen.class, CardReadersScreen.class);
                    return Unit.INSTANCE;
                  });
              return history;
            });
      } else {
        Flows.editHistory(flow, Direction.BACKWARD,
            history -> {
              Histories.withPoppedUntil(history,
                  from -> from instanceof CardReaderDetailScreen,
                  updateTo -> {
                    // Other readers still exist, so only this detail screen is removed and the
                    // list stays.
                    updateTo.pop();
                    return Unit.INSTANCE;
                  });
              return history;
            });
      }
    }

    /**
     * A connecting state restarts the 15-second timer with that state as its key, and any other
     * level cancels it. For example, a reader connecting at t=0 and connected at t=10 cancels the
     * timer, so no message is shown. If it is still connecting at t=5, the timer restarts and can
     * fire at t=20.
     */
    private void checkSlowAudioConnectionTimeout(final ReaderState stateToTimeoutOn) {
      if (stateToTimeoutOn.type.level == ReaderState.Level.READER_CONNECTING) {
        watchdog.restart(stateToTimeoutOn, AUDIO_COMMS_LONG_CONNECTION_INTERVAL_SECONDS,
            TimeUnit.SECONDS);
      } else {
        watchdog.cancel();
      }
    }
  }
}
