/*
 * Empty abstract base class, marked deprecated for Kotlin callers through the annotation.
 */
package com.brinetia.common.model.singleton.game;

@kotlin.Deprecated(
        message = "Now we can use the MixlistRepository. This still exists for Ecoplay."
)
public abstract class LegacyGameRepository {

}
