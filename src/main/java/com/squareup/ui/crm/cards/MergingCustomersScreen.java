/*
 * A dialog screen in the customer scope whose subcomponent injects the merging dialog, which its
 * Factory makes. The runner gives the customers and the loyalty mapping to keep, and takes the
 * merged customer and the close request. The screen writes its parent customer key to a parcel and
 * reads it back through CREATOR, and reports itself as not persistent.
 */
package com.squareup.ui.crm.cards;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.protos.client.loyalty.LoyaltyAccountMapping;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.ContactSet;
import io.reactivex.Observable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.DialogScreen;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.workflow.pos.DialogFactory;

import dagger.Subcomponent;

import io.reactivex.Single;

/**
 * Dialog-layer screen that shows customers being merged into one. The runner supplies the
 * customers and the loyalty account to keep, and receives the merged customer and the close call.
 */
@DialogScreen(MergingCustomersScreen.Factory.class)
@WithComponent(MergingCustomersScreen.Component.class)
public class MergingCustomersScreen
    extends InCrmScope
    implements MaybePersistent
{
  public interface Runner {
    /** The customers being merged. */
    ContactSet getContactSet();
    /** The loyalty account the merged customer keeps. */
    Observable<LoyaltyAccountMapping> getTargetLoyaltyAccountMapping();
    void successMergedContact(Contact mergedContact);
    void closeMergingCustomersScreen();
  }

  public MergingCustomersScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  /**
   * Writes crmPath after the superclass's data; CREATOR reads only this key back, so the two must
   * stay in step.
   */
  @Override protected void doWriteToParcel(Parcel outgoing, int flags) {
    super.doWriteToParcel(outgoing, flags);
    outgoing.writeParcelable(crmPath, flags);
  }

  @Override public boolean isPersistent() {
    return false;
  }

  public static final Parcelable.Creator<MergingCustomersScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          in -> {
            // Reads back the parent key written by doWriteToParcel, using RegisterTreeKey's class
            // loader.
            RegisterTreeKey tuple = in.readParcelable(RegisterTreeKey.class.getClassLoader());
            return new MergingCustomersScreen(tuple);
          }
      );

  @Subcomponent public interface Component {
    void inject(MergingCustomersDialog view);
  }

  public static final class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      // Makes a new dialog on every call and wraps it in a Single that has already succeeded.
      return Single.just(new MergingCustomersDialog(context));
    }
  }
}
