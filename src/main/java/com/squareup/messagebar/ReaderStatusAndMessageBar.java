/*
 * Drives the point-of-sale message bar and the status bar color from card reader states, order
 * entry mode, offline mode, internet connectivity, the screen history, whether the cart holds a
 * card and whether the next screen has a charge button. Presenter merges these streams with
 * combineLatest and reduces the reader states to a MessageBarEvent.Builder through
 * getMessageForSingleOrMultipleReaders. It then applies edit-mode and offline overrides and builds
 * an immutable event, and showEventInMessageBar turns the event's animation types into calls on
 * the view. Cart changes from the bus feed cardSwipedRelay so the stream re-emits, and a
 * microphone-permission flag computed inside the stream decides which screen a bar click opens.
 */
package com.squareup.messagebar;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.badbus.BadBus;
import com.squareup.cardreader.BatteryLevel;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.connectivity.InternetState;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.FullSheet;
import com.squareup.container.layer.MayHideStatusBar;
import com.squareup.container.spot.ModalBodyScreen;
import com.squareup.orderentry.HasChargeButton;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.OrderEntryEvents;
import com.squareup.payment.Transaction;
import com.squareup.phrase.Phrase;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.StatusBarHelper;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.ReaderStatusMonitor;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;
import com.squareup.ui.settings.paymentdevices.ReaderState;
import com.squareup.util.Objects;
import com.squareup.util.Res;

import flow.History;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

import static com.squareup.connectivity.InternetState.NOT_CONNECTED;
import static com.squareup.messagebar.ReaderMessageBarView.HIDDEN_BATTERY_LEVEL;
import static com.squareup.mortar.MortarScopes.disposeOnExit;
import static com.squareup.orderentry.LegacyOrderEntryScreenState.InteractionMode.EDIT;
import static com.squareup.orderentry.LegacyOrderEntryScreenState.InteractionMode.SALE;
import static com.squareup.ui.main.PosContainers.nextScreen;
import static com.squareup.util.Preconditions.nonNull;
import static com.squareup.util.rx2.Rx2Views.disposeOnDetach;
import static io.reactivex.Observable.combineLatest;

public class ReaderStatusAndMessageBar {

  /**
   * Not instantiable; the outer class only groups the event types and the Presenter.
   */
  private ReaderStatusAndMessageBar() {
  }

  /**
   * One complete bar update: which color to apply, what text and battery level to show, and how
   * the message and the bar itself should animate. When ignoreColorId is true, neither the status
   * bar nor the message bar color is changed.
   */
  private static final class MessageBarEvent {
    final int colorId;
    final boolean ignoreColorId;
    final CharSequence message;
    final MessageAnimationType messageAnimationType;
    final BarAnimationType barAnimationType;
    final BatteryLevel batteryLevel;

    /**
     * The builder's default battery level is HIDDEN_BATTERY_LEVEL, so the null check only rejects
     * a builder on which setBatteryLevel(null) was called.
     */
    private MessageBarEvent(Builder builder) {
      colorId = builder.colorId;
      ignoreColorId = builder.ignoreColorId;
      message = builder.message;
      messageAnimationType = builder.messageAnimationType;
      barAnimationType = builder.barAnimationType;
      batteryLevel = builder.batteryLevel;
      nonNull(builder.batteryLevel, "Remember to set HIDDEN_BATTERY_LEVEL if you're not using it!");
    }

    /**
     * Starting point for the hide case: the bar cycles out to the top, the message is left alone,
     * and the ready color is applied because setColorId(int) clears ignoreColorId. Callers may
     * still overwrite any of these fields.
     */
    public static Builder constructHideEvent() {
      return new Builder().barAnimationType(BarAnimationType.CYCLE_OUT_TO_TOP)
          .setColorId(R.color.message_bar_background_ready);
    }

    @Override
    public String toString() {
      return
          String.format(Locale.US, "MessageBarEvent{colorId=%d, ignoreColorId=%s, message=%s, "
                  + "messageAnimationType=%s, barAnimationType=%s, batteryLevel=%s}",
              colorId, ignoreColorId, message, messageAnimationType, barAnimationType,
              batteryLevel);
    }

    /**
     * Defaults leave everything untouched: color ignored, message ignored, bar ignored and battery
     * hidden, so building a fresh Builder changes nothing in the view.
     */
    private static final class Builder {
      private int colorId;
      private CharSequence message;
      private boolean ignoreColorId = true;
      private MessageAnimationType messageAnimationType = MessageAnimationType.IGNORE_MESSAGE;
      private BarAnimationType barAnimationType = BarAnimationType.IGNORE_BAR;
      private BatteryLevel batteryLevel = HIDDEN_BATTERY_LEVEL;

      /**
       * Sets only the color and leaves ignoreColorId as it was, so on a fresh builder the color
       * would still be ignored.
       */
      public Builder colorId(int colorId) {
        this.colorId = colorId;
        return this;
      }

      /**
       * Marks the color as one to apply, unlike colorId(int).
       */
      public Builder setColorId(int colorId) {
        return setColorId(colorId, false);
      }

      public Builder setColorId(int colorId, boolean ignoreColorId) {
        this.ignoreColorId = ignoreColorId;
        this.colorId = colorId;
        return this;
      }

      /**
       * Setting a message also resets both animation types, so the message cycles in from the top
       * and the bar appears if hidden. Any messageAnimationType call must therefore come after
       * setMessage, or it is overwritten.
       */
      public Builder setMessage(CharSequence message) {
        this.message = message;
        this.messageAnimationType = MessageAnimationType.CYCLE_IN_FROM_TOP;
        this.barAnimationType = BarAnimationType.CYCLE_IN_IF_GONE;
        return this;
      }

      /**
       * Fills the "reader" key of the phrase before formatting.
       */
      public Builder setMessage(Phrase message, CharSequence placeholder) {
        return setMessage(message.put("reader", placeholder).format());
      }

      /**
       * Fills the "percent" key of the phrase before formatting.
       */
      public Builder setMessage(Phrase message, int placeholder) {
        return setMessage(message.put("percent", placeholder).format());
      }

      /**
       * Fills both the "reader" and "percent" keys, as used by the firmware-progress messages.
       */
      public Builder setMessage(Phrase message, CharSequence placeholder,
          int percentFraction) {
        return setMessage(message.put("reader", placeholder).put("percent", percentFraction).format());
      }

      public Builder setBatteryLevel(BatteryLevel batteryLevel) {
        this.batteryLevel = batteryLevel;
        return this;
      }

      public Builder messageAnimationType(MessageAnimationType messageAnimationType) {
        this.messageAnimationType = messageAnimationType;
        return this;
      }

      public Builder barAnimationType(BarAnimationType barAnimationType) {
        this.barAnimationType = barAnimationType;
        return this;
      }

      public MessageBarEvent build() {
        return new MessageBarEvent(this);
      }
    }
  }

  /**
   * Read by showEventInMessageBar to decide how the message text changes.
   */
  private enum MessageAnimationType {
    /** Leaves the message as-is. */
    IGNORE_MESSAGE,
    /** Shows the message immediately without an animation. */
    SHOW_IMMEDIATELY,
    /** Animates in the new message from the top. */
    CYCLE_IN_FROM_TOP,
  }

  /**
   * Read by showEventInMessageBar to decide whether the bar itself appears or disappears.
   */
  private enum BarAnimationType {
    /**
     * Leaves the bar as-is.
     */
    IGNORE_BAR,
    /**
     * Hides the bar immediately without an animation.
     */
    HIDE_IMMEDIATELY,
    /**
     * Shows the bar if it was hidden.
     */
    CYCLE_IN_IF_GONE,
    /**
     * Hides the bar towards the top.
     */
    CYCLE_OUT_TO_TOP,
  }

  /*
   * The message bar is driven by ConnectivityMonitor, Transaction, CardReaderOracle
   * and OrderEntryEvents; clicks are routed to ReaderStatusMonitor.
   */

  public static class Presenter extends ViewPresenter<ReaderMessageBarView> {
    // Above ASSET_WILL_REBOOT_PERCENT the reader is reported as about to reboot;
    // reported progress is capped at NEARLY_DONE_PERCENT
    private static final int ASSET_WILL_REBOOT_PERCENT = 90;
    private static final int NEARLY_DONE_PERCENT = 99;
    /**
     * Holds transaction.hasCard() and starts at false, so combineLatest has a value for the cart
     * before any cart change arrives.
     */
    private final BehaviorRelay<Boolean> cardSwipedRelay = BehaviorRelay.createDefault(false);
    private final DippedCardTracker dippedCardTracker;
    private final CardReaderOracle cardReaderOracle;
    private final LegacyOrderEntryScreenState orderEntryScreenState;
    private final BadBus badBus;
    private final Res res;
    private final PosContainer mainContainer;
    /**
     * Target of bar clicks; onBarClicked picks which reader screen it shows.
     */
    private final ReaderStatusMonitor cardReaderScreensGateway;
    private final StatusBarHelper statusBarHelper;
    private final AccountStatusSettings settings;
    private final Transaction transaction;
    private final Observable<InternetState> internetState;
    private final OfflineModeMonitor offlineModeMonitor;
    private final CardReaderHub cardReaderHub;
    private final RootContainerConfiguration containerConfig;
    /**
     * Written inside the reader-state stream and read by onBarClicked, so it reflects the most
     * recent reader states that were emitted.
     */
    private boolean oneReaderConnectedAndMissingMicPermission;

    @Inject
    public Presenter(DippedCardTracker dippedCardTracker,
        CardReaderOracle cardReaderOracle,
        LegacyOrderEntryScreenState orderEntryScreenState,
        BadBus badBus,
        Res res,
        PosContainer mainContainer,
        ReaderStatusMonitor cardReaderScreensGateway,
        StatusBarHelper statusBarHelper,
        AccountStatusSettings settings,
        Transaction transaction,
        ConnectivityMonitor connectivityMonitor,
        OfflineModeMonitor offlineModeMonitor,
        CardReaderHub cardReaderHub,
        RootContainerConfiguration containerConfig) {
      this.dippedCardTracker = dippedCardTracker;
      this.cardReaderOracle = cardReaderOracle;
      this.orderEntryScreenState = orderEntryScreenState;
      this.badBus = badBus;
      this.res = res;
      this.mainContainer = mainContainer;
      this.cardReaderScreensGateway = cardReaderScreensGateway;
      this.statusBarHelper = statusBarHelper;
      this.settings = settings;
      this.transaction = transaction;
      // The internet-state stream is obtained once here and shared by every later subscription.
      this.internetState = connectivityMonitor.internetState();
      this.offlineModeMonitor = offlineModeMonitor;
      this.cardReaderHub = cardReaderHub;
      this.containerConfig = containerConfig;
      this.oneReaderConnectedAndMissingMicPermission = false;
    }

    /**
     * Bound to the scope rather than the view, so cart changes keep updating cardSwipedRelay while
     * the view is detached.
     */
    @Override protected void onEnterScope(MortarScope scope) {
      disposeOnExit(scope,
          badBus.events(OrderEntryEvents.CartChanged.class)
              .subscribe(event -> onCartChanged()));
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      final ReaderMessageBarView view = getView();
      // The view must know the status bar height before any event reaches it, so this runs before
      // the subscription is made.
      view.initialize(statusBarHelper.getStatusBarHeight());
      // The combined subscription is created on each load and disposed when the view detaches.
      disposeOnDetach(view, () -> subscribeTheMessageAndStatusBarView(view));
    }

    /**
     * Pushing the new value makes combineLatest re-emit, which recomputes the whole bar.
     */
    void onCartChanged() {
      cardSwipedRelay.accept(transaction.hasCard());
    }

    /**
     * Maps a single reader's state to a builder. The color comes from the type's level, the
     * battery stays hidden except for READER_READY, and every handled case calls setMessage, so
     * the result cycles its text in. Types not listed make it throw.
     */
    MessageBarEvent.Builder getMessageForSingleReader(ReaderState readerState) {
      MessageBarEvent.Builder builder = new MessageBarEvent.Builder().setColorId(getStatusBarColor(readerState.type))
          .setBatteryLevel(HIDDEN_BATTERY_LEVEL);
      switch (readerState.type) {
        case READER_KEY_INJECTION_STARTED:
          builder.setMessage(res.getString(R.string.key_injection_started));
          break;
        case READER_CHECKING_SERVER_FOR_FWUP:
          builder.setMessage(res.getString(R.string.messagebar_reader_checking_manifest_updates));
          break;
        case READER_IS_FWUP_REBOOTING:
          builder.setMessage(
              res.phrase(R.string.messagebar_reader_fwup_rebooting),
              res.getString(R.string.smart_reader_anonymous_name));
          break;
        case READER_APPLYING_BLOCKING_AND_REBOOTING_FWUP_BUNDLE:
          // Only ForFwupProgress states carry percentages; other states get the text without
          // details.
          if (readerState instanceof ReaderState.ForFwupProgress) {
            ReaderState.ForFwupProgress fwupState = (ReaderState.ForFwupProgress) readerState;
            // Caps the reported total, e.g. a totalPercentComplete of 100 is shown as 99.
            final int progress = Math.min(NEARLY_DONE_PERCENT, fwupState.totalPercentComplete);
            // Chooses the text by the current step's percent: 90 or less shows the progress text;
            // 95 shows the will-reboot text. Both show the capped total.
            if (fwupState.currentPercentComplete <= ASSET_WILL_REBOOT_PERCENT) {
              builder
                  .setMessage(
                      res.phrase(com.squareup.cardreader.ui.R.string.messagebar_reader_fwup_blocking_progress),
                      res.getString(R.string.smart_reader_anonymous_name), progress);
            } else {
              builder
                  .setMessage(res.phrase(R.string.messagebar_reader_fwup_rebooting_will_reboot),
                      res.getString(R.string.smart_reader_anonymous_name), progress);
            }
          } else {
            builder
                .setMessage(
                    res.phrase(R.string.messagebar_reader_fwup_blocking_progress_no_details),
                    res.getString(R.string.smart_reader_anonymous_name));
          }
          break;
        case READER_APPLYING_BLOCKING_FWUP_BUNDLE:
          if (readerState instanceof ReaderState.ForFwupProgress) {
            int progress =
                Math.min(NEARLY_DONE_PERCENT, ((ReaderState.ForFwupProgress) readerState).totalPercentComplete);
            builder
                .setMessage(
                    res.phrase(com.squareup.cardreader.ui.R.string.messagebar_reader_fwup_blocking_progress),
                    res.getString(R.string.smart_reader_anonymous_name), progress);
          } else {
            builder
                .setMessage(
                    res.phrase(R.string.messagebar_reader_fwup_blocking_progress_no_details),
                    res.getString(R.string.smart_reader_anonymous_name));
          }
          break;
        // Every one of these failure types shares the same not-ready text.
        case READER_TAMPERED:
        case READER_BATTERY_DEAD:
        case READER_SS_FAILED:
        case READER_SS_SERVER_DENIED:
        case READER_FWUP_ERROR:
          builder
              .setMessage(res.phrase(R.string.messagebar_reader_not_ready),
                  res.getString(R.string.smart_reader_anonymous_name));
          break;
        // Pairing, connecting and session renewal all show the same connecting text.
        case READER_STILL_BLE_PAIRING:
        case READER_STILL_BLUETOOTH_PAIRING:
        case READER_COMMS_CONNECTING:
        case READER_SS_RENEWING_SESSION:
          builder.setMessage(res.getString(R.string.messagebar_reader_connecting));
          break;
        case READER_SS_ESTABLISHING_SESSION:
          builder.setMessage(res.getString(R.string.messagebar_reader_ss_connecting));
          break;
        case READER_BATTERY_LOW:
          builder.setMessage(res.phrase(R.string.messagebar_reader_ready_low_battery_single),
              res.getString(R.string.smart_reader_anonymous_name));
          break;
        // Offline text depends on store-and-forward and EMV offline support, see getOfflineString.
        case READER_SS_OFFLINE_SWIPE_ONLY:
          builder.setMessage(getOfflineString());
          break;
        case READER_MIC_PERMISSION_MISSING:
          builder
              .setMessage(res.getString(R.string.messagebar_missing_microphone_permission));
          break;
        // The only case that shows a battery level, taken from the reader's info.
        case READER_READY:
          builder.setMessage(
              res.phrase(R.string.messagebar_reader_ready),
              res.getString(R.string.smart_reader_anonymous_name))
              .setBatteryLevel(BatteryLevel.forCardReaderInfo(readerState.cardReaderInfo));
          break;
        case READER_KEY_INJECTION_FAILED:
          builder.setMessage(res.getString(R.string.key_injection_failed));
          break;
        case READER_BLE_DISCONNECTED:
          builder.setMessage(res.getString(R.string.messagebar_reader_unavailable_and_tap));
          break;
        // Any type without a case is treated as a programming error.
        default:
          throw new IllegalArgumentException(
              "Unable to handle reader event: " + readerState.type.toString());
      }

      return builder;
    }

    /**
     * Summarizes several readers at one level. For a count of 1 it uses the singular string,
     * otherwise the plural phrase with the count filled in. The disconnected text does not use the
     * count, and lowBattery only changes the READER_READY text.
     */
    private CharSequence getMessageForMultipleReaders(int count, ReaderState.Level level,
        boolean lowBattery) {
      switch (level) {
        case READER_DISCONNECTED:
          return res.getString(R.string.messagebar_reader_unavailable_and_tap);
        case READER_FAILED:
        case READER_PERMISSION_MISSING:
          return (count == 1)
              ? res.getString(R.string.messagebar_readers_not_ready_single)
              : res.phrase(R.string.messagebar_readers_not_ready_plural)
                  .put("count", count).format();
        case READER_UPDATING:
          return (count == 1)
              ? res.getString(R.string.messagebar_readers_updating_single)
              : res.phrase(R.string.messagebar_readers_updating_plural)
                  .put("count", count).format();
        case READER_CONNECTING:
          return (count == 1)
              ? res.getString(R.string.messagebar_readers_connecting_single)
              : res.phrase(R.string.messagebar_readers_connecting_plural)
                  .put("count", count).format();
        case READER_READY:
          if (lowBattery) {
            // Low battery means some reader, at any level, reported READER_BATTERY_LOW.
            return (count == 1)
                ? res.phrase(R.string.messagebar_reader_ready_low_battery_single)
                .put("reader", res.getString((R.string.smart_reader_anonymous_name)))
                .format()
                : res.phrase(R.string.messagebar_reader_ready_low_battery_plural)
                    .put("reader", res.getString((R.string.smart_reader_anonymous_name)))
                    .put("count", count)
                    .format();
          }
          return (count == 1)
              ? res.getString(R.string.messagebar_readers_ready_single)
              : res.phrase(R.string.messagebar_readers_ready_plural)
                  .put("count", count).format();
        default:
          throw new IllegalStateException(
              "Invalid reader event level, can't construct status bar message");
      }
    }

    /**
     * A card in the reader takes precedence over a card in the cart, and either case hides the
     * battery level. When neither holds, the builder is left unchanged. Because setMessage resets
     * the animations, the new text cycles in.
     */
    private void applyReaderReadyModifications(MessageBarEvent.Builder builder, boolean hasCardInReader,
        boolean hasCardInCart, boolean shouldPromptChargeButton) {
      if (hasCardInReader) {
        if (shouldPromptChargeButton) {
          builder.setMessage(res.getString(R.string.messagebar_reader_ready_card_inserted_press_charge))
              .setBatteryLevel(HIDDEN_BATTERY_LEVEL);
        } else {
          builder.setMessage(res.getString(R.string.messagebar_reader_ready_card_inserted))
              .setBatteryLevel(HIDDEN_BATTERY_LEVEL);
        }
      } else if (hasCardInCart) {
        if (shouldPromptChargeButton) {
          builder.setMessage(res.getString(R.string.messagebar_reader_ready_card_swiped_press_charge))
              .setBatteryLevel(HIDDEN_BATTERY_LEVEL);
        } else {
          builder.setMessage(res.getString(R.string.messagebar_reader_ready_card_swiped))
              .setBatteryLevel(HIDDEN_BATTERY_LEVEL);
        }
      }
    }

    /**
     * A single reader that is renewing its session passes true, which only changes the color when
     * its level is READER_CONNECTING.
     */
    private static int getStatusBarColor(ReaderState.Type type) {
      return getStatusBarColor(type.level, type == ReaderState.Type.READER_SS_RENEWING_SESSION);
    }

    /**
     * Readers that are only renewing their sessions keep the ready color at the connecting level;
     * every other non-ready level uses the attention color.
     */
    private static int getStatusBarColor(ReaderState.Level eventLevel, boolean allReadersRenewing) {
      switch (eventLevel) {
        case READER_FAILED:
        case READER_PERMISSION_MISSING:
          return R.color.message_bar_background_attention;
        case READER_DISCONNECTED:
          return R.color.message_bar_background_attention;
        case READER_READY:
          return R.color.message_bar_background_ready;
        case READER_CONNECTING:
          return (allReadersRenewing)
              ? R.color.message_bar_background_ready
              : R.color.message_bar_background_attention;
        case READER_UPDATING:
          return R.color.message_bar_background_attention;
        default:
          throw new IllegalArgumentException(
              "Unknown ReaderState.Level: " + eventLevel);
      }
    }

    /**
     * With store-and-forward enabled, the text depends on EMV offline support: the offline title
     * if supported, otherwise the swipe-only text. With it disabled, the plain offline text is
     * used.
     */
    private String getOfflineString() {
      boolean supportsEmvOffline = offlineModeMonitor.supportsEmvOffline();

      if (settings.getStoreAndForwardSettings().isStoreAndForwardEnabled()) {
        return supportsEmvOffline
            ? res.getString(com.squareup.cardreader.ui.R.string.messagebar_reader_offline_title)
            : res.getString(com.squareup.cardreader.ui.R.string.messagebar_reader_offline_swipe_only);
      } else {
        return res.getString(R.string.messagebar_reader_offline);
      }
    }

    /**
     * Matches getOfflineString: store-and-forward keeps the ready color, otherwise the
     * offline-mode color is used.
     */
    private int getOfflineColor() {
      return settings.getStoreAndForwardSettings().isStoreAndForwardEnabled()
          ? R.color.message_bar_background_ready
          : R.color.message_bar_background_offline_mode;
    }

    private Disposable subscribeTheMessageAndStatusBarView(final ReaderMessageBarView view) {
      // combineLatest emits only after all seven sources have emitted once; interaction mode
      // starts with SALE so it does not hold back the first event.
      return combineLatest(
          cardReaderOracle.readerStates()
              .map(states -> {
                // Keeps states without reader info, smart readers, and any reader missing
                // microphone permission, whatever its kind. Other readers are dropped from the
                // bar.
                final List<ReaderState> response = new LinkedList<>();
                for (ReaderState state : states) {
                  if (state.cardReaderInfo == null) {
                    response.add(state);
                  } else if (state.cardReaderInfo.isSmartReader()
                      || state.type == ReaderState.Type.READER_MIC_PERMISSION_MISSING) {
                    response.add(state);
                  }
                }
                return response;
              })
              .map(smartReaderStates -> {
                // Counts only readers whose info reports them as connected.
                final List<ReaderState> connectedReaderStates = new ArrayList<>();
                for (ReaderState state : smartReaderStates) {
                  if (state.cardReaderInfo != null && state.cardReaderInfo.isConnected()) {
                    connectedReaderStates.add(state);
                  }
                }
                // True only for exactly one connected reader that is missing microphone
                // permission. Two connected readers, even if both lack permission, give false.
                oneReaderConnectedAndMissingMicPermission = connectedReaderStates.size() == 1
                    && connectedReaderStates.get(0).type
                    == ReaderState.Type.READER_MIC_PERMISSION_MISSING;

                // Passes on the filtered list, not just the connected subset, so disconnected
                // readers still count downstream.
                return smartReaderStates;
              }),
          orderEntryScreenState.interactionMode().startWith(SALE),
          offlineModeMonitor.offlineMode(),
          internetState,
          shouldHideMessageBar(),
          cardSwipedRelay,
          nextScreen(mainContainer)
              .map(path -> path instanceof HasChargeButton)
              .distinctUntilChanged(),
          (readerStates, interactionMode, offlineMode, internetState,
              shouldHideMessageBar, hasCardInCart, shouldPromptChargeButton) -> {

            // Any screen that hides the bar wins over every other input, and the bar hides without
            // animation.
            if (shouldHideMessageBar) {
              return new MessageBarEvent.Builder()
                  .setColorId(R.color.message_bar_background_ready)
                  .barAnimationType(BarAnimationType.HIDE_IMMEDIATELY)
                  .build();
            }

            // The charge prompt needs both a next screen with a charge button and a payment not
            // below the minimum.
            MessageBarEvent.Builder messageBuilder = getMessageForSingleOrMultipleReaders(readerStates,
                shouldPromptChargeButton && !transaction.paymentIsBelowMinimum());

            // In edit mode on legacy apps, a ready bar takes the editing color
            if (EDIT == interactionMode
                && !containerConfig.isAppRefreshEnabled()
                && R.color.message_bar_background_ready == messageBuilder.colorId
                && !messageBuilder.ignoreColorId) {
              // Applied only when the builder's color was explicitly set to ready, not ignored.
              messageBuilder.setColorId(R.color.message_bar_background_editing);
            }

            // Offline mode takes precedence over the internet state. The text depends on whether
            // any card reader is present.
            if (offlineMode) {
              messageBuilder
                  .setMessage(res.getString(
                      cardReaderHub.hasCardReader()
                          ? com.squareup.cardreader.ui.R.string.messagebar_reader_offline_swipe_only
                          : R.string.messagebar_reader_offline_mode))
                  .setColorId(R.color.message_bar_background_offline_mode)
                  .setBatteryLevel(HIDDEN_BATTERY_LEVEL);
            } else if (internetState == NOT_CONNECTED
                && messageBuilder.messageAnimationType != MessageAnimationType.IGNORE_MESSAGE) {
              // If we ignored the update, we want to do the same here.
              messageBuilder.setMessage(getOfflineString())
                  .setColorId(getOfflineColor())
                  .setBatteryLevel(HIDDEN_BATTERY_LEVEL);
            }

            // Each combined emission yields exactly one event for the view.
            return messageBuilder.build();
          }
      ).subscribe(messageBarEvent -> {
        // The status bar color follows the same ignore rule as the message bar color in
        // showEventInMessageBar.
        if (!messageBarEvent.ignoreColorId) {
          statusBarHelper.setStatusBarColor(messageBarEvent.colorId);
        }
        showEventInMessageBar(view, messageBarEvent);
      });
    }

    private Observable<Boolean> shouldHideMessageBar() {
      // distinctUntilChanged stops navigation that keeps the same hide decision from emitting
      // again.
      return mainContainer.nextHistory()
          .map(this::shouldHideMessageBarForHistory)
          .distinctUntilChanged();
    }

    private boolean shouldHideMessageBarForHistory(History history) {
      // A single frame anywhere in the history that hides the bar is enough to hide it.
      for (ContainerTreeKey path : history.<ContainerTreeKey>framesFromTop()) {
        if (shouldHideMessageBarForPath(path)) {
          return true;
        }
      }
      return false;
    }

    /**
     * Checks are ordered: a modal body scope always hides. A MayHideStatusBar path then decides on
     * its own, without the FullSheet annotation being checked. Otherwise the FullSheet annotation
     * decides.
     */
    private boolean shouldHideMessageBarForPath(ContainerTreeKey path) {
      if (path.isInScopeOf(ModalBodyScreen.class)) {
        return true;
      }
      if (path instanceof MayHideStatusBar) {
        return ((MayHideStatusBar) path).hideStatusBar();
      }
      return Objects.isAnnotated(path, FullSheet.class);
    }

    /**
     * Builds the message bar event for a list of {@link ReaderState} objects.
     * With a single connected reader, that reader's state is shown; otherwise the first
     * {@link ReaderState.Level} that has readers is summarized.
     * <p>
     * Without any readers, the bar is hidden unless a card is in the cart.
     *
     * @param readerStates a list of states of all available card readers
     * @param shouldPromptChargeButton whether to ask the user to press the charge button
     * @return the builder of the message that should be displayed in the message bar
     */
    private MessageBarEvent.Builder getMessageForSingleOrMultipleReaders(
        Collection<ReaderState> readerStates, boolean shouldPromptChargeButton) {
      // Logic for this is in Transaction.hasCard()
      boolean hasCardInCart = transaction.hasCard();

      // We use an array of counts here, one per level, so we could instantly
      // deduce which level has multiple card readers
      int[] counts = new int[ReaderState.Level.values().length];
      // Total across all levels, including disconnected readers.
      int totalCount = 0;
      boolean hasCardInAtLeastOneReader = false;
      boolean hasBatteryLowReader = false;
      for (ReaderState readerState : readerStates) {
        if (readerState.type == ReaderState.Type.READER_BATTERY_LOW) {
          hasBatteryLowReader = true;
        }

        // While a dipped card must be reinserted, card presence in readers is ignored, so no
        // card-inserted message appears.
        boolean noSwipeMode = dippedCardTracker.mustReinsertDippedCard();
        if (!noSwipeMode && readerState.cardReaderInfo != null) {
          hasCardInAtLeastOneReader |= readerState.cardReaderInfo.isCardPresent();
        }

        // Counts by level ordinal. For example, two READY readers and one DISCONNECTED reader give
        // counts[READY]=2, counts[DISCONNECTED]=1 and totalCount=3.
        counts[readerState.type.level.ordinal()]++;
        totalCount++;
      }

      // In that example connectedReaderCount is 2, so the multiple-reader branch is taken. Readers
      // that are all disconnected give 0 and also take that branch.
      int connectedReaderCount =
          totalCount - counts[ReaderState.Level.READER_DISCONNECTED.ordinal()];

      // Defaults to hiding the bar
      MessageBarEvent.Builder builder = MessageBarEvent.constructHideEvent();
      // Without readers, hasCardInAtLeastOneReader stays false, so only a card in the cart can
      // show a message. Otherwise the hide event is returned.
      if (totalCount == 0) {
        if (hasCardInCart) {
          builder.setColorId(R.color.message_bar_background_ready);
          applyReaderReadyModifications(builder, hasCardInAtLeastOneReader, hasCardInCart,
              shouldPromptChargeButton);
        }
      } else if (connectedReaderCount == 1) {
        // Choose a non-disconnected reader to show the state of the whole system
        ReaderState representativeReader = null;
        for (ReaderState state : readerStates) {
          if (state.type.level != ReaderState.Level.READER_DISCONNECTED) {
            representativeReader = state;
            break;
          }
        }

        // Stays null only if every state is disconnected, which this branch rules out, so the
        // check is defensive.
        if (representativeReader != null) {
          builder = getMessageForSingleReader(representativeReader);

          // Must follow getMessageForSingleReader, whose setMessage set the cycle-in animation
          // that this overrides.
          if (representativeReader.type.level == ReaderState.Level.READER_UPDATING) {
            builder.messageAnimationType(MessageAnimationType.SHOW_IMMEDIATELY);
          }

          if (representativeReader.type.level == ReaderState.Level.READER_READY) {
            applyReaderReadyModifications(builder, hasCardInAtLeastOneReader, hasCardInCart,
                shouldPromptChargeButton);
          }
        }
      } else {
        // Levels are tried in declaration order, so that order sets the priority; e.g. one failed
        // and three ready readers show only the failed summary.
        for (ReaderState.Level level : ReaderState.Level.values()) {
          // Use the first level, in declaration order, that has any readers
          if (counts[level.ordinal()] == 0) {
            continue;
          }

          // If all readers at this level are renewing, the bar may show the ready color
          int renewingReaderCount = 0;
          // Counts renewing readers at this level only, to compare against the level's total.
          for (ReaderState state : readerStates) {
            if (state.type.level != level) {
              continue;
            }
            if (state.type == ReaderState.Type.READER_SS_RENEWING_SESSION) {
              renewingReaderCount++;
            }
          }
          // For example, two connecting readers that are both renewing give 2 == 2, so the ready
          // color is used; one of two renewing keeps the attention color.
          boolean allActiveReadersRenewing =
              counts[level.ordinal()] == renewingReaderCount;

          builder = new MessageBarEvent.Builder().setColorId(getStatusBarColor(level, allActiveReadersRenewing))
              .setMessage(getMessageForMultipleReaders(counts[level.ordinal()], level,
                  hasBatteryLowReader))
              .setBatteryLevel(HIDDEN_BATTERY_LEVEL);

          if (level == ReaderState.Level.READER_UPDATING) {
            builder.messageAnimationType(MessageAnimationType.SHOW_IMMEDIATELY);
          }

          if (level == ReaderState.Level.READER_READY) {
            applyReaderReadyModifications(builder, hasCardInAtLeastOneReader, hasCardInCart,
                shouldPromptChargeButton);
          }
          // Only the first non-empty level produces a message.
          break;
        }
      }

      return builder;
    }

    /**
     * When both animation types cycle in, one combined animated call shows the bar and message
     * together and returns. Otherwise the bar animation runs first, then the message animation.
     */
    private void showEventInMessageBar(ReaderMessageBarView view,
        MessageBarEvent messageBarEvent) {
      if (!messageBarEvent.ignoreColorId) {
        view.setMessageBarColor(messageBarEvent.colorId);
      }

      if (messageBarEvent.barAnimationType == BarAnimationType.CYCLE_IN_IF_GONE
          && messageBarEvent.messageAnimationType == MessageAnimationType.CYCLE_IN_FROM_TOP) {
        view.showBarShowMessageAnimated(messageBarEvent.message, messageBarEvent.batteryLevel);
        return;
      }

      // IGNORE_BAR leaves the bar in its current shown or hidden state.
      switch (messageBarEvent.barAnimationType) {
        case IGNORE_BAR:
          break;
        case HIDE_IMMEDIATELY:
          view.hideBarImmediately();
          break;
        case CYCLE_IN_IF_GONE:
          view.showBar();
          break;
        case CYCLE_OUT_TO_TOP:
          view.hideBar();
          break;
        default:
          throw new IllegalArgumentException("Specified invalid message bar animation type");
      }

      // IGNORE_MESSAGE keeps the previous text, for instance when the hide event cycles the bar
      // out.
      switch (messageBarEvent.messageAnimationType) {
        case IGNORE_MESSAGE:
          break;
        case SHOW_IMMEDIATELY:
          view.showMessageImmediately(messageBarEvent.message, messageBarEvent.batteryLevel);
          break;
        case CYCLE_IN_FROM_TOP:
          view.showMessageAnimated(messageBarEvent.message, messageBarEvent.batteryLevel);
          break;
        default:
          throw new IllegalArgumentException("Specified invalid message animation type");
      }
    }

    /**
     * Uses the flag from the latest reader-state emission to choose between the audio permission
     * screen and the card reader screen.
     */
    public void onBarClicked() {
      if (oneReaderConnectedAndMissingMicPermission) {
        cardReaderScreensGateway.showAudioPermissionCard();
      } else {
        cardReaderScreensGateway.showCardReaderCard();
      }
    }
  }
}
