package com.brinetia.common.model.singleton.game

import com.google.gson.reflect.TypeToken
import java.util.LinkedList

/**
 * A game whose store link failed to open: its package, offer id and the failures counted so far.
 */
class ClickFail(val pid: String = "", val oid: String? = null, val count: Int = 0)

/**
 * The stored type of the click-fail list.
 */
class ClickFailListType : TypeToken<LinkedList<ClickFail>>()
