/*
 * Drives the screen for editing a category's tile label: the color grid, and either a text tile or
 * an image tile with an editable abbreviation. On attach it binds views, sets the action bar, then
 * subscribes to screen data from EditCategoryScopeRunner until the view detaches. Each emission
 * selects the color and picks which tile to show. For image tiles it wires the Done key, text
 * changes and clicks. Color and abbreviation changes go back to the scope runner, and the runner
 * also supplies the abbreviation restored when editing stops.
 */
package com.squareup.ui.items;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.squareup.coordinators.Coordinator;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.itemsapplet.impl.R;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.orderentry.TextTile;
import com.squareup.register.widgets.EditCatalogObjectLabel;
import com.squareup.register.widgets.PickColorGrid;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import javax.inject.Inject;

public class EditCategoryLabelCoordinator extends Coordinator {
  private final Res res;
  private final EditCategoryScopeRunner scopeRunner;

  private EditCatalogObjectLabel categoryImageTile;
  private TextTile categoryTextTile;
  private PickColorGrid colorGrid;
  private View helpText;

  @Inject EditCategoryLabelCoordinator(Res res, EditCategoryScopeRunner scopeRunner) {
    this.res = res;
    this.scopeRunner = scopeRunner;
  }

  @Override public void attach(View view) {
    super.attach(view);
    // Views must be bound before subscribing, because the subscription callback uses these fields.
    bindViews(view);

    MarinActionBar actionBar = ActionBarView.findIn(view);
    actionBar.setConfig(getActionBarConfig());

    // Subscribed only while the view is attached. Every emission sets the selected color and the
    // listeners again, using that emission's values.
    Rx2Views.disposeOnDetach(view, () -> scopeRunner.editCategoryLabelScreenData()
        .subscribe(screenData -> {
          final boolean isTextTile = screenData.isTextTile;
          final String categoryName = screenData.categoryName;
          final String labelColor = screenData.labelColor;
          final String abbreviation = screenData.abbreviation;

          colorGrid.setSelectedColor(labelColor);

          // The listener keeps this emission's isTextTile, so a color pick updates whichever tile
          // the latest data chose.
          colorGrid.setOnColorChangeListener((color) -> colorChanged(color, isTextTile));

          if (isTextTile) {
            showTextTile(categoryName, labelColor);
          } else {
            showImageTile(categoryName, labelColor, abbreviation);

            categoryImageTile.setOnEditorActionListener(
                new DebouncedOnEditorActionListener() {
                  @Override public boolean doOnEditorAction(TextView v, int actionId,
                      KeyEvent event) {
                    // Only the Done action is consumed. Any other action returns false and keeps
                    // its default handling.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                      stopEditingLabel();
                      Views.hideSoftKeyboard(categoryImageTile);
                      return true;
                    }

                    return false;
                  }
                });

            categoryImageTile.addTextChangedListener(new EmptyTextWatcher() {
              @Override public void afterTextChanged(Editable s) {
                // Every text change sends the whole current abbreviation to the scope runner, not
                // just the change.
                scopeRunner.abbreviationChanged(s.toString());
              }
            });

            categoryImageTile.setOnClickListener(new DebouncedOnClickListener() {
              @Override public void doClick(View view) {
                // Clicks while the title is being edited are ignored, so editing is not restarted.
                if (!categoryImageTile.isEditingTitle()) {
                  editLabelClicked();
                }
              }
            });
          }
        }));
  }

  private MarinActionBar.Config getActionBarConfig() {
    MarinActionBar.Config.Builder builder = new MarinActionBar.Config.Builder();

    // The up button shows a back arrow with the edit-tile title and calls goBack on the scope
    // runner.
    builder.setUpButtonTextBackArrow(res.getString(R.string.edit_category_tile))
        .setUpButtonEnabled(true)
        .showUpButton(scopeRunner::goBack);

    return builder.build();
  }

  private void bindViews(View view) {
    colorGrid = (PickColorGrid) Views.findById(view, R.id.edit_category_label_color_grid);
    categoryImageTile = (EditCatalogObjectLabel) Views.findById(view,
        com.squareup.edititem.R.id.edit_label_image_tile);
    categoryTextTile = (TextTile) view.findViewById(com.squareup.edititem.R.id.edit_label_text_tile);
    helpText = view.findViewById(com.squareup.edititem.R.id.image_tile_help_text);

    // Fills the grid with the catalog colors once per attach, before any emission selects one.
    colorGrid.addColorsForCatalogObjects();
  }

  private void stopEditingLabel() {
    Views.hideSoftKeyboard(categoryImageTile);

    // Puts back the abbreviation held by the scope runner, or its default, and then turns editing
    // off.
    categoryImageTile.setAbbreviationText(scopeRunner.getAbbreviationOrDefault());
    categoryImageTile.disableAbbreviationEditing();
  }

  private void colorChanged(String color, boolean isTextTile) {
    // Picking a color ends any abbreviation edit before the tile is recolored.
    stopEditingLabel();

    if (isTextTile) {
      categoryTextTile.setColor(color);
    } else {
      categoryImageTile.setLabelColor(color);
    }

    // The scope runner hears about the new color only after the shown tile has been updated.
    scopeRunner.labelColorChanged(color);
  }

  private void editLabelClicked() {
    categoryImageTile.showAbbreviation();
    categoryImageTile.enableAbbreviationEditing();
    categoryImageTile.showSoftInput();
  }

  private void showImageTile(String categoryName, String labelColor, String abbreviation) {
    categoryImageTile.setAbbreviationText(abbreviation);
    categoryImageTile.setName(categoryName);
    categoryImageTile.setLabelColor(labelColor);
    categoryImageTile.showAbbreviation();
  }

  /**
   * The text-tile path hides the help text and the image tile. The image-tile path changes no
   * visibility.
   */
  private void showTextTile(String categoryName, String labelColor) {
    categoryTextTile.setContent(categoryName, labelColor);
    categoryTextTile.setVisibility(View.VISIBLE);
    helpText.setVisibility(View.GONE);
    categoryImageTile.setVisibility(View.GONE);
  }
}
