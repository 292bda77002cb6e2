/*
 * It has one method, so callers can pass a lambda.
 */
package common;

/**
 * Receives the errors a loader reports instead of loading or showing.
 */
public interface ErrorHandler {
    void handleError(AdError error);
}
