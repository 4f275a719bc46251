package analytics;

import com.brinetia.common.model.singleton.analytics.AnalyticsTracker;

import generic.GenericBase;

//GenericBase specialized for AnalyticsTracker
public final class AnalyticsHolder extends GenericBase<AnalyticsTracker> {
}
