package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

public final class CombinedFlow implements Flow<Object> {
    public Object collect(final FlowCollector flowcollector, Continuation continuation) {
        Object combineInternalreturn = CombineKt.combineInternal(flowcollector, null, new FlowArrayBuilder(), new CombineLambda(null), continuation);
        // The suspension marker passes back unchanged so the caller can resume later; any other
        // result means combining finished, so Unit is returned.
        return combineInternalreturn == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? combineInternalreturn : Unit.INSTANCE;
    }
}
