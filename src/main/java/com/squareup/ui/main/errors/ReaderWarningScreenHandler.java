package com.squareup.ui.main.errors;

import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor;
import com.squareup.cardreader.ui.api.ReaderWarningParameters;
import com.squareup.wavpool.swipe.SwipeEvents;

import mortar.MortarScope;
import mortar.Scoped;

/**
 * A {@link ReaderWarningScreenHandler} handles user interaction with a {@link
 * ReaderWarningPresenter}.
 */
@Deprecated
public abstract class ReaderWarningScreenHandler implements CardReaderHub.CardReaderAttachListener,
    EmvCardInsertRemoveProcessor, Scoped {
  /**
   * Both fields are set by ReaderWarningPresenter before the handler is registered in the scope.
   * Until then, getPresenter returns null and the EMV callbacks would fail.
   */
  private ReaderWarningPresenter presenter;
  private EmvCardInsertRemoveProcessor defaultEmvCardInsertRemoveProcessor;

  /**
   * final, so subclasses cannot change how the presenter wires itself in.
   */
  final void setPresenter(ReaderWarningPresenter presenter) {
    this.presenter = presenter;
  }

  final void setDefaultEmvCardInsertRemoveProcessor(EmvCardInsertRemoveProcessor processor) {
    this.defaultEmvCardInsertRemoveProcessor = processor;
  }

  protected ReaderWarningPresenter getPresenter() {
    return presenter;
  }

  /**
   * By default, EMV insert and remove events go to the shared default processor; subclasses
   * override these to intercept them.
   */
  @Override public void processEmvCardInserted(CardReaderInfo cardReaderInfo) {
    defaultEmvCardInsertRemoveProcessor.processEmvCardInserted(cardReaderInfo);
  }

  @Override public void processEmvCardRemoved(CardReaderInfo cardReaderInfo) {
    defaultEmvCardInsertRemoveProcessor.processEmvCardRemoved(cardReaderInfo);
  }

  /**
   * Empty defaults let each subclass override only the callbacks it needs.
   */
  @Override public void onCardReaderAdded(CardReader reader) {
  }

  @Override public void onCardReaderRemoved(CardReader reader) {
  }

  @Override public void onEnterScope(MortarScope scope) {
  }

  @Override public void onExitScope() {
  }

  /**
   * Subclasses implement this to supply type specific parameters.
   */
  public abstract ReaderWarningParameters from(ReaderWarningParameters initialParameters);

  /**
   * Called when we're resumed.
   */
  protected void onResume() {
  }

  /**
   * Called when the view receives a swipe.
   */
  public void handleSuccessfulSwipe(SwipeEvents.SuccessfulSwipe successfulSwipe) {
  }

  /**
   * Called when the view receives a failed swipe.
   */
  public void handleFailedSwipe(SwipeEvents.FailedSwipe failedSwipe) {
  }

  /**
   * Handles a back press.  Defaults to false, meaning that the back press is not consumed.
   */
  public boolean handleBackPressed() {
    return false;
  }
}
