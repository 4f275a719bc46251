/*
 * Empty final class with no fields, methods or declared constructors.
 */
package com.brinetia.timetracking.di;

public final class TimeTrackingDiModule {
}
