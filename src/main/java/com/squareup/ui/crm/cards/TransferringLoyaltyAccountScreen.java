/*
 * Screen key for the loyalty-transfer dialog inside a CRM scope. The annotations link it to the
 * Factory that builds the dialog and to the Component that injects it. Runner is the contract the
 * presenter calls to get the source and target tokens and to close the flow. Parcelling stores
 * only the CrmScope, which CREATOR reads back to rebuild the key. The screen always reports itself
 * as non-persistent.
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
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.workflow.pos.DialogFactory;

import dagger.Subcomponent;

import io.reactivex.Single;

@DialogScreen(TransferringLoyaltyAccountScreen.Factory.class)
@WithComponent(TransferringLoyaltyAccountScreen.Component.class)
public class TransferringLoyaltyAccountScreen extends InCrmScope implements MaybePersistent {
    public TransferringLoyaltyAccountScreen(CrmScope crmPath) {
        super(crmPath);
    }

    @Override
    public boolean isPersistent() {
        // Always false, whatever the enclosing CRM scope is.
        return false;
    }

    /**
     * The presenter reads both tokens once when its scope is entered. It calls the close method
     * with true on success, and with the stored outcome when auto-close fires.
     */
    public interface Runner {
        /**
         * @return the token for the loyalty account to transfer points from.
         */
        String getSourceLoyaltyAccountToken();

        /**
         * @return the target contact token that the loyalty account points will be
         * transferred to
         */
        String transferLoyaltyTargetContactToken();

        /**
         * Finishes this flow.
         *
         * @param close true after a successful transfer.
         */
        void closeTransferringLoyaltyAccountScreen(boolean close);
    }

    @Subcomponent
    public interface Component {
        void inject(TransferringLoyaltyAccountDialog view);
    }

    /**
     * Reads exactly one CrmScope parcelable, which matches the single crmPath value that
     * doWriteToParcel writes after the superclass data. Changing one side without the other breaks
     * restoring the screen.
     */
    public static final Parcelable.Creator<TransferringLoyaltyAccountScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
            (inParcel) -> new TransferringLoyaltyAccountScreen((CrmScope) inParcel.readParcelable(CrmScope.class.getClassLoader())));

    @Override
    protected void doWriteToParcel(Parcel outState, int flags) {
        super.doWriteToParcel(outState, flags);
        outState.writeParcelable(crmPath, flags);
    }

    public static final class Factory implements DialogFactory {
        @Override
        public Single<Dialog> create(Context context) {
            // Single.just builds the dialog as soon as create is called, not when the Single is
            // subscribed, and each call gives a new dialog.
            return Single.just(new TransferringLoyaltyAccountDialog(context));
        }
    }
}
