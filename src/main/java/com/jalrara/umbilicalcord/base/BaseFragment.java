/*
 * Abstract fragment base: onCreateView inflates getLayout, binds ButterKnife fields to that view
 * and records the host activity in mContext; onActivityCreated runs afterwards and calls initView,
 * so bound views and mContext are ready there; onDestroyView releases the bindings.
 */
package com.jalrara.umbilicalcord.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    public Activity mContext;
    private View view;
    private Unbinder unbinder;

    /**
     * 加载布局
     */
    public abstract int getLayout();

    /**
     * 初始化控件和布局
     */
    public abstract void initView();


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder was stored in onCreateView, which runs before this callback.
        unbinder.unbind();
    }
}
