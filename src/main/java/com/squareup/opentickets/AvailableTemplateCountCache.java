package com.squareup.opentickets;

import com.squareup.shared.catalog.synthetictables.LibraryEntry;

/** How many ticket templates of each ticket group are still free to open a ticket from. */
public interface AvailableTemplateCountCache {
  /** The count last stored for the group. */
  int getAvailableTemplateCountForGroup(LibraryEntry ticketGroup);

  void updateAvailableTemplateCountForGroup(String ticketGroupId, int count);

  /** Forgets every count. */
  void clear();
}
