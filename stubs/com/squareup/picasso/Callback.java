// Stand-in for the picasso library's Callback: told when a load into an ImageView ends.
package com.squareup.picasso;

public interface Callback {
  void onSuccess();

  void onError();
}
