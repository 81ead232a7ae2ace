/*
 * Operations a loading indicator offers: show, relabel, complete with or without a message, and
 * dismiss.
 */
package com.solnera.taoke.taoke.base.loading;

public interface LoadingController {

    void show();

    void showMessage(String message);

    void dismiss();

    void completeWithMessage(String message);

    void complete();
}
