/*
 * Opt-in marker for methods that call runBlocking: Kotlin callers get a compiler warning unless
 * they opt in, and the annotation is kept in class files but not at runtime.
 */
package app.coroutines;

import java.lang.annotation.ElementType;
import java.lang.annotation.RetentionPolicy;

import kotlin.RequiresOptIn;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;
import kotlin.annotation.Retention;
import kotlin.annotation.Target;

@RequiresOptIn(level = RequiresOptIn.Level.WARNING, message = "This function calls runBlocking. Avoid calling it from inside a coroutine.")
@Target(allowedTargets = AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
@java.lang.annotation.Retention(RetentionPolicy.CLASS)
@java.lang.annotation.Target(ElementType.METHOD)
public @interface RunBlockingWarning {
}
