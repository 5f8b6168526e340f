/*
 * Dialog-layer screen in the customers scope, rebuilt from a parcel by CREATOR from the one
 * crmPath it writes. Its Factory looks up the Runner through the dagger component reachable from
 * the context and builds an alert showing the runner's error message.
 */
package com.squareup.ui.crm.v2;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.crmviewcustomer.R;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;
import dagger.Subcomponent;
import io.reactivex.Single;

/**
 * Dialog-layer screen telling that a customer could not be deleted. Its one button, like back,
 * hands the failure back to the runner.
 */
@DialogScreen(FailedContactDeletionScreen.Factory.class)
@WithComponent(FailedContactDeletionScreen.Component.class)
public class FailedContactDeletionScreen extends InCrmScope {
  public interface Runner {
    /** Leaves the screen. */
    void confirmContactDeletionFailure();

    /** Why the customer was not deleted. */
    String getContactDeletionErrorMessage();
  }

  public FailedContactDeletionScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  /**
   * Writes crmPath after the superclass's data; CREATOR reads back a single RegisterTreeKey, so
   * what is written here and read there must stay in step.
   */
  @Override protected void doWriteToParcel(Parcel outgoing, int flags) {
    super.doWriteToParcel(outgoing, flags);
    outgoing.writeParcelable(crmPath, flags);
  }

  /**
   * Reads the key with RegisterTreeKey's class loader so the parcel can rebuild it.
   */
  public static final Parcelable.Creator<FailedContactDeletionScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          in -> new FailedContactDeletionScreen(
              in.readParcelable(RegisterTreeKey.class.getClassLoader())));

  @Subcomponent public interface Component {
    Runner runner();
  }

  public static final class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      // The component must be reachable from the dialog's context, or no runner can be had.
      Runner runner = Components.component(context, Component.class).runner();
      // The OK button and a cancel by back both call confirmContactDeletionFailure, so either way
      // of leaving reports the failure to the runner.
      Dialog dialog = new ThemedAlertDialog.Builder(context)
          .setTitle(R.string.crm_delete_customer)
          .setMessage(runner.getContactDeletionErrorMessage())
          .setPositiveButton(com.squareup.common.strings.R.string.ok,
              (shown, which) -> runner.confirmContactDeletionFailure())
          .setCancelable(true)
          .setOnCancelListener(shown -> runner.confirmContactDeletionFailure())
          .create();
      // The dialog is fully built here, so the Single emits it at once.
      return Single.just(dialog);
    }
  }
}
