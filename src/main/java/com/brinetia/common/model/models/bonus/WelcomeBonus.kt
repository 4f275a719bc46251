/*
 * Serializable Room entity for the welcomeBonus table, holding a credit amount and optional host
 * app details.
 */
package com.brinetia.common.model.models.bonus

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "welcomeBonus")
data class WelcomeBonus (
    @ColumnInfo(name = "hostApp")
    var hostApp: String?,
    @ColumnInfo(name = "hostAppTitle")
    var hostAppTitle: String?,
    @ColumnInfo(name = "credits")
    var credits: Int,
    @ColumnInfo(name = "imageUrl")
    var imageUrl: String?,
    @ColumnInfo(name = "type")
    var type: String
): Serializable {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and copy. Zero lets
     * Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0

    companion object {
        /**
         * Pins the serialization version for this class.
         */
        const val serialVersionUID = 1L
    }
}
