/*
 * Screen key and dialog for confirming that a category should be deleted. The key holds the
 * category id and the resource id of the message to show. Its Factory gets LibraryDeleter and
 * Analytics from the screen's Dagger subcomponent and reads the id and message back from the
 * current screen key. Pressing delete first logs the deletion, then asks the deleter to remove the
 * category. When the deleter calls back, Flow goes back past the category editing screens and this
 * dialog.
 */
package com.squareup.ui.items;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.Analytics;
import com.squareup.catalog.event.CatalogFeature;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.editbasecatalogobject.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import dagger.Subcomponent;

import flow.Flow;

import io.reactivex.Single;

/**
 * Shows a dialog to confirm or cancel category deletion. The inner {@link
 * Component} can provide a {@link LibraryDeleter} to complete the delete when the user presses the
 * delete button.
 */
@DialogScreen(DeleteCategoryConfirmationScreen.Factory.class)
@WithComponent(DeleteCategoryConfirmationScreen.Component.class)
public final class DeleteCategoryConfirmationScreen extends InItemsAppletScope {
  public static final Parcelable.Creator<DeleteCategoryConfirmationScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(in -> {
    String categoryId = in.readString();
    // deleteMessage is a string resource id. It is passed to setMessage and is not the text
    // itself.
    int deleteMessage = in.readInt();
    return new DeleteCategoryConfirmationScreen(categoryId, deleteMessage);
  });

  private final String categoryId;
  private final int deleteMessage;

  DeleteCategoryConfirmationScreen(String categoryId, int deleteMessage) {
    this.categoryId = categoryId;
    this.deleteMessage = deleteMessage;
  }

  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    // categoryId is written before deleteMessage, the order in which CREATOR reads them back.
    out.writeString(categoryId);
    out.writeInt(deleteMessage);
  }

  //region Dagger component
  @Subcomponent
  public interface Component {
    Analytics analytics();

    LibraryDeleter libraryDeleter();
  }
  //endregion

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      Component component = Components.component(context, Component.class);
      LibraryDeleter libraryDeleter = component.libraryDeleter();
      Analytics analytics = component.analytics();
      // The cast depends on this factory only being used for dialogs of
      // DeleteCategoryConfirmationScreen, which the @DialogScreen annotation sets up.
      DeleteCategoryConfirmationScreen dialogScreen = (DeleteCategoryConfirmationScreen) RegisterTreeKey.get(context);
      Dialog deleteConfirmationDialog = new ThemedAlertDialog.Builder(context).setPositiveButton(
          R.string.item_editing_category_delete_confirmation_delete, (dialog, which) -> {
            // The deletion is logged when the button is pressed, before deleteCategoryById is
            // called, so the event is recorded whether or not the delete later finishes.
            CatalogFeature.CATEGORY_DELETED.log(analytics, dialogScreen.categoryId);
            // Flow is taken from the dialog's context when the button is pressed. The completion
            // callback then uses that Flow.
            Flow flow = Flow.get(context);
            // The navigation runs only in the callback given to deleteCategoryById. It goes back
            // past the category-editing scope, the category detail screen and this confirmation
            // screen.
            libraryDeleter.deleteCategoryById(dialogScreen.categoryId,
                () -> Flows.goBackPast(flow,
                    InEditCategoryScope.class,
                    CategoryDetailScreen.class,
                    DeleteCategoryConfirmationScreen.class));
          })
          .setNegativeButton(R.string.item_editing_category_delete_confirmation_cancel)
          .setMessage(dialogScreen.deleteMessage)
          .setTitle(R.string.item_editing_category_delete_confirmation_title)
          .setCancelable(false)
          .create();
      return Single.just(deleteConfirmationDialog);
    }
  }
}
