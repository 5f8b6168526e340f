package com.squareup.squarewave.library;

import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.SingleCardreaderMessenger;
import com.squareup.crashnado.Crashnado;
import com.squareup.logging.SwipeEventLogger;
import com.squareup.wavpool.swipe.ReaderTypeProvider;
import javax.inject.Inject;

/** Builds the audio swipe decoding graph of one reader, on the app graph's parent component. */
public final class RealSquarewaveLibraryFactory {
  private final SquarewaveLibraryComponent.ParentComponent parentComponent;

  @Inject public RealSquarewaveLibraryFactory(
      SquarewaveLibraryComponent.ParentComponent parentComponent) {
    this.parentComponent = parentComponent;
  }

  /** A new decoding graph for the reader behind {@code messenger}. */
  public SquarewaveLibrary create(SingleCardreaderMessenger messenger, CardReaderId cardReaderId,
      ReaderTypeProvider readerTypeProvider, Crashnado crashnado,
      SwipeEventLogger swipeEventLogger) {
    return DaggerSquarewaveLibraryComponent.builder()
        .squarewaveLibraryModule(new SquarewaveLibraryModule(messenger, cardReaderId,
            readerTypeProvider, crashnado, swipeEventLogger))
        .parentComponent(parentComponent)
        .build()
        .squarewave();
  }
}
