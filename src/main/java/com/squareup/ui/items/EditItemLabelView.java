/*
 * Shows and edits an item's label, either as a text tile with a chosen color or as an image tile
 * that shows a photo or a colored abbreviation. The injected presenter gets user actions such as
 * photo, color and text changes, and it calls back into setContent, startEditingLabel and
 * setPhotoSectionVisibility. The view hands itself to the presenter only after every child is
 * found and wired. Photos load asynchronously with this view as the Picasso Target. Abbreviation
 * editing ends on an outside touch, the Done action, back or a color pick, and a blank
 * abbreviation is then replaced with one taken from the item name.
 */
package com.squareup.ui.items;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.debounce.Debouncers;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.orderentry.DeleteButton;
import com.squareup.orderentry.TextTile;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.squareup.register.widgets.EditCatalogObjectLabel;
import com.squareup.register.widgets.PickColorGrid;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.util.Strings;
import com.squareup.util.ToastFactory;
import com.squareup.util.Views;
import com.squareup.widgets.PairLayout;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

/**
 * Acts as its own Picasso Target so photo loads come back through the bitmap callbacks, and as its
 * own touch listener so it can end abbreviation editing.
 */
public class EditItemLabelView extends PairLayout implements HandlesBack, Target, View.OnTouchListener {
  @Inject EditItemLabelPresenter presenter;
  @Inject ToastFactory toastFactory;

  private ActionBarView marinActionBar;
  private PickColorGrid colorGrid;
  private EditCatalogObjectLabel itemImageTile;
  private TextTile itemTextTile;
  private Button choosePhoto;
  private Button takePhoto;
  private DeleteButton deleteButton;
  private View photoLabel;
  private View helpText;
  private View photoView;

  /**
   * Pixel sizes read in onFinishInflate; the larger of the two is the size requested for the
   * photo.
   */
  private int labelWidth;
  private int labelHeight;

  /**
   * Set by setContent and read by setShowingTextTile to pick which tile is visible.
   */
  private boolean isTextTile;

  /**
   * Null means no photo; hasItemPhoto tests this, so clearing it makes any later bitmap callback
   * do nothing.
   */
  private ItemPhoto itemPhoto;

  public EditItemLabelView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injecting in the constructor makes presenter and toastFactory usable by the time
    // onFinishInflate runs.
    Components.component(getContext(), EditItemLabelScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    setOnTouchListener(this);

    marinActionBar = Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar);
    colorGrid = Views.findById(this, com.squareup.edititem.R.id.color_grid);
    itemImageTile = Views.findById(this, com.squareup.edititem.R.id.edit_label_image_tile);
    // These two use plain findViewById; colorChanged and setShowingTextTile check them for null
    // before use.
    itemTextTile = findViewById(com.squareup.edititem.R.id.edit_label_text_tile);
    choosePhoto = Views.findById(this, com.squareup.edititem.R.id.choose_photo);
    takePhoto = Views.findById(this, com.squareup.edititem.R.id.take_photo);
    deleteButton = Views.findById(this, com.squareup.edititem.R.id.delete_button);
    photoLabel = Views.findById(this, com.squareup.edititem.R.id.photo_label_header);
    helpText = findViewById(com.squareup.edititem.R.id.image_tile_help_text);
    photoView = Views.findById(this, com.squareup.edititem.R.id.photo_action_view);

    choosePhoto.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.choosePhotoClicked();
      }
    });

    takePhoto.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.takePhotoClicked();
      }
    });

    deleteButton.setOnClickListener(Debouncers.debounce(clickedView -> {
        removeItemPhotoAndShowColorAndAbbreviation();
    }));

    Resources resources = getResources();
    labelWidth = resources.getDimensionPixelSize(com.squareup.marin.R.dimen.edit_entry_label_width);
    labelHeight = resources.getDimensionPixelSize(com.squareup.marin.R.dimen.edit_entry_label_height);

    colorGrid.addColorsForCatalogObjects();
    colorGrid.setOnColorChangeListener(color -> colorChanged(color));

    itemImageTile.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        // While the abbreviation is being edited, taps on the tile go to the text field and do not
        // restart editing.
        if (!itemImageTile.isEditingTitle()) {
          presenter.editLabelClicked();
        }
      }
    });
    itemImageTile.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable editable) {
        presenter.labelTextChanged(editable.toString());
      }
    });
    itemImageTile.setOnEditorActionListener(new DebouncedOnEditorActionListener() {
      @Override public boolean doOnEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only Done is consumed; returning false for other actions leaves their default handling
        // in place.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          stopEditingLabel();
          Views.hideSoftKeyboard(itemImageTile);
          return true;
        }
        return false;
      }
    });

    // Comes last because the presenter may call back into views and listeners set up above.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    // Editing stops before the presenter handles back, so a blank abbreviation is filled in first.
    Views.hideSoftKeyboard(itemImageTile);
    stopEditingLabel();
    return presenter.onBackPressed();
  }

  void setContent(String labelColor, String labelText, String name, ItemPhoto itemPhoto,
      boolean isTextTile) {
    this.isTextTile = isTextTile;

    // Text tiles ignore the photo and abbreviation arguments entirely.
    if (isTextTile) {
      itemTextTile.setContent(name, labelColor);
      colorGrid.setSelectedColor(labelColor);
    } else {
      // Regardless of whether or not we're showing the image tile or a photo,
      // make the image tile look right ahead of time.
      itemImageTile.setLabelColor(labelColor);
      itemImageTile.setAbbreviationText(labelText);
      itemImageTile.setName(name);

      this.itemPhoto = itemPhoto;
      if (hasItemPhoto()) {
        // For a label 120 wide and 90 high, the photo is requested at 120.
        this.itemPhoto.into(Math.max(labelWidth, labelHeight), this);
        deleteButton.setVisibility(VISIBLE);
      } else {
        itemImageTile.showAbbreviation();
        colorGrid.setSelectedColor(labelColor);
        deleteButton.setVisibility(GONE);
      }
    }
    // Runs for both kinds of tile, so a text tile always ends with the delete button hidden.
    setShowingTextTile();
  }

  private void colorChanged(String color) {
    stopEditingLabel();
    // The color goes to both tiles, so the unused one stays in step if the tile kind changes.
    if (itemTextTile != null) itemTextTile.setColor(color);
    itemImageTile.setLabelColor(color);
    presenter.colorChanged(color);
    // Choosing a color replaces any photo with the colored abbreviation.
    if (hasItemPhoto()) {
      removeItemPhotoAndShowColorAndAbbreviation();
    }
  }

  @Override
  public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
    // A load can finish after the photo was removed; the guard stops it from bringing the image
    // back.
    if (hasItemPhoto()) {
      itemImageTile.setItemBitmap(bitmap);
      itemImageTile.showImage();
      deleteButton.setVisibility(VISIBLE);
    }
  }

  @Override public void onBitmapFailed(Drawable errorDrawable) {
    toastFactory.showText(com.squareup.edititem.R.string.edit_item_image_load_failed, Toast.LENGTH_SHORT);
    // The tile shows an error state and the user also gets a short toast.
    itemImageTile.showItemBitmapError();
  }

  @Override public void onPrepareLoad(Drawable placeHolderDrawable) {
  }

  @Override public boolean onTouch(View view, MotionEvent motionEvent) {
    int x = (int) motionEvent.getX();
    int y = (int) motionEvent.getY();

    // Only ACTION_DOWN is checked, so one gesture ends editing at most once; returning false lets
    // the touch reach children as usual.
    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      if (itemImageTile.isEditingTitle()) {
        // The tile's bounds are relative to its parent, while x and y are relative to this layout.
        if (!within(itemImageTile, x, y)) {
          stopEditingLabel();
        }
      }
    }
    return false;
  }

  MarinActionBar getActionBar() {
    return marinActionBar.getPresenter();
  }

  void startEditingLabel() {
    // Re-selects the presenter's color so the grid matches the label being edited.
    colorGrid.setSelectedColor(presenter.getLabelColor());
    itemImageTile.showAbbreviation();
    itemImageTile.enableAbbreviationEditing();
    itemImageTile.showSoftInput();
  }

  void setPhotoSectionVisibility(boolean visible) {
    Views.setVisibleOrGone(photoLabel, visible);
    Views.setVisibleOrGone(photoView, visible);
  }

  private void stopEditingLabel() {
    // For example, an abbreviation of only spaces is replaced with an abbreviation of the
    // presenter's name.
    if (Strings.isBlank(itemImageTile.getAbbreviationText().toString())) {
      itemImageTile.setAbbreviationText(Strings.abbreviate(presenter.getName()));
    }
    itemImageTile.disableAbbreviationEditing();
  }

  private void removeItemPhotoAndShowColorAndAbbreviation() {
    // Cancelling first keeps a pending load from calling onBitmapLoaded for the removed photo.
    itemPhoto.cancel(this);
    itemPhoto = null;

    // The presenter removes its stored bitmap, and the tile then falls back to abbreviation
    // editing.
    presenter.deleteBitmap();

    itemImageTile.clearItemBitmap();
    itemImageTile.showAbbreviation();
    itemImageTile.enableAbbreviationEditing();
    deleteButton.setVisibility(GONE);

    colorGrid.setSelectedColor(presenter.getLabelColor());
  }

  private boolean hasItemPhoto() {
    return itemPhoto != null;
  }

  EditCatalogObjectLabel getEditItemLabel() {
    return itemImageTile;
  }

  private static boolean within(View view, int x, int y) {
    int left = view.getLeft();
    int right = view.getRight();
    int top = view.getTop();
    int bottom = view.getBottom();

    // A view of zero width or height never contains a point.
    if (left >= right || top >= bottom) return false;
    // Bounds are half-open: with left 10 and right 50, x 10 is inside and x 50 is not.
    return x >= left && x < right && y >= top && y < bottom;
  }

  private void setShowingTextTile() {
    if (itemTextTile != null) Views.setVisibleOrGone(itemTextTile, isTextTile);
    if (helpText != null) Views.setVisibleOrGone(helpText, !isTextTile);
    if (isTextTile) {
      deleteButton.setVisibility(GONE);
    }
    Views.setVisibleOrGone(itemImageTile, !isTextTile);
  }
}
