/*
 * Stand-in for hongyang's TagAdapter (com.hyman:flowlayout-lib, not served): makes one view per
 * item for a TagFlowLayout and hears when a tag is selected or unselected.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> data;
    /** Positions to select whenever the tags are (re)built. */
    final Set<Integer> preselected = new HashSet<>();
    /** The layout showing this adapter; rebuilt on change. */
    TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    int getCount() {
        return data == null ? 0 : data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Called after the tag at position became selected. */
    public void onSelected(int position, View view) {
    }

    /** Called after the tag at position became unselected. */
    public void unSelected(int position, View view) {
    }

    /** Selects these positions (replacing the current selection) and rebuilds the tags. */
    public void setSelectedList(Set<Integer> positions) {
        preselected.clear();
        if (positions != null) preselected.addAll(positions);
        notifyDataChanged();
    }

    /** Rebuilds the tags from the data; the selection goes back to the preset one. */
    public void notifyDataChanged() {
        if (layout != null) layout.rebuild();
    }
}
