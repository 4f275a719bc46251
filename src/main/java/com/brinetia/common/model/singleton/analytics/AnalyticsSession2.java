/*
 * Declares an empty final class with no members at all.
 */
package com.brinetia.common.model.singleton.analytics;

public final class AnalyticsSession2 {
}
