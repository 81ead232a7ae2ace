// Stand-in for the shizhefei MVC list helper library (com.shizhefei.mvc): where a data source sends its answer.
package com.shizhefei.mvc;

public interface ResponseSender<DATA> {
    void sendData(DATA data);

    void sendError(Exception e);
}
