package com.squareup.container.layer;

/** A key that belongs to a section of its applet; {@link #getSection()} names the section. */
public interface InSection {
  Class<?> getSection();
}
