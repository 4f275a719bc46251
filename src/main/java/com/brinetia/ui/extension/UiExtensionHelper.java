package com.brinetia.ui.extension;

/**
 * Package-private, so only com.brinetia.ui.extension code can reference it.
 */
final class UiExtensionHelper {

}
