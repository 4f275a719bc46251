/*
 * Final class implementing AnalyticsSource while adding no members of its own.
 */
package com.brinetia.common.model.singleton.analytics;

import analytics.AnalyticsSource;

public final class AnalyticsTracker implements AnalyticsSource {
}
