/*
 * Subclass of ExtBase that also implements AppHook and adds no members.
 */
package combined;

import app.AppHook;

import base.ExtBase;

public class BaseExt extends ExtBase implements AppHook {
}
