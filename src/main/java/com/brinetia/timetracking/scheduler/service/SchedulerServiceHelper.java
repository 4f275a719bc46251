/*
 * Empty final class with no fields, methods or declared constructors.
 */
package com.brinetia.timetracking.scheduler.service;

public final class SchedulerServiceHelper {
}
