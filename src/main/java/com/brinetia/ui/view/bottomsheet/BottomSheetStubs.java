/*
 * An empty final class with no members or behaviour.
 */
package com.brinetia.ui.view.bottomsheet;

public final class BottomSheetStubs {
}
