/*
 * Shows the editable name, optional sort name, category row and label tile for an item, and
 * forwards each edit to the injected EditItemMainPresenter. The constructor injects dependencies,
 * inflates the layout, caches the label size and records whether the object is new. setContent
 * must then be called to fill the fields and attach listeners; it detaches the text watchers from
 * an earlier call before adding new ones. As the name changes, its watcher updates both tiles'
 * names and, while the abbreviation is still the default, the abbreviation too. When setContent
 * starts a photo load, this view receives the Picasso callbacks and picks image, abbreviation or
 * error.
 */
package com.squareup.ui.items;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.debounce.Debouncers;
import com.squareup.edititem.R;
import com.squareup.noho.NohoRow;
import com.squareup.orderentry.TextTile;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.squareup.register.widgets.EditCatalogObjectLabel;
import com.squareup.settings.server.Features;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.ToastFactory;
import com.squareup.util.Views;

import javax.inject.Inject;

/**
 * Allows users to edit details of new/existing item including name, sort name and color.
 */
public class EditItemEditDetailsView extends LinearLayout implements Target {

    private final EditText name;
    private final EditText sortName;
    private final NohoRow categoryButton;
    /**
     * Label tile that shows either the photo or the color with abbreviation; it is used without
     * null checks, whereas itemTextTile and helpText are checked for null before every use.
     */
    private final EditCatalogObjectLabel itemImageTile;
    private final TextView helpText;
    private final TextTile itemTextTile;
    /**
     * Label size in pixels; the larger of width and height is passed as the target size of the
     * photo load.
     */
    private final int labelWidth;
    private final int labelHeight;
    /**
     * Read from the presenter once, at construction; when true, the tiles show a placeholder in
     * place of the item name.
     */
    private final boolean isNewItem;

    @Inject EditItemMainPresenter presenter;
    @Inject ToastFactory toastFactory;
    @Inject Res res;
    @Inject Features features;
    @Inject CatalogIntegrationController catalogIntegrationController;

    /**
     * Kept so that a later setContent can remove the old watcher before adding a new one, so each
     * edit is reported to the presenter only once.
     */
    private TextWatcher nameTextWatcher;
    private TextWatcher sortNameTextWatcher;
    /**
     * Set only when setContent starts a photo load.
     */
    private ItemPhoto itemPhoto;

    public EditItemEditDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection runs first so that presenter is set when isNewObject is read at the end of the
        // constructor.
        Components.component(getContext(), EditItemMainScreen.Component.class).inject(this);
        // Inflates into this LinearLayout, so the lookups below search its new children.
        inflate(context, R.layout.edit_item_edit_details, this);
        name = Views.findById(this, R.id.edit_item_details_item_name);
        sortName = Views.findById(this, R.id.edit_item_details_sort_name);
        categoryButton = Views.findById(this, R.id.item_category);
        itemImageTile = Views.findById(this, R.id.item_image_tile);
        helpText = findViewById(R.id.tile_help_text);
        itemTextTile = findViewById(R.id.item_text_tile);

        setOrientation(VERTICAL);

        Resources resources = getResources();
        labelWidth = resources.getDimensionPixelSize(com.squareup.marin.R.dimen.edit_entry_label_width);
        labelHeight = resources.getDimensionPixelSize(com.squareup.marin.R.dimen.edit_entry_label_height);
        isNewItem = presenter.isNewObject();
    }

    /**
     * Fills every field from the given values and attaches the listeners. itemHasNoVariations
     * picks the keyboard action: Next when true, Done when false. When isService is true the
     * placeholder is the new-service string, and the category row is hidden unless the catalog
     * integration reports the new feature as shown.
     */
    public void setContent(final String itemName, final String sortItemName,
            boolean showSortName, final String color, String abbreviation,
            ItemPhoto photo, String categoryButtonText, boolean itemHasNoVariations, boolean isService) {
        String placeholderName = isService ? res.getString(R.string.new_service)
                : res.getString(com.squareup.widgets.pos.R.string.new_item);
        // For a new item, Strings.valueOrDefault puts the placeholder in place of the name on the
        // tiles; an existing item's tiles use the name unchanged.
        String itemNameForTile = isNewItem ? Strings.valueOrDefault(itemName, placeholderName) : itemName;

        int ime;
        if (itemHasNoVariations) {
            ime = EditorInfo.IME_ACTION_NEXT;
        } else {
            ime = EditorInfo.IME_ACTION_DONE;
        }

        // The old watcher is removed before setText, so the initial text is not reported to the
        // presenter as a user edit.
        if (nameTextWatcher != null) {
            name.removeTextChangedListener(nameTextWatcher);
        }

        name.setText(itemName);
        nameTextWatcher = new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                final String changedName = editable.toString();
                // The placeholder only affects what the tiles show; the presenter still receives
                // the raw text.
                String changedItemName = isNewItem
                        ? Strings.valueOrDefault(changedName, placeholderName)
                        : changedName;
                if (itemTextTile != null) {
                    itemTextTile.setName(changedItemName);
                }
                itemImageTile.setName(changedItemName);
                // If the user has not set the abbreviation, update their tile's abbreviation
                // to match the new item name
                if(presenter.isDefaultAbbreviation(itemImageTile.getAbbreviationText().toString())) {
                    // The new abbreviation comes from the raw text, not the placeholder, and is
                    // also reported so the presenter's value follows the tile.
                    String newAbbreviation = Strings.abbreviate(changedName);
                    itemImageTile.setAbbreviationText(newAbbreviation);
                    presenter.abbreviationChanged(newAbbreviation);
                }
                presenter.nameChanged(changedName);
            }
        };
        name.addTextChangedListener(nameTextWatcher);
        // Reports every focus gain and loss of the name field to the presenter.
        name.setOnFocusChangeListener((view, b) -> presenter.nameFieldFocusChanged(b));

        // IME_FLAG_NO_EXTRACT_UI stops the keyboard from switching to a full-screen editor in
        // landscape.
        name.setImeOptions(ime | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        if (!showSortName) {
            sortName.setVisibility(GONE);
        } else {
            if (sortNameTextWatcher != null) {
                sortName.removeTextChangedListener(sortNameTextWatcher);
            }
            // Same order as for the name: set the text while no watcher is attached, then attach
            // the new one.
            sortName.setText(sortItemName);
            sortNameTextWatcher = new EmptyTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    final String changedName = editable.toString();
                    presenter.sortNameChanged(changedName);
                }
            };
            sortName.addTextChangedListener(sortNameTextWatcher);
            sortName.setImeOptions(ime | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        }

        itemImageTile.setOnClickListener(new DebouncedOnClickListener() {
            @Override public void doClick(View view) {
                presenter.editLabelClicked();
            }
        });

        // Local copy of the field; it is null when the layout has no text tile.
        TextTile itemTextTile = this.itemTextTile;
        if (itemTextTile != null) {
            itemTextTile.setContent(itemNameForTile, color);
            itemTextTile.setOnClickListener(new DebouncedOnClickListener() {
                @Override public void doClick(View v) {
                    presenter.editLabelClicked();
                }
            });
        }

        itemImageTile.setLabelColor(color);
        itemImageTile.setName(itemNameForTile);
        itemImageTile.setAbbreviationText(abbreviation);
        // If we don't have a photo to display or we shouldn't show the bitmap (say if the user
        // deleted the photo), show the abbreviated text tile only.
        if (photo == null || !photo.hasUrl() || !presenter.shouldShowBitmap()) {
            itemImageTile.showAbbreviation();
        } else {
            // The load reports back to this view through onBitmapLoaded or onBitmapFailed.
            itemPhoto = photo;
            itemPhoto.into(Math.max(labelWidth, labelHeight), this);
        }

        // Hide the category button for services unless the new catalog feature is shown
        if (isService && !catalogIntegrationController.shouldShowNewFeature()) {
            categoryButton.setVisibility(GONE);
        }

        if (categoryButton != null) {
            // A blank category text shows the default button label.
            if (Strings.isBlank(categoryButtonText)) {
                categoryButton.setValue(getResources().getText(R.string.edit_item_default_category_button_text));
            } else {
                categoryButton.setValue(categoryButtonText);
            }

            categoryButton.setOnClickListener(Debouncers.debounce(view -> presenter.categoryButtonClicked()));
        }
    }

    /**
     * Called when the photo load finishes; shouldShowBitmap is checked again because it may have
     * changed after setContent started the load.
     */
    @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // If the user has already switched they want the abbreviated tile, don't show bitmap
        if (!presenter.shouldShowBitmap()) {
            return;
        }
        itemImageTile.setItemBitmap(bitmap);
        itemImageTile.showImage();
    }

    /**
     * Shows a short toast and switches the tile to its bitmap error state.
     */
    @Override public void onBitmapFailed(Drawable errorDrawable) {
        toastFactory.showText(R.string.edit_item_image_load_failed, Toast.LENGTH_SHORT);
        itemImageTile.showItemBitmapError();
    }

    @Override public void onPrepareLoad(Drawable placeHolderDrawable) {
        // no-op
    }

    /**
     * In text-tile mode the text tile is shown and the image tile hidden, and the help text reads
     * tap_to_set_color; otherwise the reverse holds and it reads tap_to_edit.
     */
    void setShowTextTile(boolean showTextTile) {
        if (itemTextTile != null) {
            Views.setVisibleOrGone(itemTextTile, showTextTile);
        }
        if (helpText != null) {
            helpText.setText(showTextTile ? res.getString(R.string.tap_to_set_color)
                    : res.getString(R.string.tap_to_edit));
        }
        Views.setVisibleOrGone(itemImageTile, !showTextTile);
    }
}
