/*
 * An interface with no methods whose only member is an empty final nested class.
 */
package analytics;

public interface AnalyticsSource {
        final class AnalyticsSourceItem {
    }
}
