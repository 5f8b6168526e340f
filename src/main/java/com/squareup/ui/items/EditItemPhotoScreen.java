/*
 * Navigation key for the photo editing card shown over the edit-item sheet. It supplies the
 * layout, the check glyph and add-photo label for the up button, the cancel tooltip text, and the
 * component that injects the view. It is parcelled as nothing but its parent EditItemScope, and
 * CREATOR rebuilds it from that one value.
 */
package com.squareup.ui.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.common.strings.R;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardOverSheetScreen;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.ui.WithComponent;
import com.squareup.util.Res;

@CardOverSheetScreen
@WithComponent(EditItemPhotoScreen.Component.class)
public final class EditItemPhotoScreen extends InEditItemScope implements LayoutScreen {

  public EditItemPhotoScreen(EditItemScope parentScope) {
    super(parentScope);
  }

  /**
   * The check-marked up button is the save action: the presenter wires it to the view's
   * onBackPressed, which writes the photo.
   */
  @Override GlyphTypeface.Glyph getUpButton() { return GlyphTypeface.Glyph.CHECK; }
  @Override CharSequence getUpButtonText(Res res) { return res.getString(R.string.add_photo); }

  @Override public CharSequence getToolTipText(Res res) {
    return res.getString(R.string.cancel);
  }

  @Override public int screenLayout() {
    return com.squareup.edititem.R.layout.edit_item_photo_view;
  }

  /**
   * Only the parent scope is written, so CREATOR must read exactly one parcelable back.
   */
  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    dest.writeParcelable(editItemPath, flags);
  }

  public static final Parcelable.Creator<EditItemPhotoScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
      inBuffer -> {
        EditItemScope path = inBuffer.readParcelable(EditItemScope.class.getClassLoader());
        return new EditItemPhotoScreen(path);
      });

  public interface Component {
    void inject(EditItemPhotoView view);
  }
}
