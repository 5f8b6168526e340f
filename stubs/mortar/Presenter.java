// Stand-in for the mortar library's Presenter: holds one view at a time and keeps its state in the
// bundle service of the view's scope (onEnterScope once, onLoad on every view taken, onSave when
// the activity saves, onExitScope when the scope is destroyed).
package mortar;

import android.os.Bundle;
import mortar.bundler.BundleService;
import mortar.bundler.Bundler;

public abstract class Presenter<V> {
  private V view;

  private final Bundler registration = new Bundler() {
    @Override public String getMortarBundleKey() {
      return Presenter.this.getMortarBundleKey();
    }

    @Override public void onEnterScope(MortarScope scope) {
      Presenter.this.onEnterScope(scope);
    }

    @Override public void onLoad(Bundle savedInstanceState) {
      if (hasView()) Presenter.this.onLoad(savedInstanceState);
    }

    @Override public void onSave(Bundle outState) {
      Presenter.this.onSave(outState);
    }

    @Override public void onExitScope() {
      Presenter.this.onExitScope();
    }
  };

  /** Takes the view, dropping any other one first, and loads it from the view's bundle service. */
  public void takeView(V view) {
    if (view == null) throw new NullPointerException("new view must not be null");
    if (this.view != view) {
      if (this.view != null) dropView(this.view);
      this.view = view;
    }
    extractBundleService(view).register(registration);
  }

  /** Forgets the view if it is the current one. */
  public void dropView(V view) {
    if (view == null) throw new NullPointerException("dropped view must not be null");
    if (view == this.view) this.view = null;
  }

  public V getView() {
    return view;
  }

  public final boolean hasView() {
    return view != null;
  }

  protected abstract BundleService extractBundleService(V view);

  protected String getMortarBundleKey() {
    return getClass().getName();
  }

  protected void onEnterScope(MortarScope scope) {
  }

  protected void onLoad(Bundle savedInstanceState) {
  }

  protected void onSave(Bundle outState) {
  }

  protected void onExitScope() {
  }
}
