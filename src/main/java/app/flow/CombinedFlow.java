/*
 * Flow that, on each collection, hands the stored flows, an array factory built from them and the
 * wrapped transform to the coroutines library's combineInternal, which emits into the given
 * collector.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function7;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

public final class CombinedFlow implements Flow<Object> {
    public final Flow[] flows;
    public final Function7 transform;

    /**
     * Combines six flows: transform gets each flow's latest value, in the order of flows.
     */
    public CombinedFlow(final Flow[] flows, final Function7 transform) {
        this.flows = flows;
        this.transform = transform;
    }

    public Object collect(final FlowCollector collector, Continuation continuation) {
        Object result = CombineKt.combineInternal(collector, this.flows, new FlowArrayBuilder(this.flows), new CombineLambda(this.transform), continuation);
        // Returning the suspension marker unchanged lets the calling coroutine suspend; any other
        // result means collection finished, which is reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
