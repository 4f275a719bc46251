/*
 * Unchecked exception carrying a message; the no-argument constructor delegates to the message
 * constructor.
 */
package com.brinetia.common.model.singleton.analytics;

public final class AnalyticsException extends RuntimeException {
    public AnalyticsException(String message) {
        super(message);
    }

    public AnalyticsException() {
        this("");
    }
}
