/*
 * Shows the details of one card reader as a card over a sheet, and keeps them current while the
 * card is open. On entering scope, the presenter takes its starting reader state from the screen
 * instance. On load it subscribes to the oracle's reader-state stream, filtered to that reader's
 * address, and hands each update to the detail delegate to redraw the view. For audio readers that
 * stay in READER_CONNECTING, a watchdog reports a slow connection unless a newer state has arrived
 * first. Saving a nickname, identifying and forgetting all act on the latest state, and
 * dismissCard pops history back, further when no readers remain.
 */
package com.squareup.ui.settings.paymentdevices;

import android.os.Bundle;

import com.squareup.analytics.ReaderEventName;
import com.squareup.api.ApiReaderSettingsController;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.ui.R;
import com.squareup.cardreaders.CardreaderIdentifier;
import com.squareup.cardreaders.Cardreaders;
import com.squareup.container.Flows;
import com.squareup.container.Histories;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.CardOverSheetScreen;
import com.squareup.log.ReaderEventLogger;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.InMainActivityScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;
import com.squareup.util.RxWatchdog;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import flow.Direction;
import flow.Flow;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.ViewPresenter;

@WithComponent(CardReaderDetailCardScreen.Component.class)
@CardOverSheetScreen
public class CardReaderDetailCardScreen extends InMainActivityScope implements LayoutScreen,
    MaybePersistent {

  /**
   * How long an audio reader may stay in READER_CONNECTING before the view is told the connection
   * is slow; used with TimeUnit.SECONDS.
   */
  private static final long AUDIO_COMMS_LONG_CONNECTION_INTERVAL_SECONDS = 15;

  public interface ParentComponent {
    CardReaderDetailCardScreen.Component cardReaderDetailCardScreen();
  }

  @Subcomponent
  public interface Component {
    void inject(CardReaderDetailCardView view);
  }

  /**
   * State the screen was opened with; the presenter reads it once in onEnterScope to seed
   * mostRecentReaderState.
   */
  private final ReaderState initialReaderState;

  public CardReaderDetailCardScreen(ReaderState initialReaderState) {
    this.initialReaderState = initialReaderState;
  }

  @Override
  public int screenLayout() {
    return R.layout.card_reader_detail_card_view;
  }

  @Override
  public boolean isPersistent() {
    return false;
  }

  public static class Presenter extends ViewPresenter<CardReaderDetailCardView> {

    private final ApiReaderSettingsController apiReaderSettingsController;
    private final Cardreaders cardreaders;
    private final ReaderEventLogger readerEventLogger;
    private final CardReaderHub cardReaderHub;
    private final CardReaderOracle cardReaderOracle;
    private final DetailDelegate detailDelegate;
    private final Res res;
    private final StoredCardReaders storedCardReaders;
    private final Flow flow;
    private final RxWatchdog<ReaderState> watchdog;

    /**
     * Latest state for the shown reader, replaced on every filtered emission; the watchdog filter
     * compares against it by reference.
     */
    private ReaderState mostRecentReaderState;
    /**
     * True when the oracle's last emitted collection of reader states was empty; dismissCard uses
     * it to decide how much history to pop.
     */
    private boolean noReadersRemain;

    @Inject
    public Presenter(ApiReaderSettingsController apiReaderSettingsController,
        Cardreaders cardreaders,
        CardReaderHub cardReaderHub,
        CardReaderOracle cardReaderOracle,
        Res res,
        ReaderEventLogger readerEventLogger,
        DetailDelegate detailDelegate,
        StoredCardReaders storedCardReaders,
        Flow flow,
        RxWatchdog<ReaderState> watchdog) {
      this.apiReaderSettingsController = apiReaderSettingsController;
      this.cardreaders = cardreaders;
      this.cardReaderHub = cardReaderHub;
      this.cardReaderOracle = cardReaderOracle;
      this.res = res;
      this.readerEventLogger = readerEventLogger;
      this.detailDelegate = detailDelegate;
      this.storedCardReaders = storedCardReaders;
      this.flow = flow;
      this.watchdog = watchdog;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      // Must be set before onLoad, because onLoad reads this state's address to filter the stream
      // and its nickname for the up button.
      mostRecentReaderState =
          ((CardReaderDetailCardScreen) RegisterTreeKey.get(scope)).initialReaderState;
    }

    @Override public void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      CardReaderDetailCardView view = getView();

      // The watchdog emits the state it was last restarted with; reference equality drops a late
      // timeout for a replaced state. For example, restarting on state A and then receiving B
      // means a timeout carrying A is ignored.
      Rx2Views.disposeOnDetach(view, () -> watchdog.timeout()
          // Ensure the reader hasn't changed.
          .filter(state -> mostRecentReaderState == state)
          .subscribe(state -> detailDelegate.audioConnectionTakingLongTime(view,
              state.cardReaderInfo.getReaderType())));

      Rx2Views.disposeOnDetach(view,
          () -> cardReaderOracle.readerStates()
              .doOnNext(connectedReaders -> noReadersRemain = connectedReaders.isEmpty())
              .compose(CardReaderOracleFilters.filterByReaderAddress(
                  mostRecentReaderState.cardReaderAddress))
              .subscribe(readerState -> {
                mostRecentReaderState = readerState;
                detailDelegate.updateView(view, readerState);
                // Only audio readers with reader info drive the watchdog; states for other readers
                // neither restart nor cancel it.
                if (readerState.cardReaderInfo != null && readerState.cardReaderInfo.isAudio()) {
                  checkSlowAudioConnectionTimeout(readerState);
                }
              }, e -> {
                throw new RuntimeException(e.getMessage());
              }, this::dismissCard));

      final MarinActionBar.Config.Builder builder = buildDefaultConfig()
          .setUpButtonTextBackArrow(getActionbarText())
          .showUpButton(this::dismissCard);

      // Checked once at load against the current state; without edit rights the primary button
      // stays hidden by buildDefaultConfig.
      if (detailDelegate.canEditReaderNickname(mostRecentReaderState)) {
        builder.setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.save))
            .showPrimaryButton(() -> {
              CardreaderIdentifier id = mostRecentReaderState.cardreaderIdentifier();
              // Only BLE identifiers can be renamed; the rename event is logged only when
              // updateReaderName returns true, and the card is dismissed in every case.
              if (id instanceof CardreaderIdentifier.BleCardreaderIdentifier
                  && cardreaders.updateReaderName((CardreaderIdentifier.BleCardreaderIdentifier) id,
                  view.getNickName())) {
                readerEventLogger.logWirelessEventForReaderState(mostRecentReaderState,
                    ReaderEventName.READER_SETTINGS_NAME_CHANGED);
              }
              dismissCard();
            });
      }

      view.getActionBar().setConfig(builder.build());
    }

    String getActionbarText() {
      return mostRecentReaderState.nickname;
    }

    /**
     * Logs the request, then looks the reader up in the hub by its id; an id the hub does not know
     * leaves only a breadcrumb containing the numeric id, and nothing is identified.
     */
    public void identifyReader() {
      readerEventLogger.logWirelessEventForReaderState(mostRecentReaderState,
          ReaderEventName.READER_SETTINGS_IDENTIFY_READER);
      CardReader reader =
          cardReaderHub.getCardReader(mostRecentReaderState.cardReaderInfo.getCardReaderId());
      if (reader == null) {
        readerEventLogger.addBreadcrumb(
            String.format(Locale.US,
                "CardReaderDetailSheet#identifyReader() on reader that doesn't exist (id=%d)",
                mostRecentReaderState.cardReaderInfo.getCardReaderId().id));
      } else {
        reader.identify();
      }
    }

    public void forgetReader() {
      readerEventLogger.logWirelessEventForReaderState(mostRecentReaderState,
          ReaderEventName.READER_SETTINGS_FORGET_READER);
      CardreaderIdentifier id = mostRecentReaderState.cardreaderIdentifier();
      if (id instanceof CardreaderIdentifier.BleCardreaderIdentifier) {
        // Non-BLE readers skip this step but still get the pairing-failure report below.
        cardreaders.forget((CardreaderIdentifier.BleCardreaderIdentifier) id);
      }
      // Reports a failed pairing for this address to the oracle's listener, whatever the reader
      // type.
      cardReaderOracle.getPairingEventListener()
          .failedPairing(mostRecentReaderState.cardReaderAddress);
    }

    private void dismissCard() {
      // With no readers left, the API settings controller first gets to handle the cancel; if it
      // returns true, history is left untouched.
      if (noReadersRemain) {
        if (apiReaderSettingsController.handleReaderSettingsCanceled()) {
          return;
        }
        Flows.editHistory(flow, Direction.BACKWARD, editor -> {
          // The predicate matches this screen type; the callback then pops entries while they are
          // detail or reader-list screens, so the list screen goes too.
          Histories.withPoppedUntil(editor,
              foo -> foo instanceof CardReaderDetailCardScreen,
              detailSheetEditor -> {
                Histories.popWhile(detailSheetEditor, CardReaderDetailCardScreen.class,
                    CardReadersCardScreen.class);
                return Unit.INSTANCE;
              });
          return editor;
        });
      } else {
        Flows.editHistory(flow, Direction.BACKWARD, editor -> {
          Histories.withPoppedUntil(editor,
              foo -> foo instanceof CardReaderDetailCardScreen,
              detailSheetEditor -> {
                // Readers remain, so only a single entry is popped and the reader list stays.
                detailSheetEditor.pop();
                return Unit.INSTANCE;
              });
          return editor;
        });
      }
    }

    private void checkSlowAudioConnectionTimeout(ReaderState stateToTimeoutOn) {
      // Restarts the 15-second timer for each connecting state; any other level cancels a pending
      // timeout.
      if (stateToTimeoutOn.type.level == ReaderState.Level.READER_CONNECTING) {
        watchdog.restart(stateToTimeoutOn, AUDIO_COMMS_LONG_CONNECTION_INTERVAL_SECONDS,
            TimeUnit.SECONDS);
      } else {
        watchdog.cancel();
      }
    }

    /**
     * Base action-bar config with both buttons hidden; onLoad adds the up button and, when
     * allowed, the save button.
     */
    private MarinActionBar.Config.Builder buildDefaultConfig() {
      return new MarinActionBar.Config.Builder()
          .hidePrimaryButton()
          .hideSecondaryButton();
    }
  }
}
