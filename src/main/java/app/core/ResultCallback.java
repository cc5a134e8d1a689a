/*
 * Receives a status, message and data together in a single call.
 */
package app.core;

public interface ResultCallback {

    void accept(ResultStatus status, ResultMessage message, ResultData data);
}
