/*
 * Defines a dialog screen key that sits under a parent screen and shows one string resource as an
 * alert with an OK button. The key holds the parent key and the resource id. Both are parceled
 * after the superclass's data and read back by CREATOR. Factory, which the DialogScreen annotation
 * names, reads the key from the context and builds a cancelable themed alert from its label.
 */
package com.squareup.ui.activity.billhistory;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import flow.path.Path;
import io.reactivex.Single;

/** Tells what a bill's processing fees are, over the bill detail it was opened from. */
@DialogScreen(FeeInfoAlertScreen.Factory.class)
public class FeeInfoAlertScreen extends RegisterTreeKey {

  /** Reads back the parent key and the label, in the order doWriteToParcel writes them. */
  public static final Parcelable.Creator<FeeInfoAlertScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
        // This class's class loader is passed so the parent's concrete key class can be found
        // while unparceling.
        RegisterTreeKey parent =
            parcel.readParcelable(FeeInfoAlertScreen.class.getClassLoader());
        return new FeeInfoAlertScreen(parent, parcel.readInt());
      });

  private final RegisterTreeKey parent;
  /**
   * A string resource id, not text; it is resolved against the dialog's context only when Factory
   * builds the alert.
   */
  private final int dialogLabel;

  public FeeInfoAlertScreen(RegisterTreeKey parent, int dialogLabel) {
    this.parent = parent;
    this.dialogLabel = dialogLabel;
  }

  /**
   * Returning the parent places this dialog over the screen it was opened from.
   */
  @Override public Object getParentKey() {
    return parent;
  }

  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    super.doWriteToParcel(parcel, flags);
    parcel.writeParcelable(parent, flags);
    parcel.writeInt(dialogLabel);
  }

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      // The cast to FeeInfoAlertScreen holds because the annotation pairs this factory with this
      // key.
      FeeInfoAlertScreen screen = Path.get(context);
      return Single.just(new ThemedAlertDialog.Builder(context)
          .setMessage(context.getString(screen.dialogLabel))
          .setPositiveButton(context.getString(com.squareup.common.strings.R.string.ok))
          .setCancelable(true)
          .create());
    }
  }
}
