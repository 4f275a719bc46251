/*
 * Package-private final class with no members.
 */
package com.brinetia.hex.view.compose.progress;

final class ProgressPlaceholder {
}
