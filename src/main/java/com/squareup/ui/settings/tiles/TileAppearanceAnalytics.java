/*
 * Reports tile appearance choices to analytics. Choosing image or text logs the same toggle
 * action, with the value false for image and true for text. Cancelling the image confirmation
 * dialog logs a separate action.
 */
package com.squareup.ui.settings.tiles;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;
import com.squareup.analytics.event.v1.ToggleEvent;

import javax.inject.Inject;

public class TileAppearanceAnalytics {
  private final Analytics analytics;

  @Inject
  public TileAppearanceAnalytics(Analytics analytics) {
    this.analytics = analytics;
  }

  public void imageTileSelected() {
    analytics.logEvent(new TileAppearanceToggleAction(false));
  }

  public void textTileSelected() {
    analytics.logEvent(new TileAppearanceToggleAction(true));
  }

  public void confirmationDialogCanceled() {
    analytics.logEvent(new ImageTileDialogCanceled());
  }

  /**
   * Toggle event logged under the tile appearance toggle name; its boolean is true only when text
   * tiles were chosen.
   */
  private static class TileAppearanceToggleAction extends ToggleEvent {
    TileAppearanceToggleAction(boolean value) {
      super(RegisterActionName.TILE_APPEARANCE_TOGGLE, value);
    }
  }

  private static class ImageTileDialogCanceled extends ActionEvent {
    ImageTileDialogCanceled() {
      super(RegisterActionName.TILE_APPEARANCE_CANCELED);
    }
  }
}
