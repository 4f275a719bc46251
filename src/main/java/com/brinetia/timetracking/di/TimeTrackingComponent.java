/*
 * Empty final subclass of GenericBase typed with TimeTrackingStub, adding no members.
 */
package com.brinetia.timetracking.di;

import generic.GenericBase;

public final class TimeTrackingComponent extends GenericBase<TimeTrackingStub> {
}
