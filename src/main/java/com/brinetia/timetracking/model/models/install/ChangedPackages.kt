package com.brinetia.timetracking.model.models.install

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One answer of PackageManager.getChangedPackages: its sequence number and the packages it named.
 */
@Entity(tableName = "changed_packages")
class ChangedPackages(
    @ColumnInfo(name = "sequence_number")
    val sequenceNumber: Int,
    @ColumnInfo(name = "changed_packages")
    val changedPackages: List<String>,
    @PrimaryKey
    @ColumnInfo(name = "request_time")
    val requestTime: Long = System.currentTimeMillis()
) {
    constructor(sequenceNumber: Int) : this(sequenceNumber, listOf())
}
