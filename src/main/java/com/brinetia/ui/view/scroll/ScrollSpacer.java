/*
 * Final class visible only inside its package, declaring no members.
 */
package com.brinetia.ui.view.scroll;

final class ScrollSpacer {
}
