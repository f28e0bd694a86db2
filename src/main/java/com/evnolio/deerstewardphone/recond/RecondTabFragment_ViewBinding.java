/*
 * Binds the views of an inflated fragment layout into fields of RecondTabFragment and sends clicks
 * on the info link and the look-assessment text to the fragment's single onViewClicked method. The
 * constructor does all lookups at once. unbind then nulls every field and detaches both listeners,
 * and it may run only once per binding.
 */
package com.evnolio.deerstewardphone.recond;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.recond.bodydata.RecondDataView;

public class RecondTabFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; null here marks the bindings as
   * cleared.
   */
  private RecondTabFragment target;

  /**
   * Kept only so unbind can detach the click listener later; tvLookAssessmentView below exists for
   * the same reason.
   */
  private View tvInfoLinkView;

  private View tvLookAssessmentView;

  public RecondTabFragment_ViewBinding(final RecondTabFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if the id is absent from the layout, so a renamed or
    // removed view fails here at bind time rather than later on use.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", SlidingTabLayout.class);
    target.vpPage = Utils.findRequiredViewAsType(source, R.id.vp_page, "field 'vpPage'", ViewPager.class);
    target.tvInfoCount = Utils.findRequiredViewAsType(source, R.id.tv_info_count, "field 'tvInfoCount'", TextView.class);
    // The view is looked up once and used both for the typed field and for attaching the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_info_link, "field 'tvInfoLink' and method 'onViewClicked'");
    target.tvInfoLink = Utils.castView(view, R.id.tv_info_link, "field 'tvInfoLink'", TextView.class);
    tvInfoLinkView = view;
    // Both clickable views call the same onViewClicked, so the fragment must tell them apart by
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.llAssessment = Utils.findRequiredView(source, R.id.ll_assessment, "field 'llAssessment'");
    view = Utils.findRequiredView(source, R.id.tv_look_assessment, "field 'tvLookAssessment' and method 'onViewClicked'");
    target.tvLookAssessment = Utils.castView(view, R.id.tv_look_assessment, "field 'tvLookAssessment'", TextView.class);
    tvLookAssessmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rdv_view = Utils.findRequiredViewAsType(source, R.id.rdv_view, "field 'rdv_view'", RecondDataView.class);
  }

  @Override
  public void unbind() {
    RecondTabFragment target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the check above.
    this.target = null;

    target.refreshLayout = null;
    target.stlTab = null;
    target.vpPage = null;
    target.tvInfoCount = null;
    target.tvInfoLink = null;
    target.llInfo = null;
    target.llAssessment = null;
    target.tvLookAssessment = null;
    target.rvList = null;
    target.rdv_view = null;

    // The anonymous listeners capture the fragment, so detaching them stops the views from keeping
    // it reachable after unbind.
    tvInfoLinkView.setOnClickListener(null);
    tvInfoLinkView = null;
    tvLookAssessmentView.setOnClickListener(null);
    tvLookAssessmentView = null;
  }
}
