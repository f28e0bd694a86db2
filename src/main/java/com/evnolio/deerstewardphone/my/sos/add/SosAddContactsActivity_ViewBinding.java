/*
 * Wires the contact screen's views to its fields. Each of the six views is looked up by id in the
 * given root, which is the window's decor view when only the activity is passed, and cast to its
 * type. The priority, relation, save and delete views also get debounced click listeners that
 * forward to onViewClicked. These four views are kept in fields so unbind can detach the
 * listeners. unbind nulls every field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.evnolio.deerstewardphone.my.sos.add;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.evnolio.deerstewardphone.R;

public class SosAddContactsActivity_ViewBinding implements Unbinder {
  private SosAddContactsActivity target;

  /**
   * The four view fields exist only so unbind can remove these listeners later.
   */
  private View view7f090447;

  private View view7f090449;

  private View view7f09039b;

  private View view7f090392;

  public SosAddContactsActivity_ViewBinding(SosAddContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SosAddContactsActivity_ViewBinding(final SosAddContactsActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing; the text names the field and method for the error message.
    view = Utils.findRequiredView(source, R.id.stv_priority, "field 'stv_priority' and method 'onViewClicked'");
    target.stv_priority = Utils.castView(view, R.id.stv_priority, "field 'stv_priority'", SuperTextView.class);
    view7f090447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_relationship, "field 'stv_relationship' and method 'onViewClicked'");
    target.stv_relationship = Utils.castView(view, R.id.stv_relationship, "field 'stv_relationship'", SuperTextView.class);
    view7f090449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Name and phone have no click handler, so they are assigned without keeping the view.
    target.stv_name = Utils.findRequiredViewAsType(source, R.id.stv_name, "field 'stv_name'", SuperTextView.class);
    target.stv_phone = Utils.findRequiredViewAsType(source, R.id.stv_phone, "field 'stv_phone'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.rb_sure, "field 'rb_sure' and method 'onViewClicked'");
    target.rb_sure = Utils.castView(view, R.id.rb_sure, "field 'rb_sure'", RoundButton.class);
    view7f09039b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_del, "field 'rb_del' and method 'onViewClicked'");
    target.rb_del = Utils.castView(view, R.id.rb_del, "field 'rb_del'", RoundButton.class);
    view7f090392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SosAddContactsActivity target = this.target;
    // target doubles as the unbound flag: it is set to null right after this check, before any
    // field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stv_priority = null;
    target.stv_relationship = null;
    target.stv_name = null;
    target.stv_phone = null;
    target.rb_sure = null;
    target.rb_del = null;

    view7f090447.setOnClickListener(null);
    view7f090447 = null;
    view7f090449.setOnClickListener(null);
    view7f090449 = null;
    view7f09039b.setOnClickListener(null);
    view7f09039b = null;
    view7f090392.setOnClickListener(null);
    view7f090392 = null;
  }
}
