/*
 * Final subtype of GenericBase parameterized with TrackingApi, adding no members.
 */
package com.brinetia.timetracking.api;

import generic.GenericBase;

public final class TimeTrackingResultWrapper extends GenericBase<TrackingApi> {
}
