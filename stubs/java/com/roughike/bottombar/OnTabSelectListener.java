// Stand-in for the BottomBar library (com.roughike.bottombar): told the id of the tab selected.
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
