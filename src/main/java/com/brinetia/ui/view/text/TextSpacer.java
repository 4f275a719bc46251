/*
 * Final class visible only inside its package, declaring no members.
 */
package com.brinetia.ui.view.text;

final class TextSpacer {
}
