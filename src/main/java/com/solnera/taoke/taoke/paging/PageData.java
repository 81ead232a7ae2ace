package com.solnera.taoke.taoke.paging;

/**
 * Paging values handed to a page fetcher.
 */
public final class PageData {
    private PageData() {
    }

    /**
     * The page asked for (counting from 1) and the number of items a full page holds.
     */
    public static class PageParams {
        public final int page;
        public final int pageSize;

        public PageParams(int page, int pageSize) {
            this.page = page;
            this.pageSize = pageSize;
        }
    }
}
