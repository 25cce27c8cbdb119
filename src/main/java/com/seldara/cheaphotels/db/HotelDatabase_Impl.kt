/*
 * Concrete subclass that supplies the database's configuration hooks and caches one object per
 * DAO. The method e puts this database's SchemaCallback and two fixed hash strings into an H_2
 * callback, then has config.c build the returned helper from it. The methods d, i, h and f name
 * three tables and return empty converter and migration collections. Each DAO getter first reads
 * its volatile field without locking, then falls back to a check-then-create under the lock on
 * this object. All three getters share that lock, so concurrent callers get one DAO per database
 * instance.
 */
package com.seldara.cheaphotels.db

import C0.d_2
import H.H_2
import android.content.Context
import dao.DestDao
import dao.FavDao
import dao.RecentDao
import java.util.Collections
import schema.SchemaCallback
import y0.b_2
import y0.m_2

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class HotelDatabase_Impl : HotelDatabase() {
  @Volatile
  @JvmField
  public var _favDao: FavDao? = null

  @Volatile
  @JvmField
  public var _recentDao: RecentDao? = null

  @Volatile
  @JvmField
  public var _destDao: DestDao? = null

  public override fun e(config: b_2): d_2 {
    // The callback is built first because the sqlite config below takes it as an argument.
    val _openCallback: H_2 = H_2(config, SchemaCallback(this), "6e3f15d0cb51bf2c94a82cf5c2cb21ea", "b74205b8db3d7b77e865166c5a8d5f49")
    val context: Context = config.a
    val _sqliteConfig: C0.b_2 = C0.b_2(context, config.b, _openCallback, false)
    val _helper: d_2 = config.c.b(_sqliteConfig)
    return _helper
  }

  public override fun d(): m_2 {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    // Both maps are passed empty, so no shadow tables or view dependencies are registered for the
    // three named tables.
    return m_2(this, _shadowTablesMap, _viewTables, "fav_table", "recent_table",
        "dest_table")
  }

  /**
   * Maps each of the three DAO classes to an empty list.
   */
  public override fun i(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(FavDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(RecentDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(DestDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun h(): Set<*> {
    val _autoMigrationSpecsSet: HashSet<Any> = HashSet()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns a new empty list each call and never reads autoMigrationSpecs.
   */
  public override fun f(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
    val _autoMigrations: ArrayList<Any> = ArrayList()
    return _autoMigrations
  }

  public override fun favDao(): FavDao {
    // Fast path: once the DAO is set, the volatile read returns it without taking the lock.
    _favDao?.let { return it }
    synchronized(this) {
      // Rechecked under the lock because another thread may have created the DAO after the
      // fast-path read; without this, two DAO objects could exist.
      if (_favDao == null) {
        _favDao = FavDao(this)
      }
      return _favDao!!
    }
  }

  public override fun recentDao(): RecentDao {
    _recentDao?.let { return it }
    synchronized(this) {
      if (_recentDao == null) {
        _recentDao = RecentDao(this)
      }
      return _recentDao!!
    }
  }

  public override fun destDao(): DestDao {
    _destDao?.let { return it }
    synchronized(this) {
      if (_destDao == null) {
        _destDao = DestDao(this)
      }
      return _destDao!!
    }
  }
}
