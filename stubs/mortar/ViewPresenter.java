// Stand-in for the mortar library's ViewPresenter: a Presenter of an Android view, whose bundle
// service is the one of the view's context.
package mortar;

import android.view.View;
import mortar.bundler.BundleService;

public class ViewPresenter<V extends View> extends Presenter<V> {
  @Override protected BundleService extractBundleService(V view) {
    return BundleService.getBundleService(view.getContext());
  }
}
