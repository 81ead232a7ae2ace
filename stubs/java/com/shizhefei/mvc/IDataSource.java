// Stand-in for the shizhefei MVC list helper library (com.shizhefei.mvc): the paged data source of a list.
package com.shizhefei.mvc;

public interface IDataSource<DATA> {
    /** Loads the first page (async) and answers through sender on the main thread. */
    void refresh(ResponseSender<DATA> sender);

    /** Loads the next page (async) and answers through sender on the main thread. */
    void loadMore(ResponseSender<DATA> sender);

    boolean hasMore();
}
