/*
 * Turns each recorder state event from the bus into navigation, either by showing a warning dialog
 * or permission card or by clearing those dialogs from the history. Entering the Mortar scope
 * subscribes to the events, each paired with the latest next-screen key, and exiting the scope
 * disposes the subscription. The two dialog keys are shared constants, so the dismiss step can
 * find them in the history by equality. The card-reader and permission cards can also be opened
 * directly through the public methods.
 */
package com.squareup.ui.main;

import android.app.Application;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.event.v1.AudioBlockingDialogEvent;
import com.squareup.api.ApiReaderSettingsController;
import com.squareup.badbus.BadBus;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.ui.R;
import com.squareup.container.CalculatedKey;
import com.squareup.container.Command;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.FullSheet;
import com.squareup.mortar.MortarScopes;
import com.squareup.register.widgets.WarningDialogScreen;
import com.squareup.settings.server.Features;
import com.squareup.systempermissions.SystemPermission;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;
import com.squareup.ui.settings.paymentdevices.CardReadersCardScreen;
import com.squareup.ui.settings.paymentdevices.ReaderState;
import com.squareup.ui.systempermissions.AudioPermissionCardScreen;
import com.squareup.util.Objects;
import com.squareup.util.Rx2Tuples;
import com.squareup.wavpool.swipe.Recorder;
import com.squareup.widgets.warning.WarningIds;

import dagger.Lazy;

import flow.Direction;
import flow.Flow;
import flow.History;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

/**
 * Watches recorder state events and shows dialogs or cards as necessary.
 */
public class ReaderStatusMonitor implements Scoped {
  /**
   * The suffix on the name keeps this dialog key distinct from the sample-rate one.
   */
  private static final WarningDialogScreen BLOCKED_AUDIO_DIALOG =
      new WarningDialogScreen(new WarningIds(R.string.blocked_audio_title,
          R.string.blocked_audio_message), false,
          WarningDialogScreen.class.getSimpleName() + "-BLOCKED_AUDIO");

  private static final WarningDialogScreen SAMPLE_RATE_UNSET_DIALOG =
      new WarningDialogScreen(new WarningIds(R.string.sample_rate_unset_title,
          R.string.sample_rate_unset_message),
          true,
          WarningDialogScreen.class.getSimpleName() + "-SAMPLE_RATE_UNSET");

  private final Analytics analytics;
  private final ApiReaderSettingsController apiReaderSettingsController;
  private final Application application;
  private final BadBus badBus;
  private final CardReaderHubUtils cardReaderHubUtils;
  private final CardReaderOracle cardReaderOracle;
  private final Features features;
  private final Lazy<Flow> flow;
  private final PosContainer posContainer;

  @Inject public ReaderStatusMonitor(Analytics analytics,
      ApiReaderSettingsController apiReaderSettingsController, BadBus badBus,
      CardReaderHubUtils cardReaderHubUtils, CardReaderOracle cardReaderOracle, Features features,
      Lazy<Flow> flow, PosContainer posContainer, Application application) {
    this.analytics = analytics;
    this.apiReaderSettingsController = apiReaderSettingsController;
    this.application = application;
    this.badBus = badBus;
    this.cardReaderHubUtils = cardReaderHubUtils;
    this.cardReaderOracle = cardReaderOracle;
    this.features = features;
    this.flow = flow;
    this.posContainer = posContainer;
  }

  /**
   * withLatestFrom drops any recorder event that arrives before the container has emitted a screen
   * key.
   */
  @Override public void onEnterScope(MortarScope scope) {
    // Pair each recorder event with the latest known screen key.
    MortarScopes.disposeOnExit(scope, //
        badBus.events(Recorder.State.class) //
            .withLatestFrom(PosContainers.nextScreen(posContainer), Rx2Tuples.toPair()) //
            .subscribe(Rx2Tuples.expandPair((recorderEvent, currentKey) -> {
              setRecorderState(recorderEvent, currentKey);
            })));
  }

  @Override public void onExitScope() {
  }

  public void showAudioPermissionCard() {
    flow.get().set(AudioPermissionCardScreen.createAudioPermissionNoTitleText());
  }

  public void showCardReaderCard() {
    // For reader-settings API requests, the history is replaced by a blank screen with the
    // card-readers card on top of it, moving forward. Otherwise the card is simply set onto the
    // current history.
    if (apiReaderSettingsController.isApiReaderSettingsRequest()) {
      flow.get()
          .setHistory(History.emptyBuilder()
              .push(ResettingBlankScreen.INSTANCE)
              .push(CardReadersCardScreen.INSTANCE)
              .build(), Direction.FORWARD);
    } else {
      flow.get().set(CardReadersCardScreen.INSTANCE);
    }
  }

  private void setRecorderState(Recorder.State state, ContainerTreeKey currentKey) {
    switch (state) {
      // When microphone permission is granted or ignored, the block has another cause, so the
      // blocked-audio dialog is shown. When permission is missing, the card is shown only if the
      // current screen is not a full sheet. Otherwise the event does nothing.
      case BLOCKED:
        if (features.isEnabled(Features.Feature.IGNORE_SYSTEM_PERMISSIONS)
            || SystemPermission.MICROPHONE.hasPermission(application)) {
          analytics.logEvent(AudioBlockingDialogEvent.showing());
          flow.get().set(BLOCKED_AUDIO_DIALOG);
        } else if (!Objects.isAnnotated(currentKey, FullSheet.class)) {
          // Mark the audio reader, if any, as missing the microphone permission.
          CardReaderInfo cardReaderInfo = cardReaderHubUtils.maybeGetAudioReader();
          // There may be no audio reader, in which case only the card is shown.
          if(cardReaderInfo != null) {
            cardReaderOracle.startEventOverrideForReader(cardReaderInfo, ReaderState.Type.READER_MIC_PERMISSION_MISSING);
          }
          showAudioPermissionCard();
        }
        break;
      // Each of these states clears any recorder dialog still showing.
      case BLOCKED_NO_READER: // fall through.
      case STOPPED: // fall through.
      case MISROUTED_AUDIO: // fall through.
      case READY:
        dismissAnyRecorderErrorDialog();
        break;
      case SAMPLE_RATE_UNSET:
        flow.get().set(SAMPLE_RATE_UNSET_DIALOG);
        break;
      default:
        // A recorder state added later fails loudly here until it is handled.
        throw new AssertionError("Unhandled recorder state " + state);
    }
  }

  private void dismissAnyRecorderErrorDialog() {
    // The command is computed from the history current at the time it runs, not at the time it was
    // posted.
    flow.get().set(new CalculatedKey("dismiss dialogs", history -> {
      final History.Builder builder = history.buildUpon();
      builder.clear();
      boolean didDismiss = false;
      // Rebuilds the stack bottom to top without either dialog. For example, [Home, BLOCKED_AUDIO]
      // becomes [Home], and a dismissal event is logged for each blocked-audio frame removed.
      for (Object o : history.framesFromBottom()) {
        if (o.equals(SAMPLE_RATE_UNSET_DIALOG)) {
          didDismiss = true;
        } else if (o.equals(BLOCKED_AUDIO_DIALOG)) {
          analytics.logEvent(AudioBlockingDialogEvent.dismissing());
          didDismiss = true;
        } else {
          builder.push(o);
        }
      }
      final Direction direction;
      if (didDismiss) {
        direction = Direction.BACKWARD;
        history = builder.build();
      } else {
        // With no dialog present, the unchanged history is set with REPLACE, so no backward
        // transition plays.
        direction = Direction.REPLACE;
        // keep old history
      }
      return Command.setHistory(history, direction);
    }));
  }
}
