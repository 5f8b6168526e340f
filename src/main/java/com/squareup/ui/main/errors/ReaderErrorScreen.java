/*
 * A root reader warning screen bound to one card reader. Construction fails unless the parameters
 * carry a reader id, and the parcel creator rebuilds the screen from the stored parameters alone.
 */
package com.squareup.ui.main.errors;

import android.os.Parcelable;

import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.ui.api.ReaderWarningParameters;
import com.squareup.cardreader.ui.api.ReaderWarningType;
import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.WithComponent;
import com.squareup.util.Preconditions;

/**
 * Shows a reader warning for a specific card reader, which has to be disconnected.
 */
@WithComponent(RootReaderWarningScreen.Component.class)
@RequiresReaderDisconnection
@Deprecated
public final class ReaderErrorScreen extends RootReaderWarningScreen {

  /**
   * Restores the screen by reading back a single parcelable ReaderWarningParameters. Because the
   * single-argument constructor is used, the reader id check runs again on restore.
   */
  public static final Parcelable.Creator<ReaderErrorScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
        ReaderWarningParameters parameters =
            in.readParcelable(ReaderErrorScreen.class.getClassLoader());
        return new ReaderErrorScreen(parameters);
      });

  public ReaderErrorScreen(ReaderWarningType warningType, CardReaderId cardReaderId) {
    this(new ReaderWarningParameters.Builder().warningType(warningType)
        .cardReaderId(cardReaderId)
        .build());
  }

  public ReaderErrorScreen(ReaderWarningParameters parameters) {
    super(parameters);
    // Rejects parameters without a reader id, because the presenter later looks up that reader and
    // compares removed readers against it.
    Preconditions.nonNull(parameters.cardReaderId, "cardReaderId");
  }
}
