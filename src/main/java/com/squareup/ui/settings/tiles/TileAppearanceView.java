/*
 * A settings view that lets the user choose between a text tile and an image tile, each shown as a
 * sample built from the same example item name. A click on a tile or on its radio row goes through
 * a debounced listener to the presenter's maybeConfirmChange, and the presenter calls back into
 * updateViews to set the checked radio and the highlight. The view binds to the presenter at the
 * end of onFinishInflate and unbinds when detached. In the layout editor, injection and presenter
 * binding are skipped, so the presenter field stays null there.
 */
package com.squareup.ui.settings.tiles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.noho.NohoActionBar;
import com.squareup.orderentry.TextTile;
import com.squareup.register.widgets.EditCatalogObjectLabel;
import com.squareup.settingsapplet.R;
import com.squareup.ui.HasNohoActionBar;
import com.squareup.util.Colors;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.widgets.CheckableGroup;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class TileAppearanceView extends LinearLayout implements HandlesBack, HasNohoActionBar {
  @Inject TileAppearanceScreen.Presenter presenter;

  private EditCatalogObjectLabel imageTile;
  private TextTile textTile;
  private CheckableGroup tileChoice;
  private View textRadioRow;
  private View imageRadioRow;

  public TileAppearanceView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The editor preview has no component to inject from, so the presenter stays null; later steps
    // check edit mode again for the same reason.
    if (isInEditMode()) return;
    TileAppearanceScreen.Component component = Components.component(context,
        TileAppearanceScreen.Component.class);
    component.inject(this);
  }

  /**
   * One shared listener serves both the image radio row and the image tile, so a click on either
   * reports IMAGE.
   */
  private final OnClickListener IMAGE_CLICKED = new DebouncedOnClickListener() {
    @Override public void doClick(View v) {
      presenter.maybeConfirmChange(TileAppearanceSettings.TileType.IMAGE);
    }
  };

  private final OnClickListener TEXT_CLICKED = new DebouncedOnClickListener() {
    @Override public void doClick(View v) {
      presenter.maybeConfirmChange(TileAppearanceSettings.TileType.TEXT);
    }
  };

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    imageTile = Views.findById(this, R.id.image_tile);
    String name = getResources().getString(R.string.printer_test_print_item_example);
    imageTile.showAbbreviation();
    imageTile.setAbbreviationText(Strings.abbreviate(name));
    imageTile.setName(name);
    imageTile.disableAbbreviationEditing();
    // The label starts with no highlight colour; updateViews uses the same empty string for
    // whichever tile is not selected.
    imageTile.setLabelColor("");
    textTile = Views.findById(this, R.id.text_tile);
    textTile.setContent(name, "");

    tileChoice = Views.findById(this, R.id.tile_choice);
    textRadioRow = Views.findById(tileChoice, R.id.text_tile_radio);
    imageRadioRow = Views.findById(tileChoice, R.id.image_tile_radio);

    textRadioRow.setOnClickListener(TEXT_CLICKED);
    textTile.setOnClickListener(TEXT_CLICKED);
    imageRadioRow.setOnClickListener(IMAGE_CLICKED);
    imageTile.setOnClickListener(IMAGE_CLICKED);
    // Listeners are attached even in edit mode, but takeView needs the injected presenter, so only
    // that step is skipped.
    if (isInEditMode()) return;
    // takeView runs last so that every child field is already bound if the presenter calls
    // updateViews straight away.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Releases the presenter before detaching; in edit mode there is no presenter to release.
    if (!isInEditMode()) presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void updateViews(TileAppearanceSettings.TileType tileType) {
    boolean textTileSelected = tileType == TileAppearanceSettings.TileType.TEXT;
    // Any value other than TEXT, null included, checks the image radio.
    tileChoice.check(textTileSelected ? R.id.text_tile_radio : R.id.image_tile_radio);

    // Only the selected tile is highlighted.
    String tileColor = Colors.toHex(getResources().getColor(com.squareup.marin.R.color.marin_blue));
    // Example: for TEXT the image label gets the empty string and the text tile gets the blue hex;
    // for IMAGE it is the reverse.
    imageTile.setLabelColor(textTileSelected ? "" : tileColor);
    textTile.setColor(textTileSelected ? tileColor : "");
  }

  @Override public boolean onBackPressed() {
    presenter.onBackPressed();
    // Back is always reported as handled here, and the presenter decides what happens next.
    return true;
  }

  @Override public NohoActionBar getActionBar() {
    return NohoActionBar.findIn(this);
  }
}
