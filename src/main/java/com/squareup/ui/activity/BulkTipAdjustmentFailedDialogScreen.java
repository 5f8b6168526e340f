/*
 * Shows a tip adjustment failure dialog inside BulkAdjustScope. It carries a failure dialog
 * factory and a flag saying which operation failed. The screen is parcelable: doWriteToParcel
 * writes the factory and then the flag as one byte, and CREATOR reads them back. The nested
 * Factory gets the screen from the context and the runner from the component. It builds the alert
 * with two callbacks that report retry as false or true. The flag then sends that result to either
 * the save or the settlement handler on the runner.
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

/**
 * Shows either the save tip failed or the settle tip failed dialog
 * based on the value of isSaveFailed.
 */
@DialogScreen(BulkTipAdjustmentFailedDialogScreen.Factory.class)
@WithComponent(BulkTipAdjustmentFailedDialogScreen.Component.class)
public class BulkTipAdjustmentFailedDialogScreen extends RegisterTreeKey {

  private final FailureAlertDialogFactory failure;
  /**
   * Must be non-null, because doWriteToParcel and the Factory both unbox it.
   */
  private final Boolean isSaveFailed;

  // Read in the same order as doWriteToParcel writes: failure first, then the flag.
  public static final Parcelable.Creator<BulkTipAdjustmentFailedDialogScreen> CREATOR = ContainerTreeKey.PathCreator
      .fromParcel(
          inputParcel -> new BulkTipAdjustmentFailedDialogScreen(
              (FailureAlertDialogFactory) inputParcel
                  .readParcelable(FailureAlertDialogFactory.class.getClassLoader()),
              inputParcel.readByte() != 0));

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(failure, flags);
    // Stored as 1 or 0; CREATOR treats any nonzero byte as true.
    dest.writeByte((byte) (isSaveFailed ? 1 : 0));
  }

  @Override public Object getParentKey() {
    return BulkAdjustScope.INSTANCE;
  }

  BulkTipAdjustmentFailedDialogScreen(FailureAlertDialogFactory failure, Boolean isSaveFailed) {
    this.failure = failure;
    this.isSaveFailed = isSaveFailed;
  }

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      BulkTipAdjustmentFailedDialogScreen screen = Path.get(context);

      BulkAdjustRunner bulkAdjustRunner =
          Components.component(context, Component.class).bulkAdjustController();
      // The first callback reports retry as false and the second as true. Which dialog button
      // triggers each one is decided by FailureAlertDialogFactory.
      return Single.just(screen.failure.createFailureAlertDialog(context,
          () -> onTipSavedFailedPopupResult(screen, bulkAdjustRunner, false),
          () -> onTipSavedFailedPopupResult(screen, bulkAdjustRunner, true)));
    }

    private void onTipSavedFailedPopupResult(BulkTipAdjustmentFailedDialogScreen screen,
        BulkAdjustRunner bulkAdjustRunner, boolean retry) {
      // True sends the choice to the save failure handler; false sends it to the settlement
      // failure handler.
      if (screen.isSaveFailed) {
        bulkAdjustRunner.onTipSaveFailedPopupResult(retry);
      } else {
        bulkAdjustRunner.onTipSettlementFailedPopupResult(retry);
      }
    }
  }

  @Subcomponent
  public interface Component {
    BulkAdjustRunner bulkAdjustController();
  }
}
