package com.squareup.ui;

import android.view.View;
import android.widget.AdapterView;

/** An {@link AdapterView.OnItemSelectedListener} that does nothing; override what is needed. */
public abstract class EmptyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
  @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
  }

  @Override public void onNothingSelected(AdapterView<?> parent) {
  }
}
