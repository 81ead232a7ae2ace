// Stand-in for the shizhefei MVC list helper library (com.shizhefei.a): where a data source sends its answer.
package com.shizhefei.a;

public interface ResponseSender<DATA> {
    void sendData(DATA data);

    void sendError(Exception e);
}
