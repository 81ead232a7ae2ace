// Stand-in for the shizhefei MVC list helper library (com.shizhefei.mvc): the adapter a list helper fills.
package com.shizhefei.mvc;

public interface IDataAdapter<DATA> {
    /** On refresh replaces the data, otherwise appends it. */
    void notifyDataChanged(DATA data, boolean isRefresh);

    boolean isEmpty();
}
