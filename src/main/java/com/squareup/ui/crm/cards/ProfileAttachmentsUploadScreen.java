/*
 * Card screen key for the upload progress card, placed with the RIGHT spot. It gives its layout,
 * gets ProfileAttachmentsUploadCoordinator from the scope component, and stores only its parent
 * attachments scope in a Parcel. The coordinator calls uploadFile whenever it attaches, so showing
 * this screen starts an upload.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.dagger.Components;
import com.squareup.profileattachments.impl.R;
import com.squareup.ui.crm.flow.InProfileAttachmentsScope;
import com.squareup.ui.crm.flow.ProfileAttachmentsScope;

@CardScreen
public class ProfileAttachmentsUploadScreen extends InProfileAttachmentsScope
    implements CoordinatorProvider, LayoutScreen, HasSpot {

  /**
   * Reads one Parcelable scope, mirroring the single write in doWriteToParcel.
   */
  public static final Parcelable.Creator<ProfileAttachmentsUploadScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          parcel -> {
            final ProfileAttachmentsScope profileAttachmentsPath = parcel.readParcelable(
                ProfileAttachmentsScope.class.getClassLoader());
            return new ProfileAttachmentsUploadScreen(profileAttachmentsPath);
          });

  public ProfileAttachmentsUploadScreen(ProfileAttachmentsScope parentPath) {
    super(parentPath);
  }

  @Override public int screenLayout() {
    return R.layout.crm_profile_attachments_upload;
  }

  @Override public Spot getSpot(Context context) {
    return Spots.RIGHT;
  }

  @Override
  public Coordinator provideCoordinator(View view) {
    // Returns the upload coordinator, whose attach subscribes to the upload state and then starts
    // the upload.
    return Components.component(view, ProfileAttachmentsScope.Component.class)
        .profileAttachmentsUploadCoordinator();
  }

  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    super.doWriteToParcel(parcel, flags);
    // The parent scope is the only extra state; CREATOR expects it right after the superclass
    // data.
    parcel.writeParcelable(profileAttachmentsPath, flags);
  }
}
