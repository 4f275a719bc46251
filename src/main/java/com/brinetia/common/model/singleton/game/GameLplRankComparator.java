/*
 * Sorts Game objects by descending getLpl, with nulls last, by comparing b's value with a's;
 * non-Game arguments throw ClassCastException.
 */
package com.brinetia.common.model.singleton.game;

import com.brinetia.common.model.models.game.Game;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class GameLplRankComparator<T> implements Comparator {
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Game) b).getLpl(), ((Game) a).getLpl());
    }

}
