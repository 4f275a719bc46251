/*
 * Orders Game objects by descending getLpl, because b is compared with a; compareValues ranks null
 * lowest, so nulls sort last.
 */
package com.brinetia.common.model.singleton.game;

import com.brinetia.common.model.models.game.Game;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class GameLplComparator<T> implements Comparator {
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Game) b).getLpl(), ((Game) a).getLpl());
    }
}
