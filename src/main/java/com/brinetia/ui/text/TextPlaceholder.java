/*
 * An empty final class with no fields, constructors or methods.
 */
package com.brinetia.ui.text;

public final class TextPlaceholder {
}
