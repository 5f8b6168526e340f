/*
 * Defines the label-editing screen as a navigation key inside an edit-item scope, shown as a card
 * over a sheet with the edit_item_label_view layout. Only the parent scope is parceled:
 * doWriteToParcel writes editItemPath and CREATOR reads it back as the parent to rebuild the
 * screen. isPersistent returns false.
 */
package com.squareup.ui.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.CardOverSheetScreen;
import com.squareup.edititem.R;
import com.squareup.ui.WithComponent;

@CardOverSheetScreen
@WithComponent(EditItemLabelScreen.Component.class)
public final class EditItemLabelScreen extends InEditItemScope
    implements LayoutScreen, MaybePersistent {

  public static final Parcelable.Creator<EditItemLabelScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
    EditItemScope parent = in.readParcelable(EditItemScope.class.getClassLoader());
    return new EditItemLabelScreen(parent);
  });

  public EditItemLabelScreen(EditItemScope parent) {
    super(parent);
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    dest.writeParcelable(editItemPath, flags);
  }

  @Override public int screenLayout() {
    return R.layout.edit_item_label_view;
  }

  /**
   * Component through which EditItemLabelView receives its injected members.
   */
  public interface Component {
    void inject(EditItemLabelView view);
  }

  @Override
  public boolean isPersistent() {
    return false;
  }
}
