package com.squareup.print.sections;

import com.squareup.print.ThermalBitmapBuilder;
import java.util.Objects;

/** A note printed on a receipt or bill, such as the note of an other-tender payment. */
public class OptionalNoteSection {
  public final String note;

  public OptionalNoteSection(String note) {
    this.note = note;
  }

  /** A blank note prints nothing. */
  public void renderBitmap(ThermalBitmapBuilder builder) {
    if (note == null || note.trim().isEmpty()) return;
    builder.note(note);
    builder.smallSpace();
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    return Objects.equals(note, ((OptionalNoteSection) o).note);
  }

  @Override public int hashCode() {
    return Objects.hashCode(note);
  }
}
