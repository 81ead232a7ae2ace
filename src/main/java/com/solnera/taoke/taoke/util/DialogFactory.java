/*
 * Builds bottom-sheet list dialogs from a data-bound layout with an optional title, a cancel
 * button and a RecyclerView whose rows come from DialogItem. The returned dialog is not shown yet,
 * so the caller must call show() on it. Row clicks go to the caller's listener and do not close
 * the dialog; only the cancel button, the back key or a touch outside closes it.
 */
package com.solnera.taoke.taoke.util;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.solnera.taoke.taoke.widget.decoration.DividerDecoration;
import com.solnera.taoke.taoke.adapter.ItemClickHelper;
import com.solnera.taoke.taoke.adapter.slimadapter.SlimAdapter;
import com.solnera.taoke.taoke.adapter.slimadapter.SlimInjector;
import com.solnera.taoke.taoke.adapter.slimadapter.viewinjector.IViewInjector;
import com.solnera.taoke.taoke.ListDialogBinding;

import io.dcloud.H5CEA9A4A.R;

import java.util.ArrayList;

/**
 * 通用dialog工厂类
 */

public class DialogFactory {
    /**
     * One row: its text, drawn in textColor, which is black unless changed; only text and
     * textColor are bound to the row view.
     */
    public static class DialogItem {
        public String text;
        public int textColor = Color.BLACK;
        public boolean checked = false;

        public DialogItem(String text) {
            this.text = text;
        }
    }

    public static BottomSheetDialog showListDialog(
            Activity activity, String title, ItemClickHelper.OnItemClickListener listener, ArrayList<DialogItem> list) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        ListDialogBinding bind = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.list_item_92, null, false);
        // A null or empty title hides the title view instead of leaving a blank line.
        if (TextUtils.isEmpty(title)) {
            bind.tvTitle.setVisibility(View.GONE);
        } else {
            bind.tvTitle.setVisibility(View.VISIBLE);
            bind.tvTitle.setText(title);
        }
        bind.tvCancel.setOnClickListener(v -> dialog.dismiss());

        bind.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Dividers are drawn between rows but not after the last one.
        bind.recyclerView.addItemDecoration(new DividerDecoration(activity).setDrawLastItem(false));

        // Each DialogItem is bound into the row layout's tv_content view, and rows appear in list
        // order.
        SlimAdapter.create().register(R.layout.list_item_93, new SlimInjector<DialogItem>() {
            @Override
            public void onInject(DialogItem data, IViewInjector holder) {
                holder
                        .text(R.id.tv_content, data.text)
                        .textColor(R.id.tv_content, data.textColor);
            }
        }).attachTo(bind.recyclerView).updateData(list);
        ItemClickHelper.addTo(bind.recyclerView).setOnItemClickListener(listener);

        dialog.setContentView(bind.getRoot());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Wraps each string in a DialogItem with the default black text, in argument order, and builds
     * the same dialog.
     */
    public static BottomSheetDialog showStringListDialog(
            Activity activity, String title, ItemClickHelper.OnItemClickListener listener, String... args) {
        ArrayList<DialogItem> list = new ArrayList<>();
        for (String s : args) {
            list.add(new DialogItem(s));
        }
        return showListDialog(activity, title, listener, list);
    }
}
