package com.squareup.ui.crm.flow;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.dagger.SingleIn;
import com.squareup.protos.client.rolodex.Attachment;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.cards.ProfileAttachmentsCoordinator;
import com.squareup.ui.crm.cards.ProfileAttachmentsImagePreviewCoordinator;
import com.squareup.ui.crm.cards.ProfileAttachmentsUploadCoordinator;
import com.squareup.ui.main.RegisterTreeKey;
import dagger.Subcomponent;
import mortar.MortarScope;

/**
 * The scope of the screens of the files kept on one customer's profile: the list, the upload,
 * the preview and the dialogs of one file. It holds the customer and, for the screens of one file,
 * that file.
 */
@WithComponent(ProfileAttachmentsScope.Component.class)
public class ProfileAttachmentsScope extends RegisterTreeKey implements RegistersInScope {
  public final Contact contact;
  /** The file the scope's screens are about; null for the list and the upload. */
  public final Attachment attachment;

  public ProfileAttachmentsScope(Contact contact) {
    this(contact, null);
  }

  public ProfileAttachmentsScope(Contact contact, Attachment attachment) {
    this.contact = contact;
    this.attachment = attachment;
  }

  /** The runner comes from this scope's component and lives as long as the scope. */
  @Override public void register(MortarScope scope) {
    scope.register(Components.component(scope, Component.class).profileAttachmentsScopeRunner());
  }

  /** Scopes of different customers, or of different files, are different scopes. */
  @Override public String getName() {
    return super.getName() + "/" + contact.contact_token
        + (attachment == null ? "" : "/" + attachment.attachment_token);
  }

  @Override protected void doWriteToParcel(Parcel outParcel, int flags) {
    super.doWriteToParcel(outParcel, flags);
    outParcel.writeParcelable(contact, flags);
    outParcel.writeParcelable(attachment, flags);
  }

  public static final Parcelable.Creator<ProfileAttachmentsScope> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
        Contact contact = in.readParcelable(Contact.class.getClassLoader());
        Attachment attachment = in.readParcelable(Attachment.class.getClassLoader());
        return new ProfileAttachmentsScope(contact, attachment);
      });

  @SingleIn(ProfileAttachmentsScope.class)
  @Subcomponent
  public interface Component {
    ProfileAttachmentsScopeRunner profileAttachmentsScopeRunner();

    ProfileAttachmentsCoordinator profileAttachmentsCoordinator();

    ProfileAttachmentsImagePreviewCoordinator profileAttachmentsPreviewCoordinator();

    ProfileAttachmentsUploadCoordinator profileAttachmentsUploadCoordinator();
  }

  public interface ParentComponent {
    ProfileAttachmentsScope.Component profileAttachmentsScope();
  }
}
