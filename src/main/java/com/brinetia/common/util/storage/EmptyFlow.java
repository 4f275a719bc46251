/*
 * Flow whose collect fails at once: throwing null in Java raises a NullPointerException.
 */
package com.brinetia.common.util.storage;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmptyFlow implements Flow<Object> {
    public Object collect(FlowCollector collector, Continuation continuation) {
        throw null;
    }
}
