/*
 * Empty final class with no fields, methods or declared constructors.
 */
package com.brinetia.ui.extension;

public final class UiExtensionLayout {
}
