/*
 * Defines the card screen that hosts the loyalty-phone picker. It names its layout, its analytics
 * view name and the coordinator to attach, and it saves its parent key through a Parcel. The
 * coordinator comes from the SelectCustomersScope component found from the view, so the
 * dependencies depend on which scope encloses that view. The nested Runner interface is the
 * contract the coordinator calls for loyalty data, busy state, the chosen mapping and navigation.
 */
package com.squareup.ui.crm.cards;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.crm.applet.R;
import com.squareup.dagger.Components;
import com.squareup.protos.client.loyalty.BatchGetLoyaltyAccountsResponse;
import com.squareup.protos.client.loyalty.LoyaltyAccountMapping;
import com.squareup.protos.client.rolodex.ContactSet;
import com.squareup.ui.crm.applet.SelectCustomersScope;
import com.squareup.ui.main.RegisterTreeKey;

import io.reactivex.Observable;

@CardScreen
public class SelectLoyaltyPhoneScreen extends RegisterTreeKey implements CoordinatorProvider, LayoutScreen {
    private final RegisterTreeKey parentKey;

    public SelectLoyaltyPhoneScreen(RegisterTreeKey parentKey) {
        this.parentKey = parentKey;
    }

    /**
     * Returns the key passed to the constructor, unchanged.
     */
    @Override public Object getParentKey() {
        return parentKey;
    }

    @Override public int screenLayout() {
        return R.layout.crm_select_loyalty_phone_number_card_view;
    }

    @Override public Coordinator provideCoordinator(View view) {
        // The lookup starts from the given view, so the coordinator gets the dependencies of
        // whichever SelectCustomersScope encloses that view.
        SelectCustomersScope.Component component = Components.component(view, SelectCustomersScope.Component.class);
        return component.selectLoyaltyPhoneCoordinator();
    }

    @Override
    public RegisterViewName getAnalyticsName() {
        return RegisterViewName.CRM_SELECT_LOYALTY_PHONE_NUMBER;
    }

    /**
     * Reading the parent key here must mirror the writeParcelable call in doWriteToParcel. A field
     * added to one side needs the same change on the other, in the same order.
     */
    public static final Parcelable.Creator<SelectLoyaltyPhoneScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(in -> {
        final RegisterTreeKey parentKey = in.readParcelable(RegisterTreeKey.class.getClassLoader());
        return new SelectLoyaltyPhoneScreen(parentKey);
    });

    @Override protected void doWriteToParcel(Parcel parcel, int i) {
        super.doWriteToParcel(parcel, i);
        parcel.writeParcelable(parentKey, i);
    }

    public interface Runner {
        void closeSelectLoyaltyPhoneScreen();
        void setTargetLoyaltyAccountMapping(final String token, final String phoneNumber);
        ContactSet getContactSet();
        Observable<LoyaltyAccountMapping> getTargetLoyaltyAccountMapping();
        Observable<BatchGetLoyaltyAccountsResponse> getLoyaltyAccounts();
        Observable<Boolean> selectLoyaltyPhoneScreenBusy();
        void showMergeCustomersScreen();
        String getParentRegisterViewName();
    }
}
