/*
 * Keeps the number of the last page that answered and whether more may follow, and changes both
 * only when an answer arrives. refresh and loadMore both go through load, which subscribes to the
 * fetcher's Flowable. load keeps that subscription so the next request can cancel it.
 */
package com.solnera.taoke.taoke.paging;

import com.shizhefei.mvc.IDataSource;
import com.shizhefei.mvc.ResponseSender;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Data source for the list helper: asks the fetcher for page 1 on refresh and for the next page
 * on load-more, off the main thread, and answers on the main thread. More pages are expected while
 * the last page came back full. A new request disposes the one still in flight, so an answer that
 * the list helper would drop never moves the page.
 */
public class PageLoader<T> implements IDataSource<List<T>> {
    public interface PageFetcher {
        Flowable<List> fetchPage(int page, PageData.PageParams params);
    }

    private final PageFetcher fetcher;
    private final int pageSize;
    private int page;
    /**
     * True before any load, so the first load-more is allowed.
     */
    private boolean hasMore = true;
    private Disposable inFlight;

    public PageLoader(PageFetcher fetcher, int pageSize) {
        this.fetcher = fetcher;
        this.pageSize = pageSize;
    }

    @Override
    public void refresh(ResponseSender<List<T>> sender) {
        load(1, sender);
    }

    @Override
    public void loadMore(ResponseSender<List<T>> sender) {
        // After a failure page is unchanged, so a retry asks for the same page again.
        load(page + 1, sender);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    @SuppressWarnings("unchecked")
    private void load(int requested, ResponseSender<List<T>> sender) {
        if (inFlight != null) {
            inFlight.dispose();
        }
        // first takes the fetcher's first list, or an empty list if it completes without one, and
        // an empty list ends the paging. Errors that are not Exceptions are wrapped, because
        // sendError takes an Exception.
        inFlight = fetcher.fetchPage(requested, new PageData.PageParams())
                .first(new ArrayList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    page = requested;
                    // With pageSize 10, a page of 10 keeps hasMore true and the next load asks for
                    // page + 1; a page of 7 sets it false. A refresh resets page to 1 here, when
                    // its answer arrives, not when it starts.
                    hasMore = list.size() >= pageSize;
                    sender.sendData((List<T>) list);
                }, error -> sender.sendError(error instanceof Exception ? (Exception) error : new Exception(error)));
    }
}
