/*
 * Defines a parcelable dialog screen that asks the user to confirm clearing items from the keypad
 * panel. The screen holds a Confirmation, which supplies the dialog strings, and a ClearOptions
 * value, which picks the action, and it writes both to a Parcel and reads them back. When shown,
 * Factory looks up the screen from the context, gets the SellerScopeRunner from the seller scope
 * component, and on confirm calls the runner method that matches the option.
 */
package com.squareup.orderentry;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.register.widgets.Confirmation;
import com.squareup.ui.seller.InSellerScope;
import com.squareup.ui.seller.SellerScope;
import com.squareup.ui.seller.SellerScopeRunner;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import io.reactivex.Single;

/**
 * A dialog which allows user to confirm that they want to clear some items from panel
 */
@DialogScreen(ClearKeypadPanelDialogScreen.Factory.class)
public class ClearKeypadPanelDialogScreen extends InSellerScope {

    /**
     * Reads the fields in the same order doWriteToParcel writes them: the Confirmation first, then
     * the serialized option. Changing one order without the other corrupts restored screens.
     */
    public static final Parcelable.Creator<ClearKeypadPanelDialogScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
            in -> {
                Confirmation confirmation = in.readParcelable(Confirmation.class.getClassLoader());
                SellerScopeRunner.ClearOptions option = (SellerScopeRunner.ClearOptions) in.readSerializable();
                return new ClearKeypadPanelDialogScreen(confirmation, option);
            }
    );
    private Confirmation confirmation;
    private SellerScopeRunner.ClearOptions clearOption;

    public ClearKeypadPanelDialogScreen(Confirmation confirmation,
                                        SellerScopeRunner.ClearOptions clearOption) {
        this.confirmation = confirmation;
        this.clearOption = clearOption;
    }

    @Override
    protected void doWriteToParcel(Parcel dest, int flags) {
        dest.writeParcelable(confirmation, flags);
        dest.writeSerializable(clearOption);
    }

    public static class Factory implements DialogFactory {
        @Override
        public Single<Dialog> create(Context context) {
            // The cast expects the key in this context to be a ClearKeypadPanelDialogScreen, and
            // any other key type throws ClassCastException.
            ClearKeypadPanelDialogScreen screen = (ClearKeypadPanelDialogScreen) ContainerTreeKey.get(context);
            SellerScopeRunner scopeRunner =
                    Components.component(context, SellerScope.BaseComponent.class).scopeRunner();
            Confirmation.Strings strings = screen.confirmation.getStrings(context.getResources());
            // Copying the option into a local lets the click lambda capture it without capturing
            // the screen.
            SellerScopeRunner.ClearOptions clearOption = screen.clearOption;
            return Single.just(
                    new ThemedAlertDialog.Builder(context)
                            .setTitle(strings.title)
                            .setMessage(strings.body)
                            .setPositiveButton(strings.confirm, (dialog, which) -> {
                                // A ClearOptions value not listed here falls to default and does
                                // nothing, so the dialog just closes. A null option would throw
                                // NullPointerException here when confirm is tapped.
                                switch (clearOption) {
                                    case CLEAR_NON_LOCKED_ITEMS:
                                        scopeRunner.confirmRemoveNonLockedItems();
                                        break;
                                    case CLEAR_CART:
                                        scopeRunner.confirmClearCart();
                                        break;

                                    default:
                                        break;
                                }
                            })
                            .setNegativeButton(strings.cancel, (dialog, which) -> {
                            })
                            .create());
        }
    }
}
