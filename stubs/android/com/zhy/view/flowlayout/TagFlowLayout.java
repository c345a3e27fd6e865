/*
 * Stand-in for hongyangAndroid's TagFlowLayout (com.hyman:flowlayout-lib, not served by any
 * registry): a FlowLayout of tags from a TagAdapter. A tap toggles a tag's selection; with a
 * maximum of 1 a tap moves the selection, with a larger maximum further taps are ignored once it
 * is reached. Each tag view is wrapped in a checkable frame, so its state_checked drawables show
 * the selection.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    private TagAdapter mAdapter;
    /** Most tags that may be selected at once; -1 means no limit. */
    private int mMaxSelect = -1;
    private final Set<Integer> mSelected = new HashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        // This stub does not read the max_select attribute, unlike the library. The limit stays -1
        // (no limit) until setMaxSelectCount is called.
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        mAdapter = adapter;
        mAdapter.setOnDataChanged(this::rebuild);
        rebuild();
    }

    public void setMaxSelectCount(int count) {
        if (count >= 0 && mSelected.size() > count) {
            for (int position : mSelected) {
                ((TagView) getChildAt(position)).setChecked(false);
            }
            mSelected.clear();
        }
        mMaxSelect = count;
    }

    /** Positions of the selected tags. */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelected);
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        removeAllViews();
        mSelected.clear();
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        Set<Integer> preChecked = mAdapter.getPreCheckedList();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View tag = mAdapter.getView(this, i, mAdapter.getItem(i));
            TagView tagView = new TagView(getContext());
            MarginLayoutParams lp;
            if (tag.getLayoutParams() instanceof MarginLayoutParams) {
                lp = new MarginLayoutParams((MarginLayoutParams) tag.getLayoutParams());
            } else {
                lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
            }
            tag.setDuplicateParentStateEnabled(true);
            tagView.addView(tag, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(tagView, lp);
            final int position = i;
            tagView.setOnClickListener(v -> onTagClick(position));
            if (preChecked.contains(i) && (mMaxSelect < 0 || mSelected.size() < mMaxSelect)) {
                tagView.setChecked(true);
                mSelected.add(i);
            }
        }
    }

    /**
     * A tap here only changes the checked state. The library also reports taps to an
     * OnTagClickListener and selection changes to an OnSelectListener, which this stub does not
     * offer.
     */
    private void onTagClick(int position) {
        TagView tagView = (TagView) getChildAt(position);
        if (tagView.isChecked()) {
            tagView.setChecked(false);
            mSelected.remove(position);
        } else if (mMaxSelect == 1 && mSelected.size() == 1) {
            int previous = mSelected.iterator().next();
            ((TagView) getChildAt(previous)).setChecked(false);
            mSelected.clear();
            tagView.setChecked(true);
            mSelected.add(position);
        } else if (mMaxSelect < 0 || mSelected.size() < mMaxSelect) {
            tagView.setChecked(true);
            mSelected.add(position);
        }
    }

    /** Frame around one tag view that carries its checked state. */
    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
        private boolean mChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (mChecked != checked) {
                mChecked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return mChecked;
        }

        @Override
        public void toggle() {
            setChecked(!mChecked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (mChecked) {
                mergeDrawableStates(state, CHECKED_STATE);
            }
            return state;
        }
    }
}
