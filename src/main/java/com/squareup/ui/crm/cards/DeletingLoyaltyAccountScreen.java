/*
 * Describes the dialog screen for deleting a loyalty account inside the CRM path. The DialogScreen
 * annotation names Factory, which builds the dialog, and the WithComponent annotation names
 * Component, which injects it. Runner is what the presenter calls to get the account token, to
 * report success and to close. Beyond what the superclass writes, the screen goes into and out of
 * a parcel only as its CRM parent path.
 */
package com.squareup.ui.crm.cards;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.DialogScreen;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.workflow.pos.DialogFactory;

import dagger.Subcomponent;

import io.reactivex.Single;

@DialogScreen(DeletingLoyaltyAccountScreen.Factory.class)
@WithComponent(DeletingLoyaltyAccountScreen.Component.class)
public class DeletingLoyaltyAccountScreen
    extends InCrmScope
    implements MaybePersistent
{
  public interface Runner {
    String getLoyaltyAccountToken();
    void onDeletingLoyaltyAccountSuccess();
    void closeDeletingLoyaltyAccountScreen();
  }

  public DeletingLoyaltyAccountScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Override protected void doWriteToParcel(Parcel outgoing, int flags) {
    super.doWriteToParcel(outgoing, flags);
    // Writes the parent path after the superclass data, and CREATOR reads exactly one
    // RegisterTreeKey back, so the two must be changed together.
    outgoing.writeParcelable(crmPath, flags);
  }

  @Override public boolean isPersistent() {
    return false;
  }

  public static final Parcelable.Creator<DeletingLoyaltyAccountScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          in -> {
            RegisterTreeKey tuple = in.readParcelable(RegisterTreeKey.class.getClassLoader());
            return new DeletingLoyaltyAccountScreen(tuple);
          }
      );

  @Subcomponent public interface Component {
    void inject(DeletingLoyaltyAccountDialog view);
  }

  public static final class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      return Single.just(new DeletingLoyaltyAccountDialog(context));
    }
  }
}
