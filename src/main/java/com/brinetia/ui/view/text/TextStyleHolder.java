/*
 * Public final class that declares no fields, methods or constructors.
 */
package com.brinetia.ui.view.text;

public final class TextStyleHolder {
}
