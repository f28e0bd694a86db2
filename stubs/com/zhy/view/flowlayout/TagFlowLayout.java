/*
 * Stand-in for hongyang's TagFlowLayout (com.hyman:flowlayout-lib, not served): a FlowLayout that
 * fills itself from a TagAdapter and selects tags on click, up to a maximum count (-1 = no limit,
 * 1 = single choice that moves to the clicked tag). Selected tags get setSelected(true) (and
 * setChecked when Checkable). The XML attribute app:max_select is read when the layout has it.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private TagAdapter<?> adapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) maxSelectCount = attrs.getAttributeIntValue(APP_NS, "max_select", -1);
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        if (this.adapter != null) this.adapter.layout = null;
        this.adapter = adapter;
        adapter.layout = this;
        rebuild();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    void rebuild() {
        removeAllViews();
        selected.clear();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) addTag(adapter, i);
        for (int i = 0; i < getChildCount(); i++) {
            if (adapter.preselected.contains(i)) {
                selected.add(i);
                mark(getChildAt(i), true);
                adapter.onSelected(i, getChildAt(i));
            }
        }
    }

    private <T> void addTag(TagAdapter<T> tagAdapter, final int position) {
        View view = tagAdapter.getView(this, position, tagAdapter.getItem(position));
        if (view.getParent() != null) ((android.view.ViewGroup) view.getParent()).removeView(view);
        view.setClickable(true);
        view.setOnClickListener(v -> onTagClick(position));
        // The adapter's view itself becomes the child, so getChildAt(position) gives that view;
        // the library instead wraps each tag in its own checkable container and adds the
        // container.
        addView(view);
    }

    private void onTagClick(int position) {
        TagAdapter<?> current = adapter;
        View view = getChildAt(position);
        if (current == null || view == null) return;
        if (selected.contains(position)) {
            selected.remove(position);
            mark(view, false);
            current.unSelected(position, view);
            return;
        }
        if (maxSelectCount == 1 && !selected.isEmpty()) {
            int previous = selected.iterator().next();
            selected.clear();
            View previousView = getChildAt(previous);
            if (previousView != null) {
                mark(previousView, false);
                current.unSelected(previous, previousView);
            }
        } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
            return;
        }
        selected.add(position);
        mark(view, true);
        current.onSelected(position, view);
    }

    private static void mark(View view, boolean checked) {
        view.setSelected(checked);
        if (view instanceof Checkable) ((Checkable) view).setChecked(checked);
    }
}
