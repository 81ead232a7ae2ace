// Stand-in for the shizhefei MVC list helper library (com.shizhefei.mvc.MVCCoolHelper, its list helper for a
// CoolRefreshView): loads a paged data source into an adapter around a CoolRefreshView and its RecyclerView.
package com.shizhefei.mvc;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.coolrefreshview.CoolRefreshView;

public class MVCCoolHelper<DATA> {
    private final CoolRefreshView refreshView;
    private final ILoadView loadView;
    private final ILoadMoreView loadMoreView;
    private IDataSource<DATA> dataSource;
    private IDataAdapter<DATA> adapter;
    private boolean loading;
    /** Counts refreshes: an answer to a request made before the latest refresh is dropped. */
    private int generation;

    public MVCCoolHelper(CoolRefreshView refreshView) {
        this(refreshView, new DefaultLoadView(), new DefaultLoadMoreView());
    }

    public MVCCoolHelper(CoolRefreshView refreshView, ILoadView loadView, ILoadMoreView loadMoreView) {
        this.refreshView = refreshView;
        this.loadView = loadView;
        this.loadMoreView = loadMoreView;
        loadView.init(refreshView, v -> refresh());
        loadMoreView.init(refreshView, v -> loadMore());
        refreshView.setOnRefreshListener(() -> refresh());
        RecyclerView recyclerView = findRecyclerView(refreshView);
        if (recyclerView != null) {
            // Loading more on reaching the bottom is always on here; the library's MVCHelper can
            // switch it off with setAutoLoadMore.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (!rv.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    public void setDataSource(IDataSource<DATA> dataSource) {
        this.dataSource = dataSource;
    }

    public void setAdapter(IDataAdapter<DATA> adapter) {
        this.adapter = adapter;
    }

    /** Refreshes: loads the first page and replaces the adapter's data with it. */
    public void refresh() {
        if (dataSource == null || adapter == null) {
            refreshView.setRefreshing(false);
            return;
        }
        final int request = ++generation;
        loading = true;
        if (adapter.isEmpty()) {
            refreshView.setRefreshing(false);
            loadView.showLoading();
        } else if (!refreshView.isRefreshing()) {
            refreshView.setRefreshing(true);
        }
        dataSource.refresh(new ResponseSender<DATA>() {
            @Override
            public void sendData(DATA data) {
                if (request != generation) {
                    return;
                }
                loading = false;
                refreshView.setRefreshing(false);
                adapter.notifyDataChanged(data, true);
                if (adapter.isEmpty()) {
                    loadView.showEmpty();
                } else {
                    loadView.restore();
                }
                showLoadMoreState();
            }

            @Override
            public void sendError(Exception e) {
                if (request != generation) {
                    return;
                }
                loading = false;
                refreshView.setRefreshing(false);
                if (adapter.isEmpty()) {
                    loadView.showFail(e);
                } else {
                    loadView.restore();
                }
            }
        });
    }

    /** Loads the next page and appends it, while the source has more. */
    private void loadMore() {
        if (dataSource == null || adapter == null || loading || adapter.isEmpty()) {
            return;
        }
        if (!dataSource.hasMore()) {
            loadMoreView.showNomore();
            return;
        }
        final int request = generation;
        loading = true;
        loadMoreView.showLoading();
        dataSource.loadMore(new ResponseSender<DATA>() {
            @Override
            public void sendData(DATA data) {
                if (request != generation) {
                    return;
                }
                loading = false;
                adapter.notifyDataChanged(data, false);
                showLoadMoreState();
            }

            @Override
            public void sendError(Exception e) {
                if (request != generation) {
                    return;
                }
                loading = false;
                loadMoreView.showFail(e);
            }
        });
    }

    private void showLoadMoreState() {
        if (dataSource.hasMore()) {
            loadMoreView.showNormal();
        } else {
            loadMoreView.showNomore();
        }
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Default load view: a text put in the content view's place (same parent, index and layout params). */
    private static class DefaultLoadView implements ILoadView {
        private View contentView;
        private View.OnClickListener onClickRefresh;
        private TextView stateView;

        @Override
        public void init(View contentView, View.OnClickListener onClickRefresh) {
            this.contentView = contentView;
            this.onClickRefresh = onClickRefresh;
        }

        @Override
        public void showLoading() {
            show("正在加载", null);
        }

        @Override
        public void showEmpty() {
            show("暂无数据", onClickRefresh);
        }

        @Override
        public void showFail(Exception e) {
            show("加载失败，点击重试", onClickRefresh);
        }

        @Override
        public void restore() {
            ViewGroup parent = stateView == null ? null : (ViewGroup) stateView.getParent();
            if (parent == null) {
                return;
            }
            int index = parent.indexOfChild(stateView);
            parent.removeViewAt(index);
            parent.addView(contentView, index, stateView.getLayoutParams());
        }

        private void show(String text, View.OnClickListener listener) {
            if (stateView == null) {
                stateView = new TextView(contentView.getContext());
                stateView.setGravity(Gravity.CENTER);
            }
            stateView.setText(text);
            stateView.setOnClickListener(listener);
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                int index = parent.indexOfChild(contentView);
                parent.removeViewAt(index);
                parent.addView(stateView, index, contentView.getLayoutParams());
            }
        }
    }

    /** Default load-more view: a footer text put after the content view in its parent. */
    private static class DefaultLoadMoreView implements ILoadMoreView {
        private TextView footer;

        @Override
        public void init(View contentView, View.OnClickListener onClickLoadMore) {
            footer = new TextView(contentView.getContext());
            footer.setGravity(Gravity.CENTER);
            int padding = (int) (10 * contentView.getResources().getDisplayMetrics().density);
            footer.setPadding(0, padding, 0, padding);
            footer.setOnClickListener(onClickLoadMore);
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.addView(footer, parent.indexOfChild(contentView) + 1,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        @Override
        public void showNormal() {
            footer.setText("上拉显示更多");
        }

        @Override
        public void showLoading() {
            footer.setText("正在加载");
        }

        @Override
        public void showNomore() {
            footer.setText("到底了");
        }

        @Override
        public void showFail(Exception e) {
            footer.setText("加载失败，点击重试");
        }
    }
}
