/*
 * Namespace for paging types; the private constructor keeps it from being made.
 */
package com.solnera.taoke.taoke.paging;

/**
 * Paging values handed to a page fetcher.
 */
public final class PageData {
    private PageData() {
    }

    /**
     * What a page fetcher is handed beside the page number.
     */
    public static class PageParams {
    }
}
