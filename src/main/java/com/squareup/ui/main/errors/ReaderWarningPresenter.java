/*
 * Drives a reader warning view by delegating most behaviour to a ReaderWarningScreenHandler chosen
 * from the screen's initial warning type. On scope entry it resolves the screen and the handler,
 * registers both for reader attach events, and registers itself for EMV insert and remove events,
 * which it forwards to the handler. It also feeds foreground resumes and swipe results to the
 * handler, with all of these subscriptions disposed on scope exit. On load it fills the view from
 * the handler's parameters and installs a back handler that defers to the handler. For screens
 * annotated as requiring reader disconnection, it disconnects BLE readers and decides whether the
 * cancel button shows.
 */
package com.squareup.ui.main.errors;

import android.os.Bundle;

import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.dipper.CardReaderHubScoper;
import com.squareup.cardreader.dipper.DefaultEmvCardInsertRemoveProcessor;
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor;
import com.squareup.cardreader.ui.R;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.cardreader.ui.api.ReaderWarningParameters;
import com.squareup.cardreaders.CardReaderInfoUtilKt;
import com.squareup.cardreaders.CardreaderIdentifier;
import com.squareup.cardreaders.Cardreaders;
import com.squareup.logging.RemoteLog;
import com.squareup.mortar.MortarScopes;
import com.squareup.ui.NfcProcessorInterface;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.ForegroundActivityProvider;
import com.squareup.util.ForegroundActivityProviderKt;
import com.squareup.util.Objects;
import com.squareup.util.Res;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;
import javax.inject.Scope;

import mortar.MortarScope;
import mortar.ViewPresenter;

/**
 * When provided with a {@link ReaderWarningScreen}, displays a screen that communicates
 * card reader status or errors to the user in a variety of ways.  Images, messages, and
 * potential actions taken by the user depend on the ReaderWarningType.  Different types
 * require different handlers, which are created by the {@link ReaderWarningTypeHandlerFactory}.
 */
@Deprecated
public class ReaderWarningPresenter extends ViewPresenter<ReaderWarningView>
    implements CardReaderHub.CardReaderAttachListener, EmvCardInsertRemoveProcessor {

  @Scope
  public @interface SharedScope {
  }

  private final SwipeBusWhenVisible badBus;
  private final Res res;
  private final Cardreaders cardreaders;
  private final CardReaderHub cardReaderHub;
  private final CardReaderHubScoper cardReaderHubScoper;
  private final EmvDipScreenHandler emvDipScreenHandler;
  private final NfcProcessorInterface nfcProcessor;
  private final ForegroundActivityProvider foregroundActivityProvider;
  private final DefaultEmvCardInsertRemoveProcessor defaultEmvCardInsertRemoveProcessor;

  /**
   * Set in onEnterScope and null before then, so every method that calls the handler assumes scope
   * entry has already happened.
   */
  private ReaderWarningScreenHandler handler;
  private ReaderWarningScreen screen;

  @Inject
  public ReaderWarningPresenter(SwipeBusWhenVisible badBus, Res res, Cardreaders cardreaders,
      CardReaderHub cardReaderHub, CardReaderHubScoper cardReaderHubScoper,
      EmvDipScreenHandler emvDipScreenHandler, NfcProcessorInterface nfcProcessor,
      ForegroundActivityProvider foregroundActivityProvider,
      DefaultEmvCardInsertRemoveProcessor defaultEmvCardInsertRemoveProcessor) {
    this.badBus = badBus;
    this.res = res;
    this.cardreaders = cardreaders;
    this.cardReaderHub = cardReaderHub;
    this.cardReaderHubScoper = cardReaderHubScoper;
    this.emvDipScreenHandler = emvDipScreenHandler;
    this.nfcProcessor = nfcProcessor;
    this.foregroundActivityProvider = foregroundActivityProvider;
    this.defaultEmvCardInsertRemoveProcessor = defaultEmvCardInsertRemoveProcessor;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    screen = (ReaderWarningScreen) RegisterTreeKey.get(scope);

    // The handler comes from the scope's components according to the warning type, and an
    // unrecognized type throws from the factory.
    handler =
        ReaderWarningTypeHandlerFactory.handlerForType(screen.getInitialParameters().warningType,
            scope);
    handler.setPresenter(this);
    handler.setDefaultEmvCardInsertRemoveProcessor(defaultEmvCardInsertRemoveProcessor);
    // Registering the handler as Scoped gives it the same enter and exit lifecycle as this
    // presenter's scope.
    scope.register(handler);

    cardReaderHubScoper.scopeAttachListener(scope, this);
    cardReaderHubScoper.scopeAttachListener(scope, handler);
    emvDipScreenHandler.registerEmvCardInsertRemoveProcessor(scope, this);

    // The filter passes only true values, so onResume fires when the foreground activity reports
    // running and never when it stops.
    MortarScopes.disposeOnExit(scope,
        ForegroundActivityProviderKt.isRunning(foregroundActivityProvider)
            .filter(res -> res)
            .subscribe((unused) -> {
              handler.onResume();
            }));
    MortarScopes.disposeOnExit(scope,
        badBus.successfulSwipes().subscribe(handler::handleSuccessfulSwipe));
    MortarScopes.disposeOnExit(scope, badBus.failedSwipes().subscribe(handler::handleFailedSwipe));

    // The screen's string form serves as the identifier for NFC monitoring.
    nfcProcessor.continueMonitoring(screen.toString());
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    refreshParameters();
    // A back press is consumed only when the handler returns true, and the base handler returns
    // false.
    HandlesBack.Helper.setConditionalBackHandler(getView(), this::handleBackPressed);
  }

  @Override public void onCardReaderAdded(CardReader cardReader) {

  }

  @Override public void onCardReaderRemoved(CardReader cardReader) {
    // If the card reader matches the screen's reader ID, we show the cancel button
    if (Objects.isAnnotated(screen, RequiresReaderDisconnection.class)) {
      CardReaderId cardReaderId = screen.getInitialParameters().cardReaderId;
      // The cancel button appears only when the removed reader is the screen's own reader and a
      // view is attached, since the presenter may outlive its view.
      if (java.util.Objects.equals(cardReader.getId(), cardReaderId) && hasView()) {
        getView().showCancelButton(true);
      }
    }
  }

  /**
   * Initializes screen based on {@link ReaderWarningScreen}, {@link
   * ReaderWarningScreenHandler}, and {@link ReaderWarningView}
   */
  void refreshParameters() {
    ReaderWarningView view = getView();

    // Possible for presenter to call this before view is loaded.
    if (view == null) {
      return;
    }

    // The handler recomputes type-specific parameters from the initial ones on every refresh.
    ReaderWarningParameters parameters = handler.from(screen.getInitialParameters());

    // A glyph takes precedence, and the vector resource is used only when no glyph is set.
    if (parameters.glyph != null) {
      view.setGlyph(parameters.glyph);
    } else {
      view.setVector(parameters.vectorId);
    }

    // A title resource id above 0 wins, then a localized title. If neither is set, the issue is
    // logged remotely and the unknown-error title is shown. For example, titleId 0 with
    // localizedTitle null gives the unknown-error title.
    if (parameters.titleId > 0) {
      view.setTitle(res.getString(parameters.titleId));
    } else if (parameters.localizedTitle != null) {
      view.setTitle(parameters.localizedTitle);
    } else {
      RemoteLog.w(new IllegalStateException("No title given for " + screen.getClass().getSimpleName()));
      view.setTitle(res.getString(R.string.emv_unknown_error));
      // A fallback message is set only when no message will be set below. The test messageId < 1
      // is the complement of the > 0 check that follows.
      if (parameters.messageId < 1 && parameters.localizedMessage == null) {
        view.setMessage(res.getString(R.string.please_try_again_or_contact_support));
      }
    }

    if (parameters.messageId > 0) {
      view.setMessage(res.getString(parameters.messageId));
    } else if (parameters.localizedMessage != null) {
      view.setMessage(parameters.localizedMessage);
    }

    if (parameters.importantMessageId > 0) {
      view.showImportantMessage(parameters.importantMessageId);
    } else {
      view.hideImportantMessage();
    }

    // A missing default button is only logged, and the rest of the view still refreshes.
    if (parameters.defaultButton != null) {
      view.showBottomDefaultButton(parameters.defaultButton);
    } else {
      RemoteLog.w(
          new IllegalStateException(
              String.format("No default button given for %s.", parameters.warningType)));
    }

    if (parameters.secondButton != null) {
      view.showTopAlternativeButton(parameters.secondButton);
    }

    // On disconnection screens, a wireless reader found by id is disconnected if it is BLE and the
    // cancel button is shown. A wired reader hides the cancel button, and an absent reader shows
    // it.
    if (Objects.isAnnotated(screen, RequiresReaderDisconnection.class)) {
      CardReader cardReader = cardReaderHub.getCardReader(screen.getInitialParameters().cardReaderId);

      if (cardReader != null) {
        if (cardReader.getCardReaderInfo().isWireless()) {
          CardreaderIdentifier cardreaderIdentifier =
              CardReaderInfoUtilKt.getCardReaderIdentifier(cardReader.getCardReaderInfo());
          // Only a BLE identifier is disconnected here, while other wireless identifiers still get
          // the cancel button.
          if (cardreaderIdentifier instanceof CardreaderIdentifier.BleCardreaderIdentifier) {
            cardreaders.disconnect((CardreaderIdentifier.BleCardreaderIdentifier) cardreaderIdentifier);
          }
          view.showCancelButton(true);
        } else {
          view.showCancelButton(false);
        }
      } else {
        // No reader is attached for the screen's reader ID, so show the cancel button.
        view.showCancelButton(true);
      }
    }
  }

  // EmvCardInsertRemoveProcessor
  @Override public void processEmvCardInserted(CardReaderInfo cardReaderInfo) {
    handler.processEmvCardInserted(cardReaderInfo);
  }

  @Override public void processEmvCardRemoved(CardReaderInfo cardReaderInfo) {
    handler.processEmvCardRemoved(cardReaderInfo);
  }

  boolean handleBackPressed() {
    return handler.handleBackPressed();
  }
}
