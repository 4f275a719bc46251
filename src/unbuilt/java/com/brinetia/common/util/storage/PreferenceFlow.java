/*
 * Flow that, when collected, collects the source flow through a PreferencesMappingCollector, which
 * receives the downstream collector together with the context, preference key and default value.
 */
package com.brinetia.common.util.storage;

import android.content.Context;

import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class PreferenceFlow implements Flow<Object> {

    public final Flow source;
    public final Context context;
    public final Preferences.Key key;
    public final Object defaultValue;

    public PreferenceFlow(final Flow source, final Context context,
                          final Preferences.Key key, Boolean defaultValue) {
        this.source = source;
        this.context = context;
        this.key = key;
        // The constructor accepts only a Boolean default, but the field stores it as Object.
        this.defaultValue = defaultValue;
    }

    public Object collect(final FlowCollector flowCollector, final Continuation continuation) {
        Object collected = this.source.collect(new PreferencesMappingCollector(flowCollector, this.context, this.key, this.defaultValue), continuation);
        // Returning the suspension marker unchanged lets the calling coroutine suspend; any other
        // result means the source finished, which is reported as Unit.
        return (collected == IntrinsicsKt.getCOROUTINE_SUSPENDED()) ? collected : Unit.INSTANCE;
    }
}
