/*
 * Declares an empty final class with no fields or methods.
 */
package com.brinetia.common.util.error;

public final class ErrorUtils2 {

}
