/*
 * Defines a dialog screen, parented to the fixed bulk adjust scope, that carries a
 * FailureAlertDialogFactory through parcels. When the dialog is shown, Factory reads the current
 * screen from the context path and gets the BulkAdjustRunner from the Dagger Component. It then
 * builds the dialog so that each of its two callbacks reports a boolean result to the runner.
 */
package com.squareup.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.register.widgets.FailureAlertDialogFactory;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.workflow.pos.DialogFactory;

import dagger.Subcomponent;

import flow.path.Path;

import io.reactivex.Single;

@DialogScreen(CloseWithoutCompletingDialogScreen.Factory.class)
@WithComponent(CloseWithoutCompletingDialogScreen.Component.class)
public class CloseWithoutCompletingDialogScreen extends RegisterTreeKey {

  /**
   * Reads back only the failure factory that doWriteToParcel appends after the superclass data.
   * The parent key is not stored, because getParentKey always returns the same scope.
   */
  public static final Parcelable.Creator<CloseWithoutCompletingDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
        FailureAlertDialogFactory dialogFactory = parcel.readParcelable(FailureAlertDialogFactory.class.getClassLoader());
        return new CloseWithoutCompletingDialogScreen(dialogFactory);
      });

  private final FailureAlertDialogFactory failure;

  @Override public Object getParentKey() {
    return BulkAdjustScope.INSTANCE;
  }

  CloseWithoutCompletingDialogScreen(FailureAlertDialogFactory failure) {
    this.failure = failure;
  }

  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    super.doWriteToParcel(parcel, flags);
    parcel.writeParcelable(failure, flags);
  }

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      CloseWithoutCompletingDialogScreen screen = Path.get(context);
      // The first callback reports false and the second reports true; createFailureAlertDialog
      // decides which button fires which callback.
      BulkAdjustRunner runner = Components.component(context, Component.class).bulkAdjustController();
      return Single.just(
          screen.failure.createFailureAlertDialog(context,
              () -> runner.onCloseWithoutAdjustingPopupResult(false),
              () -> runner.onCloseWithoutAdjustingPopupResult(true)
          ));
    }
  }

  /**
   * Dagger subcomponent that Factory resolves from the context to reach the runner.
   */
  @Subcomponent
  public interface Component {
    BulkAdjustRunner bulkAdjustController();
  }
}
