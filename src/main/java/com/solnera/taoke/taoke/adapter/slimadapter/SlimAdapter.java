/*
 * Binds a list of items to a RecyclerView using one layout and one SlimInjector for every row.
 * register stores the layout and injector, attachTo sets this adapter on a list, and updateData or
 * notifyDataChanged replace or extend the shared data list and then notify the view.
 * onCreateViewHolder inflates the layout into an ItemHolder that owns a DefaultViewInjector.
 * onBindViewHolder then hands the item at the position, together with that holder's injector, to
 * the SlimInjector. register must run before the first bind, because the create and bind calls
 * read the layout and injector it sets.
 */
package com.solnera.taoke.taoke.adapter.slimadapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.mvc.IDataAdapter;
import com.solnera.taoke.taoke.adapter.slimadapter.viewinjector.DefaultViewInjector;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose items all take the one layout registered, filled by its injector.
 */
public class SlimAdapter<T> extends RecyclerView.Adapter<SlimAdapter.ItemHolder> implements IDataAdapter<List<T>> {
    /**
     * Layout resource used for every row; viewType is never read, so all rows share it.
     */
    private int layout;
    private SlimInjector<Object> injector;
    private List<T> data = new ArrayList<>();

    public static SlimAdapter create() {
        return new SlimAdapter();
    }

    @SuppressWarnings("unchecked")
    public <D> SlimAdapter register(int layoutRes, SlimInjector<D> injector) {
        layout = layoutRes;
        // The cast lets one field hold any injector. The items handed over at bind time must
        // really be of type D, or the injector's own casts fail.
        this.injector = (SlimInjector<Object>) injector;
        return this;
    }

    public SlimAdapter attachTo(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        return this;
    }

    /**
     * Takes the list itself (not a copy) as the data, so later changes to it show after a notify.
     */
    @SuppressWarnings("unchecked")
    public SlimAdapter updateData(List<?> data) {
        // A null list becomes a new empty list, so size and get never see null.
        this.data = data == null ? new ArrayList<>() : (List<T>) data;
        notifyDataSetChanged();
        return this;
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public void notifyDataChanged(List<T> newData, boolean isRefresh) {
        if (isRefresh) {
            data.clear();
        }
        if (newData != null) {
            data.addAll(newData);
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean isEmpty() {
        return data.isEmpty();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the layout root's params are read. attachToRoot is false because
        // the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // The holder's injector keeps the views it found earlier, so rebinding a recycled row
        // skips the id lookups.
        injector.onInject(data.get(position), holder.injector);
    }

    /**
     * Holder whose DefaultViewInjector is made once per item view and lives as long as the holder.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        final DefaultViewInjector injector;

        ItemHolder(View itemView) {
            super(itemView);
            injector = new DefaultViewInjector(itemView);
        }
    }
}
