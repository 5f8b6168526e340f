/*
 * Drives the item label editor: it fills EditItemLabelView from the shared EditItemState, writes
 * color and abbreviation edits back to the item, and sends picked images on to the photo screen.
 * onEnterScope must run before onImagePicked, since the screen it stores supplies the path for the
 * next screen. onLoad sets up the view, reopens abbreviation editing from the saved bundle and
 * registers as the camera listener, which dropView removes only for the current view. Both the up
 * button and onBackPressed call itemLabelEditFinished.
 */
package com.squareup.ui.items;

import android.net.Uri;
import android.os.Bundle;

import com.squareup.api.items.Item;
import com.squareup.camerahelper.CameraHelper;
import com.squareup.edititem.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.register.widgets.EditCatalogObjectLabel;
import com.squareup.register.widgets.ItemPlaceholderDrawable;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.util.Colors;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import flow.Flow;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

class EditItemLabelPresenter extends ViewPresenter<EditItemLabelView> implements CameraHelper.Listener {
  /**
   * Bundle key recording whether the abbreviation was being edited, so a recreated view can reopen
   * the editor.
   */
  private static final String EDITING_LABEL_KEY = "editing_label";

  private final EditItemState state;
  private final EditItemScopeRunner scopeRunner;
  private final CameraHelper cameraHelper;
  private final TileAppearanceSettings tileAppearanceSettings;
  private final Res res;
  private final Flow flow;
  private final TutorialCore tutorialCore;

  private EditItemLabelScreen screen;
  /**
   * Holds the camera subscription started by takePhotoClicked; onBackPressed disposes it.
   */
  private final CompositeDisposable disposables;

  @Inject EditItemLabelPresenter(EditItemState state,
      EditItemScopeRunner scopeRunner,
      CameraHelper cameraHelper, TileAppearanceSettings tileAppearanceSettings, Res res,
      Flow flow, TutorialCore tutorialCore) {
    this.state = state;
    this.scopeRunner = scopeRunner;
    this.cameraHelper = cameraHelper;
    this.tileAppearanceSettings = tileAppearanceSettings;
    this.res = res;
    this.flow = flow;
    this.tutorialCore = tutorialCore;
    this.disposables = new CompositeDisposable();
  }

  @Override protected void onEnterScope(MortarScope scope) {
    screen = (EditItemLabelScreen) RegisterTreeKey.get(scope);
  }

  @Override public void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    String itemName = state.getItemData().item.getName();
    String abbreviation = state.getItemData().item.getAbbreviation();
    // A blank stored abbreviation falls back to one derived from the name; onLoad shows it but
    // does not write it to the item.
    abbreviation = Strings.isBlank(abbreviation) ?
        Strings.abbreviate(itemName) :
        abbreviation;
    // The photo is passed only when it has a URL and has not been deleted; otherwise the view gets
    // null.
    ItemPhoto itemPhoto = shouldShowItemPhoto() ? state.itemPhoto : null;
    boolean isTileMode = tileAppearanceSettings.isTextTileMode();
    EditItemLabelView view = getView();
    String placeholderName = isService() ? res.getString(R.string.new_service)
            : res.getString(com.squareup.widgets.pos.R.string.new_item);
    view.setContent(
            getLabelColor(), abbreviation,
            state.isNewItem ? Strings.valueOrDefault(itemName, placeholderName) : itemName,
            itemPhoto,
            isTileMode);
    // Restores abbreviation editing only when the saved bundle recorded it as active.
    if (savedInstanceState != null && savedInstanceState.getBoolean(EDITING_LABEL_KEY, false)) {
      view.getEditItemLabel().enableAbbreviationEditing();
    }
    // Photo section visibility is set only when a gallery is available, and then it is hidden in
    // text-tile mode.
    if (cameraHelper.isGalleryAvailable()) {
      getView().setPhotoSectionVisibility(!isTileMode);
    }

    updateActionBar(getView().getActionBar());

    cameraHelper.setListener(this);

    tutorialCore.post("Edit Item Label Screen Shown");
  }

  /**
   * Starts label editing only when no photo is showing and a view is attached; with a photo shown,
   * the tap does nothing.
   */
  void editLabelClicked() {
    // If you click on the item tile after clicking to remove the item image
    // we should enable editing again.
    if (shouldShowItemPhoto()) {
      return;
    }
    EditItemLabelView view = getView();
    if (view == null) {
      return;
    }
    view.startEditingLabel();
  }

  public boolean isService() {
    return state.getItemData().item.getItemType() == Item.Type.APPOINTMENTS_SERVICE;
  }

  void deleteBitmap() {
    state.deleteBitmap();
  }

  @Override public void onSave(Bundle outState) {
    super.onSave(outState);
    if (getView() == null) return;
    EditCatalogObjectLabel view = getView().getEditItemLabel();
    // Saves false when the label widget is missing.
    outState.putBoolean(EDITING_LABEL_KEY, view != null && view.isEditingTitle());
  }

  @Override public void dropView(EditItemLabelView view) {
    // The camera listener is dropped only when the current view is the one being dropped, so a
    // stale view leaving late keeps the newer view's listener.
    if (getView() == view) {
      cameraHelper.dropListener(this);
    }
    super.dropView(view);
  }

  @Override public void onImagePicked(Uri file) {
    // Stores the picked image in state for the photo screen, which opens under the same item path.
    state.newImageToEdit = file;
    flow.set(new EditItemPhotoScreen(screen.editItemPath));
  }

  @Override public void onImageCanceled() {
    // no-op
  }

  boolean onBackPressed() {
    scopeRunner.itemLabelEditFinished();
    disposables.dispose();
    // Returning false reports the back press as not handled here.
    return false;
  }

  void colorChanged(String labelColor) {
    state.getItemData().item.setColor(labelColor);
  }

  String getName() {
    return state.getItemData().item.getName();
  }

  String getLabelColor() {
    // Needs an attached view, since the default color comes from its resources; when the item has
    // no color, the default placeholder color is returned as hex.
    String defaultColor = Colors.toHex(ItemPlaceholderDrawable.defaultItemColor(getView().getResources()));
    return Strings.valueOrDefault(state.getItemData().item.getColor(), defaultColor);
  }

  void labelTextChanged(String newLabelText) {
    state.getItemData().item.setAbbreviation(newLabelText);
  }

  void choosePhotoClicked() {
    cameraHelper.startGallery();
  }

  void takePhotoClicked() {
    disposables.add(cameraHelper.tryStartCamera().subscribe());
  }

  /**
   * True only for a photo with a URL whose image state is not DELETED.
   */
  private boolean shouldShowItemPhoto() {
    return state.itemPhoto != null && state.itemPhoto.hasUrl()
        && state.itemImageState != EditItemState.ItemImageState.DELETED;
  }

  private void updateActionBar(MarinActionBar actionBar) {

    actionBar.showUpButton(() -> {
      scopeRunner.itemLabelEditFinished();
      flow.goBack();
    });

    actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, res.getString(R.string.edit_item_label));
    actionBar.hideSecondaryButton();
  }
}
