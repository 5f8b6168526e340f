/*
 * Describes the dialog screen shown while a card is taken off a customer's file, and how it
 * survives being parcelled. Writing adds the CRM path after the superclass's data, and CREATOR's
 * reader reads a RegisterTreeKey back to build a new screen around it. The dialog comes from
 * Factory, and the dagger subcomponent injects that dialog.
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

/**
 * Dialog-layer screen that shows a card being taken off a customer's file. The runner names the
 * customer and the card, and receives the success and close calls.
 */
@DialogScreen(RemovingCardOnFileScreen.Factory.class)
@WithComponent(RemovingCardOnFileScreen.Component.class)
public class RemovingCardOnFileScreen
    extends InCrmScope
    implements MaybePersistent
{
  /**
   * Supplies the contact and instrument tokens the dialog acts on, and takes the dialog's success
   * and close calls.
   */
  public interface Runner {
    String getContactTokenForUnlinkInstrumentDialog();
    String getInstrumentTokenForUnlinkInstrumentDialog();
    void successRemoveCardOnFile();
    void closeRemovingCardOnFileScreen();
  }

  public RemovingCardOnFileScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Override protected void doWriteToParcel(Parcel outgoing, int flags) {
    super.doWriteToParcel(outgoing, flags);
    // CREATOR reads this path back with RegisterTreeKey's class loader.
    outgoing.writeParcelable(crmPath, flags);
  }

  /**
   * Returns false for every instance.
   */
  @Override public boolean isPersistent() {
    return false;
  }

  public static final Parcelable.Creator<RemovingCardOnFileScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          in -> {
            RegisterTreeKey tuple = in.readParcelable(RegisterTreeKey.class.getClassLoader());
            return new RemovingCardOnFileScreen(tuple);
          }
      );

  @Subcomponent public interface Component {
    /**
     * Lets RemovingCardOnFileDialog receive its injected members from this screen's component.
     */
    void inject(RemovingCardOnFileDialog view);
  }

  public static final class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      // Builds the dialog at once from the given context, in a Single that emits it one time.
      return Single.just(new RemovingCardOnFileDialog(context));
    }
  }
}
