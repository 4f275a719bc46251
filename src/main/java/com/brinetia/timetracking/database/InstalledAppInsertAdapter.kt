package com.brinetia.timetracking.database

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.brinetia.timetracking.model.models.install.InstalledApp

/**
 * Insertion adapter of InstalledApp for InstalledAppDaoImpl. OR REPLACE overwrites the row with
 * the same pid instead of failing.
 */
internal class InstalledAppInsertAdapter(
  dao: InstalledAppDaoImpl,
  database: RoomDatabase
) : EntityInsertionAdapter<InstalledApp>(database) {

  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `installed_app` (`pid`,`state`,`last_state_update`,`when_installed`,`day_one`,`day_seven`,`day_thirty`,`timestamp`,`launch_count`,`last_used`) VALUES (?,?,?,?,?,?,?,?,?,?)"

  /**
   * Bind indexes 1 to 10 follow the column order in the query.
   */
  protected override fun bind(statement: SupportSQLiteStatement, entity: InstalledApp) {
    statement.bindString(1, entity.name)
    val _tmp = InstalledAppDaoImpl.__InstalledApp_InstallState_enumToString(entity.state)
    if (_tmp == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmp)
    }
    statement.bindLong(3, entity.addedAt)
    statement.bindLong(4, entity.firstPlayTime)
    statement.bindLong(5, entity.day1Time)
    statement.bindLong(6, entity.day7Time)
    statement.bindLong(7, entity.day30Time)
    statement.bindLong(8, entity.updatedAt)
    statement.bindLong(9, entity.launchCount.toLong())
    statement.bindLong(10, entity.lastUsed)
  }
}
