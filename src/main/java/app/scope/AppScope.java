/*
 * Holds one process-wide MainScope, created when the class loads, whose coroutines run on the main
 * dispatcher.
 */
package app.scope;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class AppScope {
    public static final CoroutineScope scope = CoroutineScopeKt.MainScope();

    public static CoroutineScope getScope() {
        return AppScope.scope;
    }
}
