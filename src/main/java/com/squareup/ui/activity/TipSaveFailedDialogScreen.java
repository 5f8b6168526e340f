/*
 * Dialog screen for a failed tip save. It carries a parcelable FailureAlertDialogFactory, writes
 * it into the saved parcel and restores it through CREATOR. Its Factory looks up the current
 * screen from the context and gets BillHistoryRunner from the screen's Dagger subcomponent. It
 * then builds the failure alert with two callbacks, which report false or true to
 * onTipSaveFailedPopupResult.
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
import com.squareup.workflow.pos.DialogFactory;

import dagger.Subcomponent;

import flow.path.Path;

import io.reactivex.Single;

@WithComponent(TipSaveFailedDialogScreen.Component.class)
@DialogScreen(TipSaveFailedDialogScreen.Factory.class)
public class TipSaveFailedDialogScreen extends InActivityAppletScope {
  public static final Parcelable.Creator<TipSaveFailedDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
    FailureAlertDialogFactory failure =
        in.readParcelable(FailureAlertDialogFactory.class.getClassLoader());
    return new TipSaveFailedDialogScreen(failure);
  });

  private final FailureAlertDialogFactory failure;

  TipSaveFailedDialogScreen(FailureAlertDialogFactory failure) {
    this.failure = failure;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    // Written after the parent's data; CREATOR reads it back with readParcelable.
    dest.writeParcelable(failure, flags);
  }

  public static class Factory implements DialogFactory {
    @Override
    public Single<Dialog> create(Context context) {
      TipSaveFailedDialogScreen screen = (TipSaveFailedDialogScreen) Path.get(context);
      BillHistoryRunner controller =
          Components.component(context, Component.class).billHistoryController();
      // The dialog is built as soon as create runs. The first callback reports false to the runner
      // and the second reports true.
      return Single.just(
          screen.failure.createFailureAlertDialog(
              context,
              () -> controller.onTipSaveFailedPopupResult(false),
              () -> controller.onTipSaveFailedPopupResult(true)));
    }
  }

  @Subcomponent
  public interface Component {
    /**
     * Supplies the runner that receives the popup's result.
     */
    BillHistoryRunner billHistoryController();
  }
}
