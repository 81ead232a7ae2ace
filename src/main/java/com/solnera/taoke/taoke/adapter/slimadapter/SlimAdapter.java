package com.solnera.taoke.taoke.adapter.slimadapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.a.IDataAdapter;
import com.solnera.taoke.taoke.adapter.slimadapter.viewinjector.DefaultViewInjector;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose item layouts are registered with an injector each. An item takes the
 * first registration whose injector's data type it is an instance of.
 */
public class SlimAdapter<T> extends RecyclerView.Adapter<SlimAdapter.ItemHolder> implements IDataAdapter<List<T>> {
    private final List<Integer> layouts = new ArrayList<>();
    private final List<SlimInjector<Object>> injectors = new ArrayList<>();
    private final List<Class<?>> dataTypes = new ArrayList<>();
    private List<T> data = new ArrayList<>();

    public static SlimAdapter create() {
        return new SlimAdapter();
    }

    @SuppressWarnings("unchecked")
    public <D> SlimAdapter register(int layoutRes, SlimInjector<D> injector) {
        layouts.add(layoutRes);
        injectors.add((SlimInjector<Object>) injector);
        dataTypes.add(dataTypeOf(injector));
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

    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        for (int i = 0; i < dataTypes.size(); i++) {
            Class<?> type = dataTypes.get(i);
            if (type == null || type.isInstance(item)) {
                return i;
            }
        }
        throw new IllegalStateException("No layout registered for " + item.getClass());
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        injectors.get(getItemViewType(position)).onInject(data.get(position), holder.injector);
    }

    /**
     * The class the injector was declared for, e.g. GridBean for new SlimInjector&lt;GridBean&gt;;
     * null when it cannot be read, which then takes any item.
     */
    private static Class<?> dataTypeOf(SlimInjector<?> injector) {
        for (Type type : injector.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == SlimInjector.class) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (argument instanceof ParameterizedType) {
                    argument = ((ParameterizedType) argument).getRawType();
                }
                return argument instanceof Class ? (Class<?>) argument : null;
            }
        }
        return null;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        final DefaultViewInjector injector;

        ItemHolder(View itemView) {
            super(itemView);
            injector = new DefaultViewInjector(itemView);
        }
    }
}
