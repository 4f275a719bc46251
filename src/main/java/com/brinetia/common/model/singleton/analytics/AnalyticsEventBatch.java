/*
 * Declares an empty final class with no state or behaviour.
 */
package com.brinetia.common.model.singleton.analytics;

public final class AnalyticsEventBatch {

}
