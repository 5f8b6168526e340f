/*
 * Defines the card screen that previews an image attachment inside a ProfileAttachmentsScope. It
 * names its layout, asks to appear in the right-hand spot, and fetches its coordinator from the
 * scope's Dagger component, found through the view. The parent scope is its only state: it is
 * written after the superclass data and read back by CREATOR.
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

import javax.inject.Inject;

@CardScreen
public class ProfileAttachmentsImagePreviewScreen extends InProfileAttachmentsScope
    implements CoordinatorProvider, LayoutScreen, HasSpot {
  @Inject public ProfileAttachmentsImagePreviewScreen(ProfileAttachmentsScope parentPath) {
    super(parentPath);
  }

  @Override public int screenLayout() {
    return R.layout.crm_profile_attachments_image_preview;
  }

  @Override public Spot getSpot(Context context) {
    return Spots.RIGHT;
  }

  @Override public Coordinator provideCoordinator(View view) {
    // The component is looked up from the view, so this screen has to be shown under a context
    // that carries ProfileAttachmentsScope's component.
    return Components.component(view, ProfileAttachmentsScope.Component.class)
        .profileAttachmentsPreviewCoordinator();
  }

  /**
   * Reads back exactly the one scope that doWriteToParcel writes after the superclass data.
   */
  public final static Parcelable.Creator<ProfileAttachmentsImagePreviewScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(inParcel -> {
        ProfileAttachmentsScope scope =
            inParcel.readParcelable(ProfileAttachmentsScope.class.getClassLoader());

        return new ProfileAttachmentsImagePreviewScreen(scope);
      });

  @Override protected void doWriteToParcel(Parcel outParcel, int flags) {
    super.doWriteToParcel(outParcel, flags);
    outParcel.writeParcelable(profileAttachmentsPath, flags);
  }
}
