/*
 * Connects SearchListActivity's annotated fields to the views in its layout and sends clicks on
 * the search button to onViewClicked; unbind undoes both.
 */
package com.evnolio.deerstewardphone.doctor.searchlist;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.evnolio.deerstewardphone.R;

public class SearchListActivity_ViewBinding implements Unbinder {
  private SearchListActivity target;

  private View view7f0905ba;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout.
   */
  public SearchListActivity_ViewBinding(SearchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchListActivity_ViewBinding(final SearchListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent from the
    // layout, so a renamed view id breaks binding at once.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // Kept so that unbind can remove the click listener from the same view.
    view7f0905ba = view;
    // Repeated taps in quick succession are ignored by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clvList = Utils.findRequiredViewAsType(source, R.id.clv_list, "field 'clvList'", CommonListView.class);
    target.llEmpty = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
  }

  @Override
  public void unbind() {
    SearchListActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tvSearch = null;
    target.clvList = null;
    target.llEmpty = null;

    view7f0905ba.setOnClickListener(null);
    view7f0905ba = null;
  }
}
