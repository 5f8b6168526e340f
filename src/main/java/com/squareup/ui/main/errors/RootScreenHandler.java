/*
 * Turns incoming ReaderWarningParameters into the content of specific warning screens: each nested
 * handler overrides from() to choose a glyph or vector icon, a title, a message and one or two
 * buttons, and the shared base supplies the button factories. Every button wraps a
 * DebouncedOnClickListener. Its doClick either leaves the warning through goHome(), starts an
 * outside activity (browser, Play Store, NFC or accessibility settings), or shows a HUD toast when
 * the reader or TalkBack state means the user may not leave yet. goHome() always goes through
 * GoBackAfterWarning with the same human-initiated cancel type, so back presses, reader-added
 * events and the exit buttons all end the same way. The library-loading handler adds a timed loop:
 * entering its scope starts the queue service and posts a refresh every second until the scope
 * exits.
 */
package com.squareup.ui.main.errors;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.squareup.api.ApiReaderSettingsController;
import com.squareup.api.ApiTransactionState;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.ui.R;
import com.squareup.cardreader.ui.api.ButtonDescriptor;
import com.squareup.cardreader.ui.api.ReaderWarningParameters;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.intents.Intents;
import com.squareup.payment.NonForwardedPendingTransactionsCounter;
import com.squareup.payment.Transaction;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.queue.QueueServiceStarter;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.AndroidNfcState;
import com.squareup.ui.main.ReaderStatusMonitor;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2BlockingSupport;

import javax.inject.Inject;

import mortar.MortarScope;

/**
 * Base for every warning handler in this file: it keeps the injected collaborators and offers
 * button factories, and each nested subclass overrides from() to build its own screen. Its default
 * reactions leave the warning on a back press and whenever any reader is added.
 */
@Deprecated
public abstract class RootScreenHandler extends ReaderWarningScreenHandler {
  /**
   * Looked up by reader id when a button is tapped, not when the screen is built, so the buttons
   * react to whether the reader is still connected at that moment.
   */
  protected final CardReaderHub cardReaderHub;
  /**
   * Read by the TalkBack handler, which checks touch exploration on every tap of its cancel
   * button.
   */
  protected final AccessibilityManager accessibilityManager;
  /**
   * Private, but the nested TalkBack handler still reaches it as super.hudToaster, because nested
   * classes share access to the private members of the enclosing class.
   */
  private final HudToaster hudToaster;
  private final Transaction transaction;
  private final ApiTransactionState apiTransactionState;
  protected final ApiReaderSettingsController apiReaderSettingsController;
  /**
   * Target of goHome(), the common exit used by back presses, reader events and the exit buttons.
   */
  protected final GoBackAfterWarning goBackAfterWarning;
  protected final TenderStarter tenderStarter;
  /**
   * Queried by the NFC warning handler in onResume to decide whether to leave the screen without a
   * tap.
   */
  protected final AndroidNfcState nfcState;
  protected final AccountStatusSettings settings;
  private final ReaderStatusMonitor readerStatusMonitor;
  /**
   * Used only by openBrowserHelpPage to show a help URL.
   */
  private final BrowserLauncher browserLauncher;

  /**
   * Stores the shared collaborators. Every subclass constructor forwards the same twelve values in
   * this order, so adding or removing one means changing the super call in each nested handler.
   */
  public RootScreenHandler(AccessibilityManager accessibilityManager,
      CardReaderHub cardReaderHub,
      HudToaster hudToaster,
      GoBackAfterWarning goBackAfterWarning,
      AccountStatusSettings settings,
      ApiTransactionState apiTransactionState,
      Transaction transaction,
      TenderStarter tenderStarter,
      ApiReaderSettingsController apiReaderSettingsController,
      ReaderStatusMonitor readerStatusMonitor,
      AndroidNfcState nfcState,
      BrowserLauncher browserLauncher) {
    this.accessibilityManager = accessibilityManager;
    this.cardReaderHub = cardReaderHub;
    this.hudToaster = hudToaster;
    this.apiTransactionState = apiTransactionState;
    this.transaction = transaction;
    this.apiReaderSettingsController = apiReaderSettingsController;
    this.goBackAfterWarning = goBackAfterWarning;
    this.tenderStarter = tenderStarter;
    this.settings = settings;
    this.nfcState = nfcState;
    this.readerStatusMonitor = readerStatusMonitor;
    this.browserLauncher = browserLauncher;
  }

  /**
   * Returning true marks the back press as consumed, so its only effect is the same exit the
   * buttons use.
   */
  @Override public boolean handleBackPressed() {
    goHome();
    return true;
  }

  /**
   * Any newly added reader dismisses whatever warning is showing. R12BlockingUpdateScreenHandler
   * overrides this to stay on screen.
   */
  @Override public void onCardReaderAdded(CardReader cardReader) {
    goHome();
  }

  /**
   * Builds a button that opens url in a browser. If the hub no longer has a reader for
   * cardReaderId, the warning is left first. The browser launch runs in both cases, so the help
   * page opens whether or not the reader is still attached.
   */
  protected ButtonDescriptor openBrowserHelpPage(int titleId, final String url,
      final CardReaderId cardReaderId) {
    return new ButtonDescriptor(titleId, new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        if (cardReaderHub.getCardReader(cardReaderId) == null) {
          goHome();
        }

        browserLauncher.launchBrowser(url);
      }
    });
  }

  /**
   * Builds a button that opens the system NFC settings, using the context of the clicked view to
   * start the activity.
   */
  protected ButtonDescriptor goToNfcSettings(int titleId) {
    return new ButtonDescriptor(titleId, new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        Intent settingsIntent = new Intent(android.provider.Settings.ACTION_NFC_SETTINGS);
        // FLAG_ACTIVITY_NO_HISTORY keeps the settings activity out of the back stack once the user
        // navigates away from it, so coming back returns to this app, where checks such as
        // DisableNfcWarningScreenHandler.onResume run.
        settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        view.getContext().startActivity(settingsIntent);
      }
    });
  }

  /**
   * The simplest exit button: every tap that gets past the debounce leaves the warning, whatever
   * the state of the reader.
   */
  protected ButtonDescriptor goHomeButton(int titleId) {
    return new ButtonDescriptor(titleId, new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        goHome();
      }
    });
  }

  /**
   * Builds a button that will not leave while the reader is still attached. If a reader with id R
   * is still in the hub, the tap only shows the remove-reader toast. Once the hub returns null for
   * R, or when no id was given at all, the tap goes home.
   */
  protected ButtonDescriptor goHomeIfCardReaderRemoved(int titleId,
      final CardReaderId cardReaderId) {
    return new ButtonDescriptor(titleId, new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        if (cardReaderId != null && cardReaderHub.getCardReader(cardReaderId) != null) {
          toastMustRemoveHeadset();
        } else {
          goHome();
        }
      }
    });
  }

  /**
   * Passes CANCEL_BILL_HUMAN_INITIATED as the cancel type, so every exit through this method uses
   * that same type, whichever screen or event triggered it.
   */
  protected void goHome() {
    goBackAfterWarning.goBack(CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED);
  }

  /**
   * Builds a retry button that asks the reader to reinitialize its secure session and then leaves
   * the warning.
   */
  protected ButtonDescriptor goHomeAndRestartSecureSessionButton(int titleId,
      final CardReaderId cardReaderId) {
    return new ButtonDescriptor(titleId, new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        // If the id is null, or the reader is no longer in the hub, the reinitialize step is
        // skipped, but goHome() below still runs.
        if (cardReaderId != null) {
          CardReader cardReader = cardReaderHub.getCardReader(cardReaderId);
          if (cardReader != null) {
            cardReader.reinitializeSecureSession();
          }
        }

        goHome();
      }
    });
  }

  /**
   * Builds a button that sends an ACTION_VIEW intent for the URI read from the
   * play_store_intent_uri string resource.
   */
  protected ButtonDescriptor goToPlayStore(int buttonText) {
    return new ButtonDescriptor(buttonText, new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        Context context = view.getContext();

        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW);
        playStoreIntent.setData(Uri.parse(context.getString(R.string.play_store_intent_uri)));
        // When no activity can handle the intent, the tap does nothing and the warning stays up,
        // instead of startActivity throwing ActivityNotFoundException.
        if (Intents.isIntentAvailable(context, playStoreIntent)) {
          context.startActivity(playStoreIntent);
        }
      }
    });
  }

  /**
   * Builds a button that starts an activity for the given intent action string, for example
   * Settings.ACTION_ACCESSIBILITY_SETTINGS in the TalkBack handler.
   */
  protected ButtonDescriptor goToSettingScreen(int buttonText, final String setting) {
    return new ButtonDescriptor(buttonText, new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        view.getContext().startActivity(new Intent(setting));
      }
    });
  }

  /**
   * Shown by goHomeIfCardReaderRemoved while the reader is still attached, asking the user to
   * remove it before leaving.
   */
  private void toastMustRemoveHeadset() {
    hudToaster.toastShortHud(
        com.squareup.cardreader.vector.icons.R.drawable.icon_audio_reader_slash_120,
        R.string.remove_reader_heading,
        R.string.remove_reader_message);
  }

  /**
   * Tamper warning. The title and message arrive already localized in the incoming parameters. The
   * default button leaves only once the reader is gone, and the second button opens a browser help
   * page.
   */
  @Deprecated
  public static class TamperErrorScreenHandler extends RootScreenHandler {
    @Inject TamperErrorScreenHandler(Application application,
        AccessibilityManager accessibilityManager,
        CardReaderHub cardReaderHub,
        HudToaster hudToaster,
        GoBackAfterWarning goBackAfterWarning,
        AccountStatusSettings settings,
        ApiTransactionState apiTransactionState,
        Transaction transaction,
        TenderStarter tenderStarter,
        ApiReaderSettingsController apiReaderSettingsController,
        ReaderStatusMonitor readerStatusMonitor,
        AndroidNfcState nfcState,
        BrowserLauncher browserLauncher) {
      super(accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings,
          apiTransactionState, transaction, tenderStarter, apiReaderSettingsController,
          readerStatusMonitor, nfcState, browserLauncher);
    }

    /**
     * Reads only localizedTitle, localizedMessage, cardReaderId and url from the input. The
     * input's glyph and id-based texts are replaced by the fixed disconnected glyph and nothing
     * else.
     */
    @Override public ReaderWarningParameters from(ReaderWarningParameters parameters) {
      ReaderWarningParameters params = new ReaderWarningParameters.Builder()
          .glyph(GlyphTypeface.Glyph.HUD_R12_DISCONNECTED)
          .localizedTitle(parameters.localizedTitle)
          .localizedMessage(parameters.localizedMessage)
          .defaultButton(
              goHomeIfCardReaderRemoved(com.squareup.common.strings.R.string.done,
                  parameters.cardReaderId))
          .secondButton(
              openBrowserHelpPage(R.string.get_new_reader, parameters.url, parameters.cardReaderId))
          .build();
      return params;
    }
  }

  /**
   * Native library load failure. It keeps the payment queue flushing and refreshes the screen
   * every second. The second button offers a Play Store reinstall only when no pending payments
   * are counted at the time from() runs.
   */
  @Deprecated
  public static class LibraryLoadingErrorHandler extends RootScreenHandler {
    /**
     * Delay in milliseconds for both the first post in onEnterScope and each repost made by
     * refreshRunnable.
     */
    private static final int REFRESH_DELAY_MS = 1000;

    private final MainThread mainThread;
    /**
     * Source of the count that decides, in from(), whether the second button opens the Play Store
     * or is shown disabled.
     */
    private final NonForwardedPendingTransactionsCounter pendingPaymentsCounter;
    private final Res res;
    private final QueueServiceStarter queueServiceStarter;

    /** Refreshes the view. Note that this will not flush the paymentQueue. */
    private final Runnable refreshRunnable = () -> {
      // Posted through MainThread.executeDelayed, so each refresh runs on the main thread.
      getPresenter().refreshParameters();
      // Reposting from inside the runnable makes the refresh repeat every REFRESH_DELAY_MS. The
      // loop stops only when onExitScope cancels the pending post.
      scheduleRefresh();
    };

    @Inject LibraryLoadingErrorHandler(Application application,
        AccessibilityManager accessibilityManager,
        CardReaderHub cardReaderHub,
        HudToaster hudToaster,
        GoBackAfterWarning goBackAfterWarning, AccountStatusSettings settings,
        MainThread mainThread,
        NonForwardedPendingTransactionsCounter pendingPaymentsCounter,
        Res res,
        QueueServiceStarter queueServiceStarter,
        ApiTransactionState apiTransactionState,
        Transaction transaction,
        TenderStarter tenderStarter,
        ApiReaderSettingsController apiReaderSettingsController,
        ReaderStatusMonitor readerStatusMonitor,
        AndroidNfcState nfcState,
        BrowserLauncher browserLauncher) {
      super(accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings,
          apiTransactionState, transaction, tenderStarter, apiReaderSettingsController,
          readerStatusMonitor, nfcState, browserLauncher);
      this.mainThread = mainThread;
      this.pendingPaymentsCounter = pendingPaymentsCounter;
      this.res = res;
      this.queueServiceStarter = queueServiceStarter;
    }

    /**
     * The default OK button always leaves; only the second button depends on the pending count.
     */
    @Override public ReaderWarningParameters from(ReaderWarningParameters params) {
      ReaderWarningParameters.Builder builder = new ReaderWarningParameters.Builder()
          .glyph(GlyphTypeface.Glyph.CIRCLE_WARNING)
          .titleId(R.string.native_library_load_error_title)
          .messageId(R.string.native_library_load_error_msg)
          .defaultButton(goHomeButton(com.squareup.common.strings.R.string.ok));

      // Blocks for the counter's current value and supplies 0 as the default. A 0 here leads to
      // the Play Store branch below.
      int tilLoseNativeLibraries =
          Rx2BlockingSupport.getValueOrProvideDefault(
              pendingPaymentsCounter.nonForwardedPendingTransactionsCount(),
              () -> 0);
      // Zero pending lets the user go straight to the Play Store. Otherwise the second button
      // becomes disabled text showing the count, and an important message id is also set.
      if (tilLoseNativeLibraries == 0) {
        builder.secondButton(goToPlayStore(R.string.go_to_google_play));
      } else {
        // For example, a count of 1 selects processing_payments_one and a count of 3 selects
        // processing_payments_many. In both cases the number is put into the phrase's count key
        // before it is formatted to a string.
        builder.secondButton(ButtonDescriptor.forDisabledButton(res.phrase(
            tilLoseNativeLibraries == 1
                ? R.string.processing_payments_one : R.string.processing_payments_many)
            .put("count", tilLoseNativeLibraries)
            .format()
            .toString()))
            .importantMessageId(R.string.native_library_load_error_msg_blocked);
      }

      return builder.build();
    }

    /**
     * After the base scope setup, starts the queue service with a reason string and posts the
     * first refresh REFRESH_DELAY_MS later. The refresh keeps reposting itself from then on.
     */
    @Override public void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      queueServiceStarter.start("Flush payments before reinstalling app.");
      scheduleRefresh();
    }

    /**
     * Removes any pending post of refreshRunnable; without this, the self-reposting loop would
     * keep calling the presenter after the scope is gone.
     */
    @Override public void onExitScope() {
      mainThread.cancel(refreshRunnable);
    }

    /**
     * Each call queues exactly one delayed run; refreshRunnable calls this again at its end, which
     * is what makes the loop repeat.
     */
    private void scheduleRefresh() {
      mainThread.executeDelayed(refreshRunnable, REFRESH_DELAY_MS);
    }
  }

  /**
   * Firmware update failure with fixed texts. Its single OK button leaves only once the reader is
   * no longer attached, and otherwise shows the remove-reader toast.
   */
  @Deprecated
  public static class FirmwareUpdateErrorScreenHandler extends RootScreenHandler {
    @Inject FirmwareUpdateErrorScreenHandler(Application application,
        AccessibilityManager accessibilityManager,
        CardReaderHub cardReaderHub,
        HudToaster hudToaster,
        GoBackAfterWarning goBackAfterWarning, AccountStatusSettings settings,
        ApiTransactionState apiTransactionState,
        Transaction transaction,
        TenderStarter tenderStarter,
        ApiReaderSettingsController apiReaderSettingsController,
        ReaderStatusMonitor readerStatusMonitor,
        AndroidNfcState nfcState,
        BrowserLauncher browserLauncher) {
      super(accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings,
          apiTransactionState, transaction, tenderStarter, apiReaderSettingsController,
          readerStatusMonitor, nfcState, browserLauncher);
    }

    /**
     * Only cardReaderId is read from the input; the glyph, title and message are fixed.
     */
    @Override public ReaderWarningParameters from(ReaderWarningParameters params) {
      return new ReaderWarningParameters.Builder()
          .glyph(GlyphTypeface.Glyph.CIRCLE_WARNING)
          .titleId(R.string.emv_fwup_fail_title)
          .messageId(R.string.emv_fwup_fail_msg)
          .defaultButton(
              goHomeIfCardReaderRemoved(com.squareup.common.strings.R.string.ok,
                  params.cardReaderId))
          .build();
    }
  }

  /**
   * Shown when a reader fails to connect after rebooting for a firmware update. It follows the
   * same rule as the firmware failure screen: OK leaves only after the reader is removed.
   */
  @Deprecated
  public static class PostFwupDisconnectScreenHandler extends RootScreenHandler {
    @Inject PostFwupDisconnectScreenHandler(Application application,
        AccessibilityManager accessibilityManager,
        CardReaderHub cardReaderHub,
        HudToaster hudToaster,
        GoBackAfterWarning goBackAfterWarning,
        AccountStatusSettings settings,
        ApiTransactionState apiTransactionState,
        Transaction transaction,
        TenderStarter tenderStarter,
        ApiReaderSettingsController apiReaderSettingsController,
        ReaderStatusMonitor readerStatusMonitor,
        AndroidNfcState nfcState,
        BrowserLauncher browserLauncher) {
      super(accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings,
          apiTransactionState, transaction, tenderStarter, apiReaderSettingsController,
          readerStatusMonitor, nfcState, browserLauncher);
    }

    @Override public ReaderWarningParameters from(ReaderWarningParameters params) {
      return new ReaderWarningParameters.Builder()
          .glyph(GlyphTypeface.Glyph.CIRCLE_WARNING)
          .titleId(R.string.reader_failed_to_connect)
          .messageId(R.string.reader_failed_after_rebooting_fwup_message)
          .defaultButton(
              goHomeIfCardReaderRemoved(com.squareup.common.strings.R.string.ok,
                  params.cardReaderId))
          .build();
    }
  }

  /**
   * Secure session failure. Title and message ids from the input override the defaults, OK leaves,
   * and Try again reinitializes the reader's secure session before leaving.
   */
  @Deprecated
  public static class SecureSessionFailedHandler extends RootScreenHandler {
    @Inject public SecureSessionFailedHandler(Application application,
        AccessibilityManager accessibilityManager,
        CardReaderHub cardReaderHub,
        HudToaster hudToaster,
        GoBackAfterWarning goBackAfterWarning, AccountStatusSettings settings,
        ApiTransactionState apiTransactionState,
        Transaction transaction,
        TenderStarter tenderStarter,
        ApiReaderSettingsController apiReaderSettingsController,
        ReaderStatusMonitor readerStatusMonitor,
        AndroidNfcState nfcState,
        BrowserLauncher browserLauncher) {
      super(accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings,
          apiTransactionState, transaction, tenderStarter, apiReaderSettingsController,
          readerStatusMonitor, nfcState, browserLauncher);
    }

    @Override public ReaderWarningParameters from(ReaderWarningParameters initialParams) {
      // An id counts as set only when it is positive. For example, titleId 0 falls back to
      // emv_securesession_failed_title, while any positive id is used as given; the same rule
      // applies to messageId.
      return new ReaderWarningParameters.Builder()
          .glyph(GlyphTypeface.Glyph.CIRCLE_WARNING)
          .titleId(initialParams.titleId > 0 ? initialParams.titleId : R.string.emv_securesession_failed_title)
          .messageId(
              initialParams.messageId > 0 ? initialParams.messageId : R.string.emv_securesession_failed_msg)
          .defaultButton(
              goHomeButton(com.squareup.common.strings.R.string.ok))
          .secondButton(
              goHomeAndRestartSecureSessionButton(R.string.try_again, initialParams.cardReaderId))
          .build();
    }

    /**
     * Unlike the base, this handler also leaves when a reader is removed. The removed reader
     * passed in is not read.
     */
    @Override public void onCardReaderRemoved(CardReader unused) {
      goHome();
    }
  }

  /**
   * Payment declined. It copies the glyph and both the id-based and localized texts from the
   * input, so the caller decides what is shown, and adds a done button that leaves.
   */
  @Deprecated
  public static class PaymentDeclinedScreenHandler extends RootScreenHandler {
    private final Res res;

    @Inject PaymentDeclinedScreenHandler(Application application,
        AccessibilityManager accessibilityManager,
        CardReaderHub cardReaderHub,
        HudToaster hudToaster,
        GoBackAfterWarning goBackAfterWarning,
        AccountStatusSettings settings,
        ApiTransactionState apiTransactionState,
        Transaction transaction,
        TenderStarter tenderStarter,
        ApiReaderSettingsController apiReaderSettingsController,
        ReaderStatusMonitor readerStatusMonitor,
        Res res,
        AndroidNfcState nfcState,
        BrowserLauncher browserLauncher) {
      super(accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings,
          apiTransactionState, transaction, tenderStarter, apiReaderSettingsController,
          readerStatusMonitor, nfcState, browserLauncher);
      this.res = res;
    }

    /**
     * Passes both titleId and localizedTitle, and likewise both message forms, so whichever one
     * the caller filled reaches the builder.
     */
    @Override public ReaderWarningParameters from(ReaderWarningParameters parameters) {
      return new ReaderWarningParameters.Builder()
          .glyph(parameters.glyph)
          .titleId(parameters.titleId)
          .localizedTitle(parameters.localizedTitle)
          .messageId(parameters.messageId)
          .localizedMessage(parameters.localizedMessage)
          .defaultButton(goHomeButton(R.string.emv_warning_screen_done))
          .build();
    }
  }

  /**
   * Generic failure: passes the input's glyph and texts through unchanged and adds an OK button
   * that leaves.
   */
  @Deprecated
  public static class GenericFailedScreenHandler extends RootScreenHandler {
    @Inject GenericFailedScreenHandler(Application application,
        AccessibilityManager accessibilityManager,
        CardReaderHub cardReaderHub,
        HudToaster hudToaster,
        GoBackAfterWarning goBackAfterWarning,
        AccountStatusSettings settings,
        ApiTransactionState apiTransactionState,
        Transaction transaction,
        TenderStarter tenderStarter,
        ApiReaderSettingsController apiReaderSettingsController,
        ReaderStatusMonitor readerStatusMonitor,
        AndroidNfcState nfcState,
        BrowserLauncher browserLauncher) {
      super(accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings,
          apiTransactionState, transaction, tenderStarter, apiReaderSettingsController,
          readerStatusMonitor, nfcState, browserLauncher);
    }

    @Override public ReaderWarningParameters from(ReaderWarningParameters parameters) {
      return new ReaderWarningParameters.Builder()
          .glyph(parameters.glyph)
          .titleId(parameters.titleId)
          .localizedTitle(parameters.localizedTitle)
          .messageId(parameters.messageId)
          .localizedMessage(parameters.localizedMessage)
          .defaultButton(goHomeButton(com.squareup.common.strings.R.string.ok))
          .build();
    }
  }

  /**
   * Generic reader warning with a fixed warning glyph and the input's texts. Its Try again button
   * only leaves the screen; it starts no retry of its own.
   */
  @Deprecated
  public static class GenericReaderWarningScreenHandler extends RootScreenHandler {
    @Inject GenericReaderWarningScreenHandler(Application application,
        AccessibilityManager accessibilityManager,
        CardReaderHub cardReaderHub,
        HudToaster hudToaster,
        GoBackAfterWarning goBackAfterWarning,
        AccountStatusSettings settings,
        ApiTransactionState apiTransactionState,
        Transaction transaction,
        TenderStarter tenderStarter,
        ApiReaderSettingsController apiReaderSettingsController,
        ReaderStatusMonitor readerStatusMonitor,
        AndroidNfcState nfcState,
        BrowserLauncher browserLauncher) {
      super(accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings,
          apiTransactionState, transaction, tenderStarter, apiReaderSettingsController,
          readerStatusMonitor, nfcState, browserLauncher);
    }

    /**
     * The input glyph is ignored here, unlike in the two generic pass-through handlers above.
     */
    @Override public ReaderWarningParameters from(ReaderWarningParameters parameters) {
      return new ReaderWarningParameters.Builder()
          .glyph(GlyphTypeface.Glyph.CIRCLE_WARNING)
          .titleId(parameters.titleId)
          .messageId(parameters.messageId)
          .localizedTitle(parameters.localizedTitle)
          .localizedMessage(parameters.localizedMessage)
          .defaultButton(goHomeButton(R.string.try_again))
          .build();
    }
  }

  /**
   * Device unsupported: a fixed vector icon and fixed texts with an OK button that leaves. The
   * input parameters are not read.
   */
  @Deprecated
  public static class DeviceUnsupportedScreenHandler extends RootScreenHandler {
    @Inject DeviceUnsupportedScreenHandler(Application application,
        AccessibilityManager accessibilityManager,
        CardReaderHub cardReaderHub,
        HudToaster hudToaster,
        GoBackAfterWarning goBackAfterWarning,
        AccountStatusSettings settings,
        ApiTransactionState apiTransactionState,
        Transaction transaction,
        TenderStarter tenderStarter,
        ApiReaderSettingsController apiReaderSettingsController,
        ReaderStatusMonitor readerStatusMonitor,
        AndroidNfcState nfcState,
        BrowserLauncher browserLauncher) {
      super(accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings,
          apiTransactionState, transaction, tenderStarter, apiReaderSettingsController,
          readerStatusMonitor, nfcState, browserLauncher);
    }

    @Override public ReaderWarningParameters from(ReaderWarningParameters initialParameters) {
      return new ReaderWarningParameters.Builder()
          .vector(com.squareup.cardreader.vector.icons.R.drawable.icon_audio_reader_slash_120)
          .titleId(R.string.emv_device_unsupported_title)
          .messageId(R.string.emv_device_unsupported_msg)
          .defaultButton(goHomeButton(com.squareup.common.strings.R.string.ok))
          .build();
    }
  }

  /**
   * Shown when a chip card is swiped outside a payment: the card must be inserted instead. OK
   * leaves the warning.
   */
  @Deprecated
  public static class DipRequiredRootScreenHandler extends RootScreenHandler {
    @Inject DipRequiredRootScreenHandler(Application application,
        AccessibilityManager accessibilityManager,
        CardReaderHub cardReaderHub,
        HudToaster hudToaster,
        GoBackAfterWarning goBackAfterWarning,
        AccountStatusSettings settings,
        ApiTransactionState apiTransactionState,
        Transaction transaction,
        TenderStarter tenderStarter,
        ApiReaderSettingsController apiReaderSettingsController,
        ReaderStatusMonitor readerStatusMonitor,
        AndroidNfcState nfcState,
        BrowserLauncher browserLauncher) {
      super(accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings,
          apiTransactionState, transaction, tenderStarter, apiReaderSettingsController,
          readerStatusMonitor, nfcState, browserLauncher);
    }

    /**
     * Ignores the input parameters entirely, so every dip-required screen looks the same.
     */
    @Override public ReaderWarningParameters from(ReaderWarningParameters initialParameters) {
      return new ReaderWarningParameters.Builder()
          .glyph(GlyphTypeface.Glyph.CIRCLE_SWIPE_ERROR)
          .titleId(R.string.emv_must_dip_title)
          .messageId(R.string.emv_must_dip_msg)
          .defaultButton(goHomeButton(com.squareup.common.strings.R.string.ok))
          .build();
    }
  }

  /**
   * Warning shown while NFC is on. The default button opens the NFC settings, the second button
   * (OK) leaves, and returning to the screen with NFC off dismisses it without a tap.
   */
  @Deprecated
  public static class DisableNfcWarningScreenHandler extends RootScreenHandler {
    @Inject public DisableNfcWarningScreenHandler(Application application,
        AccessibilityManager accessibilityManager,
        CardReaderHub cardReaderHub,
        HudToaster hudToaster,
        GoBackAfterWarning goBackAfterWarning,
        AccountStatusSettings settings,
        ApiTransactionState apiTransactionState,
        Transaction transaction,
        TenderStarter tenderStarter,
        ApiReaderSettingsController apiReaderSettingsController,
        ReaderStatusMonitor readerStatusMonitor,
        AndroidNfcState nfcState,
        BrowserLauncher browserLauncher) {
      super(accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings,
          apiTransactionState, transaction, tenderStarter, apiReaderSettingsController,
          readerStatusMonitor, nfcState, browserLauncher);
    }

    /**
     * Runs each time the screen resumes, including after the user returns from NFC settings. If
     * NFC is now off, the warning is left automatically; if it is still on, the screen stays.
     */
    @Override public void onResume() {
      if (!nfcState.isEnabled()) {
        goHome();
      }
    }

    /**
     * Unlike the other two-button screens here, the default button opens settings and the exit is
     * the second button.
     */
    @Override public ReaderWarningParameters from(ReaderWarningParameters initialParameters) {
      return new ReaderWarningParameters.Builder().glyph(GlyphTypeface.Glyph.CIRCLE_CONTACTLESS)
          .titleId(R.string.nfc_enabled_warning_title)
          .messageId(R.string.nfc_enabled_warning_message)
          .secondButton(goHomeButton(com.squareup.common.strings.R.string.ok))
          .defaultButton(goToNfcSettings(R.string.nfc_enabled_visit_settings_button))
          .build();
    }
  }

  /**
   * App update required. Cancel leaves only once the reader is removed, and the second button
   * opens the Play Store, but only when some activity can handle that intent.
   */
  @Deprecated
  public static class UpdateRegisterScreenHandler extends RootScreenHandler {
    @Inject UpdateRegisterScreenHandler(Application application,
        AccessibilityManager accessibilityManager,
        CardReaderHub cardReaderHub,
        HudToaster hudToaster,
        GoBackAfterWarning goBackAfterWarning,
        AccountStatusSettings settings,
        ApiTransactionState apiTransactionState,
        Transaction transaction,
        TenderStarter tenderStarter,
        ApiReaderSettingsController apiReaderSettingsController,
        ReaderStatusMonitor readerStatusMonitor,
        AndroidNfcState nfcState,
        BrowserLauncher browserLauncher) {
      super(accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings,
          apiTransactionState, transaction, tenderStarter, apiReaderSettingsController,
          readerStatusMonitor, nfcState, browserLauncher);
    }

    /**
     * Only cardReaderId is read from the input, for the Cancel button's reader check.
     */
    @Override public ReaderWarningParameters from(ReaderWarningParameters params) {
      return new ReaderWarningParameters.Builder()
          .glyph(GlyphTypeface.Glyph.CIRCLE_WARNING)
          .titleId(R.string.emv_app_update_required_title)
          .messageId(R.string.emv_app_update_required_message)
          .defaultButton(goHomeIfCardReaderRemoved(com.squareup.common.strings.R.string.cancel,
              params.cardReaderId))
          .secondButton(goToPlayStore(R.string.emv_app_update_required_button))
          .build();
    }
  }

  /**
   * Very low battery warning shown with the audio reader vector icon; OK leaves. The input
   * parameters are not read.
   */
  @Deprecated
  public static class R6LowBatteryScreenHandler extends RootScreenHandler {
    @Inject R6LowBatteryScreenHandler(Application application,
        AccessibilityManager accessibilityManager,
        CardReaderHub cardReaderHub,
        HudToaster hudToaster,
        GoBackAfterWarning goBackAfterWarning,
        AccountStatusSettings settings,
        ApiTransactionState apiTransactionState,
        Transaction transaction,
        TenderStarter tenderStarter,
        ApiReaderSettingsController apiReaderSettingsController,
        ReaderStatusMonitor readerStatusMonitor,
        AndroidNfcState nfcState,
        BrowserLauncher browserLauncher) {
      super(accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings,
          apiTransactionState, transaction, tenderStarter, apiReaderSettingsController,
          readerStatusMonitor, nfcState, browserLauncher);
    }

    @Override public ReaderWarningParameters from(ReaderWarningParameters params) {
      return new ReaderWarningParameters.Builder()
          .vector(com.squareup.cardreader.vector.icons.R.drawable.icon_audio_reader_120)
          .titleId(R.string.reader_battery_very_low)
          .messageId(R.string.hud_charge_reader_message)
          .defaultButton(goHomeButton(com.squareup.common.strings.R.string.ok))
          .build();
    }
  }

  /**
   * Same texts as R6LowBatteryScreenHandler, but drawn with the contactless glyph instead of a
   * vector icon.
   */
  @Deprecated
  public static class R12LowBatteryScreenHandler extends RootScreenHandler {
    @Inject R12LowBatteryScreenHandler(Application application,
        AccessibilityManager accessibilityManager,
        CardReaderHub cardReaderHub,
        HudToaster hudToaster,
        GoBackAfterWarning goBackAfterWarning,
        AccountStatusSettings settings,
        ApiTransactionState apiTransactionState,
        Transaction transaction,
        TenderStarter tenderStarter,
        ApiReaderSettingsController apiReaderSettingsController,
        ReaderStatusMonitor readerStatusMonitor,
        AndroidNfcState nfcState,
        BrowserLauncher browserLauncher) {
      super(accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings,
          apiTransactionState, transaction, tenderStarter, apiReaderSettingsController,
          readerStatusMonitor, nfcState, browserLauncher);
    }

    @Override public ReaderWarningParameters from(ReaderWarningParameters params) {
      return new ReaderWarningParameters.Builder()
          .glyph(GlyphTypeface.Glyph.CIRCLE_CONTACTLESS)
          .titleId(R.string.reader_battery_very_low)
          .messageId(R.string.hud_charge_reader_message)
          .defaultButton(goHomeButton(com.squareup.common.strings.R.string.ok))
          .build();
    }
  }

  /**
   * Update-in-progress screen with fixed texts and an OK button that leaves.
   */
  @Deprecated
  public static class R12BlockingUpdateScreenHandler extends RootScreenHandler {
    @Inject public R12BlockingUpdateScreenHandler(Application application,
        AccessibilityManager accessibilityManager,
        CardReaderHub cardReaderHub,
        HudToaster hudToaster,
        GoBackAfterWarning goBackAfterWarning,
        AccountStatusSettings settings,
        ApiTransactionState apiTransactionState,
        Transaction transaction,
        TenderStarter tenderStarter,
        ApiReaderSettingsController apiReaderSettingsController,
        ReaderStatusMonitor readerStatusMonitor,
        AndroidNfcState nfcState,
        BrowserLauncher browserLauncher) {
      super(accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings,
          apiTransactionState, transaction, tenderStarter, apiReaderSettingsController,
          readerStatusMonitor, nfcState, browserLauncher);
    }

    @Override public ReaderWarningParameters from(ReaderWarningParameters initialParameters) {
      return new ReaderWarningParameters.Builder()
          .glyph(GlyphTypeface.Glyph.HUD_R12)
          .titleId(R.string.updating_r12_title)
          .messageId(R.string.updating_r12_message)
          .defaultButton(goHomeButton(com.squareup.common.strings.R.string.ok))
          .build();
    }

    /**
     * Back presses and OK still leave, since only this callback is overridden.
     */
    @Override public void onCardReaderAdded(CardReader cardReader) {
      // Stay on this screen when another reader is added.
    }
  }

  /**
   * TalkBack warning. Cancel leaves only while touch exploration is off, and the second button
   * opens the system accessibility settings.
   */
  @Deprecated
  public static class TalkBackEnabledScreenHandler extends RootScreenHandler {
    @Inject TalkBackEnabledScreenHandler(Application application,
        AccessibilityManager accessibilityManager,
        CardReaderHub cardReaderHub,
        HudToaster hudToaster,
        GoBackAfterWarning goBackAfterWarning,
        AccountStatusSettings settings,
        ApiTransactionState apiTransactionState,
        Transaction transaction,
        TenderStarter tenderStarter,
        ApiReaderSettingsController apiReaderSettingsController,
        ReaderStatusMonitor readerStatusMonitor,
        AndroidNfcState nfcState,
        BrowserLauncher browserLauncher) {
      super(accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings,
          apiTransactionState, transaction, tenderStarter, apiReaderSettingsController,
          readerStatusMonitor, nfcState, browserLauncher);
    }

    /**
     * The input parameters are not read; every TalkBack warning uses the same texts and buttons.
     */
    @Override public ReaderWarningParameters from(ReaderWarningParameters parameters) {
      return new ReaderWarningParameters.Builder().glyph(GlyphTypeface.Glyph.CIRCLE_WARNING)
          .titleId(R.string.talk_back_warning_header)
          .messageId(R.string.talk_back_warning_message)
          .defaultButton(goToHomeScreenIfTalkbackDisabled(com.squareup.common.strings.R.string.cancel))
          .secondButton(goToSettingScreen(R.string.talk_back_go_to_accessibility_setting,
              android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS))
          .build();
    }

    /**
     * Toast telling the user to turn off TalkBack, shown instead of leaving while touch
     * exploration is still on.
     */
    protected void toastMustCancelTalkback() {
      super.hudToaster.toastShortHud(
          com.squareup.cardreader.vector.icons.R.drawable.icon_audio_reader_120,
          R.string.talk_back_please_close_header, R.string.talk_back_please_close);
    }

    /**
     * The check runs on every tap, not when the screen is built, so a user who turns TalkBack off
     * in settings and comes back can leave with the same button.
     */
    protected ButtonDescriptor goToHomeScreenIfTalkbackDisabled(int titleId) {
      return new ButtonDescriptor(titleId, new DebouncedOnClickListener() {
        @Override public void doClick(View view) {
          if (accessibilityManager.isTouchExplorationEnabled()) {
            toastMustCancelTalkback();
          } else {
            goHome();
          }
        }
      });
    }
  }
}
