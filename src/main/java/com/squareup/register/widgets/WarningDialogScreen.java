/*
 * Describes a dialog screen that shows a Warning's title and body with an OK button. Parceling
 * carries the warning, a cancelable flag and an optional name. The Factory rebuilds the dialog
 * from the screen that Path.get returns for the dialog's context.
 */
package com.squareup.register.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.common.strings.R;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.widgets.warning.Warning;
import com.squareup.workflow.pos.DialogFactory;

import flow.path.Path;

import io.reactivex.Single;

/**
 * Shows a dialog with the title and body of a {@link Warning}.
 */
@DialogScreen(WarningDialogScreen.Factory.class)
public final class WarningDialogScreen extends ContainerTreeKey implements Parcelable {
  /**
   * The warning, cancelable flag and name are read back, so a restored screen keeps all three.
   */
  public static final Creator<WarningDialogScreen> CREATOR = PathCreator.fromParcel(parcel -> {
    Warning warning = parcel.readParcelable(WarningDialogScreen.class.getClassLoader());
    boolean cancelable = parcel.readInt() != 0;
    String keyName = parcel.readString();
    return new WarningDialogScreen(warning, cancelable, keyName);
  });

  public final Warning warning;

  private final String name;

  public final boolean cancelable;

  /**
   * Defaults to a cancelable dialog with no custom name.
   */
  public WarningDialogScreen(Warning warning) {
    this.warning = warning;
    this.cancelable = true;
    this.name = null;
  }

  public WarningDialogScreen(Warning warning, boolean cancelable, String keyName) {
    this.warning = warning;
    this.cancelable = cancelable;
    this.name = keyName;
  }

  @Override public String getName() {
    // A null name falls back to the inherited name, so screens from the one-argument constructor
    // keep the default.
    return name == null ? super.getName() : name;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    // Superclass data goes into the parcel first, ahead of this screen's own fields.
    super.doWriteToParcel(dest, flags);

    // Must stay in step with CREATOR, which reads these back in this order.
    dest.writeParcelable(warning, flags);
    dest.writeInt(cancelable ? 1 : 0);
    dest.writeString(name);
  }

  public static final class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      // Casts the context's path to this screen type; any other path type throws
      // ClassCastException.
      WarningDialogScreen screen = (WarningDialogScreen) Path.get(context);
      Resources res = context.getResources();
      // Title and body are resolved against the dialog context's resources each time a dialog is
      // created.
      Warning.Strings strings = screen.warning.getStrings(res);

      Dialog dialog = new ThemedAlertDialog.Builder(context)
          .setTitle(strings.title)
          .setMessage(strings.body)
          .setPositiveButton(R.string.ok)
          .setCancelable(screen.cancelable)
          .create();

      // The dialog is already built, so the Single emits it as soon as it is subscribed to.
      return Single.just(dialog);
    }
  }
}
