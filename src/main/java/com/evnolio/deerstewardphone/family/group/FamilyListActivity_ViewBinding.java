/*
 * Wires the family list activity to its layout. Each annotated field is looked up by id in the
 * source view, cast to its declared type and stored on the target. The five clickable views get
 * listeners that forward to onViewClicked. Those five views are kept so that unbind can detach
 * their listeners and null every field on the target, after which the binding cannot be used
 * again.
 */
package com.evnolio.deerstewardphone.family.group;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.evnolio.deerstewardphone.R;

public class FamilyListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private FamilyListActivity target;

  /**
   * Kept only so unbind can remove the listeners set on them.
   */
  private View stvNameView;
  private View rivQrCodeView;
  private View stvQrCodeView;
  private View rbAddView;
  private View rbExitView;

  public FamilyListActivity_ViewBinding(FamilyListActivity target) {
    // Without an explicit root, views are found in the window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FamilyListActivity_ViewBinding(final FamilyListActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is not found, so a missing
    // view fails right here.
    view = Utils.findRequiredView(source, R.id.stv_name, "field 'stvName' and method 'onViewClicked'");
    target.stvName = Utils.castView(view, R.id.stv_name, "field 'stvName'", SuperTextView.class);
    stvNameView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_qr_code, "field 'rivQrCode' and method 'onViewClicked'");
    target.rivQrCode = Utils.castView(view, R.id.riv_qr_code, "field 'rivQrCode'", RadiusImageView.class);
    rivQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_qr_code, "field 'stvQrCode' and method 'onViewClicked'");
    target.stvQrCode = Utils.castView(view, R.id.stv_qr_code, "field 'stvQrCode'", SuperTextView.class);
    stvQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are only bound to fields; they get no click listener and no stored
    // reference.
    target.tvFamilyMember = Utils.findRequiredViewAsType(source, R.id.tv_family_member, "field 'tvFamilyMember'", TextView.class);
    target.clvMemberList = Utils.findRequiredViewAsType(source, R.id.clv_member_list, "field 'clvMemberList'", CommonListView.class);
    view = Utils.findRequiredView(source, R.id.rb_add, "field 'rbAdd' and method 'onViewClicked'");
    target.rbAdd = Utils.castView(view, R.id.rb_add, "field 'rbAdd'", RoundButton.class);
    rbAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_exit, "field 'rbExit' and method 'onViewClicked'");
    target.rbExit = Utils.castView(view, R.id.rb_exit, "field 'rbExit'", RoundButton.class);
    rbExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FamilyListActivity target = this.target;
    // A second call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvName = null;
    target.rivQrCode = null;
    target.stvQrCode = null;
    target.tvFamilyMember = null;
    target.clvMemberList = null;
    target.rbAdd = null;
    target.rbExit = null;

    // Detaching the listeners drops their references to the activity.
    stvNameView.setOnClickListener(null);
    stvNameView = null;
    rivQrCodeView.setOnClickListener(null);
    rivQrCodeView = null;
    stvQrCodeView.setOnClickListener(null);
    stvQrCodeView = null;
    rbAddView.setOnClickListener(null);
    rbAddView = null;
    rbExitView.setOnClickListener(null);
    rbExitView = null;
  }
}
