package com.squareup.ui.crm.v2.profile;

import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.Note;
import com.squareup.util.Device;
import java.util.Collections;
import java.util.List;
import javax.inject.Inject;

/**
 * Builds the notes section of a customer profile: the first notes of the contact, as many as the
 * device shows, and the link to all of them when there are more.
 */
public class NotesSectionDataRenderer {
  private static final int MAX_NOTES_MOBILE = 3;
  private static final int MAX_NOTES_TABLET = 5;

  private final Device device;

  @Inject public NotesSectionDataRenderer(Device device) {
    this.device = device;
  }

  public NotesSectionView.ViewData generateViewData(Contact contact) {
    List<Note> notes = contact.note == null ? Collections.<Note>emptyList() : contact.note;
    int maxSize = device.isTablet() ? MAX_NOTES_TABLET : MAX_NOTES_MOBILE;
    boolean showAll = notes.size() > maxSize;
    return new NotesSectionView.ViewData(showAll,
        showAll ? Collections.unmodifiableList(notes.subList(0, maxSize)) : notes);
  }
}
