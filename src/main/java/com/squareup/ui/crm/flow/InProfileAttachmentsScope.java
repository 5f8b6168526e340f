package com.squareup.ui.crm.flow;

import com.squareup.ui.main.RegisterTreeKey;

/**
 * A screen of a profile's attachments (the list, the preview, the upload), nested under the
 * {@link ProfileAttachmentsScope} it was opened in. Subclasses write {@link #profileAttachmentsPath}
 * to their parcel and read it back in their CREATOR.
 */
public abstract class InProfileAttachmentsScope extends RegisterTreeKey {
  public final ProfileAttachmentsScope profileAttachmentsPath;

  protected InProfileAttachmentsScope(ProfileAttachmentsScope profileAttachmentsPath) {
    this.profileAttachmentsPath = profileAttachmentsPath;
  }

  @Override public Object getParentKey() {
    return profileAttachmentsPath;
  }
}
