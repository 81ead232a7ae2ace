/*
 * Base for pages built with data binding. onCreateView inflates getLayoutId() only on the first
 * call and passes the binding to attachBinding; later calls reuse the same root view. initData,
 * setView and initListener then run on every call, so each must be fine to run again. navigateTo
 * starts an activity from the host activity, with optional extras.
 */
package com.solnera.taoke.taoke.base;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base page: inflates getLayoutId() once through DataBindingUtil and hands the binding to
 * attachBinding, then runs initData, setView and initListener each time the view is created.
 * A pager that destroys the view gets the same views back the next time.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Kept across view destruction so the views and their state survive; null until the first
     * onCreateView.
     */
    private ViewDataBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a repeat call the old root may still sit in its previous container. It is detached
        // first, because a view can have only one parent and adding it again would throw.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            attachBinding(binding);
        } else if (binding.getRoot().getParent() != null) {
            ((ViewGroup) binding.getRoot().getParent()).removeView(binding.getRoot());
        }
        initData();
        setView();
        initListener();
        return binding.getRoot();
    }

    protected abstract int getLayoutId();

    public abstract ViewDataBinding attachBinding(ViewDataBinding binding);

    protected void initData() {
    }

    protected void setView() {
    }

    protected void initListener() {
    }

    @Override
    public void onClick(View v) {
    }

    public void navigateTo(Class<?> target) {
        navigateTo(target, null);
    }

    public void navigateTo(Class<?> target, Bundle extras) {
        // Needs the page to be attached to an activity, since both the intent and startActivity
        // rely on it.
        Intent intent = new Intent(getActivity(), target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
