/*
 * Declares an empty package-private final class with no fields or methods.
 */
package com.brinetia.ui.view.input;

final class ShakeDetector {
}
