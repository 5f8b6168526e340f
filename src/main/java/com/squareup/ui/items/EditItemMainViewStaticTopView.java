/*
 * Builds the upper part of the edit-item screen: the applied-locations banner, the item option
 * section and one of two item detail sections, read-only or editable. Child views are found in
 * onFinishInflate, and showContent then fills them from one screen data snapshot. Taps on the
 * option button and its learn-more link go back to the presenter. Which detail section is shown
 * depends on the item type and on whether the item is a service.
 */
package com.squareup.ui.items;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.squareup.api.items.Item;
import com.squareup.dagger.Components;
import com.squareup.debounce.Debouncers;
import com.squareup.edititem.R;
import com.squareup.ui.LinkSpan;
import com.squareup.ui.items.widgets.EditItemItemOptionAndValuesRow;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;

import javax.inject.Inject;

public class EditItemMainViewStaticTopView extends LinearLayout {
  @Inject EditItemMainPresenter presenter;

  private View optionSection;
  private LinearLayout optionsContainer;
  private Button manageOptionButton;
  private MessageView manageOptionHelpText;

  private EditItemReadOnlyDetailsView readOnlyDetailsSection;
  private EditItemEditDetailsView editableDetailsSection;
  private AppliedLocationsBanner banner;

  public EditItemMainViewStaticTopView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The presenter is injected in the constructor, before showContent sets any listener that
    // calls it.
    Components.component(getContext(), EditItemMainScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    banner = Views.findById(this, R.id.banner);
    editableDetailsSection = Views.findById(this, R.id.edit_item_edit_details_section);
    readOnlyDetailsSection = Views.findById(this, R.id.edit_item_read_only_details_section);
    optionSection = Views.findById(this, R.id.edit_item_main_view_option_section);
    optionsContainer = Views.findById(this, R.id.edit_item_main_view_options_container);
    manageOptionButton = Views.findById(this, R.id.edit_item_main_view_manage_option_button);
    manageOptionHelpText = Views.findById(this, R.id.edit_item_main_view_manage_option_help_text);
  }

  void showContent(EditItemMainPresenter.EditItemMainScreenData data) {
    // The banner is only ever made visible here; a later call with the flag off leaves it as it
    // was.
    if (data.showLocationBanner) {
      banner.setVisibility(View.VISIBLE);
    }
    // Forwarded to the editable section even when the read-only section ends up shown.
    setShowTextTile(data.showTextTile);

    if (data.showOptionSection) {
      optionSection.setVisibility(View.VISIBLE);
      boolean isOptionEmpty = data.itemOptionsAndValuesList.isEmpty();
      // An empty option list hides the row container but keeps the section and its button, whose
      // label then offers to add options.
      optionsContainer.setVisibility(isOptionEmpty ? View.GONE : View.VISIBLE);
      // Cleared first so that repeated calls rebuild the rows instead of appending to them.
      optionsContainer.removeAllViews();
      // Each pair holds the option name first and its values text second.
      for (Pair<String, String> optionAndValues : data.itemOptionsAndValuesList) {
        EditItemItemOptionAndValuesRow row = new EditItemItemOptionAndValuesRow(
            optionsContainer.getContext());
        row.setOptionName(optionAndValues.first);
        row.setOptionValues(optionAndValues.second);
        row.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        optionsContainer.addView(row);
      }
      manageOptionButton.setText(
          isOptionEmpty ? R.string.edit_item_add_item_options_button_label :
              R.string.edit_item_edit_item_options_button_label);
      manageOptionButton.setOnClickListener(Debouncers.debounce(view ->
          presenter.manageItemOptionClicked()
      ));
      // The learn_more placeholder becomes clickable text with a URL resource and an onClick
      // callback that notifies the presenter.
      manageOptionHelpText.setText(new LinkSpan.Builder(getContext())
          .pattern(R.string.edit_item_item_option_help_text, "learn_more")
          .url(com.squareup.items.editoption.R.string.item_options_learn_more_url)
          .clickableText(com.squareup.common.strings.R.string.learn_more)
          .linkColor(com.squareup.noho.R.color.noho_text_help_link)
          .onClick(() -> presenter.onLearnMoreOnItemOptionsClicked())
          .asCharSequence());
    } else {
      optionSection.setVisibility(View.GONE);
    }

    // Read-only when the type is not REGULAR and the item is not a service. For example, an
    // APPOINTMENTS_SERVICE with isService true gets the editable section, while a non-regular,
    // non-service item gets the read-only one.
    if (data.itemType != Item.Type.REGULAR && !data.isService) {
      useReadOnlyItemDetails(data.itemName,
          data.categoryName,
          data.description,
          data.detailsHeader);
    } else {
      useEditableItemDetailsOnTop(data.itemName,
          data.sortName,
          data.shouldShowSortName,
          data.labelColor,
          data.labelText,
          data.itemPhoto,
          data.categoryName,
          data.shouldShowInlineVariation,
          data.isService);
    }
  }

  private void useReadOnlyItemDetails(String itemName,
      String categoryName,
      String description,
      String detailsHeader) {
    readOnlyDetailsSection.setContent(detailsHeader, itemName, categoryName, description);
    // Only the chosen section is made visible here; the other section keeps its existing
    // visibility.
    readOnlyDetailsSection.setVisibility(View.VISIBLE);
  }

  private void useEditableItemDetailsOnTop(String itemName,
      String sortName,
      boolean shouldShowSortNameTextField,
      final String color,
      String labelText,
      ItemPhoto itemPhoto,
      String categoryName,
      boolean shouldShowInlineVariation,
      boolean isService) {
    editableDetailsSection.setContent(itemName, sortName, shouldShowSortNameTextField, color,
        labelText, itemPhoto, categoryName, shouldShowInlineVariation, isService);
    editableDetailsSection.setVisibility(View.VISIBLE);
  }

  private void setShowTextTile(boolean showTextTile) {
    editableDetailsSection.setShowTextTile(showTextTile);
  }
}
