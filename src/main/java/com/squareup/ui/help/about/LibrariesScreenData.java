package com.squareup.ui.help.about;

import java.util.List;

/**
 * Holds, in final fields, the libraries to show and whether their links may be followed. The list
 * is stored as given.
 */
public class LibrariesScreenData {
  public final List<AndroidLibrary> libraries;
  public final boolean canFollowLinks;

  public LibrariesScreenData(
      List<AndroidLibrary> libraries, boolean canFollowLinks) {
    this.libraries = libraries;
    this.canFollowLinks = canFollowLinks;
  }
}
