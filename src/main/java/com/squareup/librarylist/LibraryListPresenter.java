package com.squareup.librarylist;

/** The presenter a {@link LibraryListView} attaches to while it is on screen. */
public interface LibraryListPresenter {
  void takeView(LibraryListView view);

  void dropView(LibraryListView view);
}
