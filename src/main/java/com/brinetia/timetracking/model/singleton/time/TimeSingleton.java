/*
 * Empty final class with no fields, methods or declared constructors.
 */
package com.brinetia.timetracking.model.singleton.time;

public final class TimeSingleton {}
