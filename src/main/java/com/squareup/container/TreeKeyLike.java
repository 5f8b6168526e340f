package com.squareup.container;

/** A key that sits in a tree of keys: its parent is another such key, or the tree's root. */
public interface TreeKeyLike {
  Object getParentKey();
}
