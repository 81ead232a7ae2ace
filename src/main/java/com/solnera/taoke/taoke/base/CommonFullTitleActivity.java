/*
 * Fills BaseActivity's initView hook, so the title bar and the subclass content both exist before
 * initData runs. setTitle and setTitleText write into the title binding's text view.
 */
package com.solnera.taoke.taoke.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.solnera.taoke.taoke.CommonTitleBinding;

import io.dcloud.H5CEA9A4A.R;

/**
 * Screen with the common title bar: the content layout is inflated into the title layout's
 * fl_root and its binding handed to initContent. The title's back image closes the screen.
 */
public abstract class CommonFullTitleActivity extends BaseActivity {
    protected CommonTitleBinding titleBinding;

    @Override
    protected void initView() {
        // setContentView returns the title binding that setTitle uses later. Calling setTitle
        // before initView runs finds it null.
        titleBinding = DataBindingUtil.setContentView(this, R.layout.common_title);
        titleBinding.back.setOnClickListener(v -> finish());
        // attachToRoot is true, so the content becomes a child of flRoot right away and takes its
        // layout params from it.
        ViewDataBinding content = DataBindingUtil.inflate(getLayoutInflater(), getContentLayoutId(), titleBinding.flRoot, true);
        initContent(content);
    }

    protected abstract int getContentLayoutId();

    protected abstract void initContent(ViewDataBinding binding);

    public void setTitle(String title) {
        titleBinding.tvTitle.setText(title);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }
}
