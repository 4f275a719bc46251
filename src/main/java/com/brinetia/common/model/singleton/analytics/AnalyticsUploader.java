/*
 * Declares an empty final class with no fields or methods.
 */
package com.brinetia.common.model.singleton.analytics;

public final class AnalyticsUploader {

}
