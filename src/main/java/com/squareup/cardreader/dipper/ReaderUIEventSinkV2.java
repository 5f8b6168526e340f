/*
 * Listens to the newer stack's reader state while its Mortar scope lives and turns two kinds of
 * updates into UI: an added reader, and a battery change on an updated one. Every other update
 * reason is ignored. The silence flag is set from outside through silenceReaderHuds and read each
 * time a battery toast could show, so it applies to both paths.
 */
package com.squareup.cardreader.dipper;

import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.ui.api.DipperUiErrorDisplayTypeSelector;
import com.squareup.cardreaders.Cardreader;
import com.squareup.cardreaders.CardreaderType;
import com.squareup.cardreaders.Cardreaders;
import com.squareup.cardreaders.Cardreaders.CardreadersState.StateUpdateReason;
import com.squareup.cardreaders.WhatChanged;
import com.squareup.ui.main.R12ForceableContentLauncher;
import com.squareup.ui.main.R6ForceableContentLauncher;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.util.Res;
import dagger.Lazy;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import mortar.MortarScope;
import mortar.Scoped;

/**
 * The reader UI for the readers of the newer reader stack, while the activity runs: a newly
 * connected R6 or R12 may show its first-time tutorial, and a reader whose battery is dead shows
 * so (unless the reader HUDs are silenced, as the legacy sink decides).
 */
public class ReaderUIEventSinkV2 implements Scoped {
  private final Cardreaders cardreaders;
  private final ReaderIssueScreenRequestSink readerIssueScreenRequestSink;
  private final DipperUiErrorDisplayTypeSelector displayTypeSelector;
  private final CardReaderHub legacyHub;
  private final Res res;
  /**
   * Lazy, so the HUD manager is looked up only when a battery check actually runs.
   */
  private final Lazy<ReaderHudManager> readerHudManager;
  private final R6ForceableContentLauncher r6VideoLauncher;
  private final R12ForceableContentLauncher r12TutorialLauncher;
  private final Lazy<TenderStarter> tenderStarter;

  /**
   * Holds the state subscription made in onEnterScope, so onExitScope can end it and no update
   * reaches the UI after the scope is gone.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Starts false, so battery toasts show until silenceReaderHuds(true) is called.
   */
  private boolean silenceReaderHuds;

  @Inject public ReaderUIEventSinkV2(Cardreaders cardreaders,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink,
      DipperUiErrorDisplayTypeSelector displayTypeSelector, CardReaderHub legacyHub, Res res,
      Lazy<ReaderHudManager> readerHudManager, R6ForceableContentLauncher r6VideoLauncher,
      R12ForceableContentLauncher r12TutorialLauncher, Lazy<TenderStarter> tenderStarter) {
    this.cardreaders = cardreaders;
    this.readerIssueScreenRequestSink = readerIssueScreenRequestSink;
    this.displayTypeSelector = displayTypeSelector;
    this.legacyHub = legacyHub;
    this.res = res;
    this.readerHudManager = readerHudManager;
    this.r6VideoLauncher = r6VideoLauncher;
    this.r12TutorialLauncher = r12TutorialLauncher;
    this.tenderStarter = tenderStarter;
  }

  @Override public void onEnterScope(MortarScope scope) {
    // Each emitted state goes to onStateChanged. The disposable is kept so the subscription lives
    // exactly as long as the scope.
    disposables.add(cardreaders.getCardreadersState().subscribe(this::onStateChanged));
  }

  @Override public void onExitScope() {
    // clear, unlike dispose, ends the subscription but leaves the container usable, so entering
    // the scope again can subscribe anew.
    disposables.clear();
  }

  /** Turns the reader HUDs off or back on. */
  public void silenceReaderHuds(boolean silence) {
    silenceReaderHuds = silence;
  }

  private void onStateChanged(Cardreaders.CardreadersState state) {
    // Only the reason for the update is read here; the rest of the state is not looked at.
    StateUpdateReason reason = state.getUpdateReason();
    if (reason instanceof StateUpdateReason.CardreaderAdded) {
      onCardreaderAdded(((StateUpdateReason.CardreaderAdded) reason).getAddedCardreader());
    } else if (reason instanceof StateUpdateReason.CardreaderUpdated) {
      StateUpdateReason.CardreaderUpdated updated = (StateUpdateReason.CardreaderUpdated) reason;
      // An update without BATTERY among its changes shows nothing. With it, the reader's new state
      // is checked, not the old one.
      if (updated.getWhatChanged().contains(WhatChanged.BATTERY)) {
        toastIfBatteryDead(updated.getNewState());
      }
    }
  }

  private void onCardreaderAdded(Cardreader cardreader) {
    // A reader added before it is connected has no type to read, so it gets neither a tutorial nor
    // a battery check here. A later update carrying BATTERY can still toast.
    if (!(cardreader instanceof Cardreader.Connected)) {
      return;
    }
    CardreaderType type = ((Cardreader.Connected) cardreader).getType();
    if (type == CardreaderType.R6) {
      // The launcher decides whether the content really shows. The null and false arguments are
      // passed as they stand.
      r6VideoLauncher.attemptToShowContent(null);
    } else if (type == CardreaderType.R12 || type == CardreaderType.R12C
        || type == CardreaderType.R12D) {
      r12TutorialLauncher.attemptToShowContent(false);
    }
    // This runs for every connected type, including those with no tutorial branch above.
    toastIfBatteryDead(cardreader);
  }

  private void toastIfBatteryDead(Cardreader cardreader) {
    if (!silenceReaderHuds) {
      readerHudManager.get().toastIfBatteryDead(cardreader);
    }
  }
}
