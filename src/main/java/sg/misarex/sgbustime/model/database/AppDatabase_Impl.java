/*
 * Supplies the app's Room database: it builds the SQLite open helper, creates or checks four
 * tables (Post, BusStop, BusRoute, BusService) and hands out one shared instance of each DAO.
 * createOpenHelper wires a RoomOpenHelper delegate whose callbacks create, drop, validate and open
 * the schema at version 4, and the factory from the configuration turns that into the helper the
 * base class uses. Changes to all four tables are watched by the InvalidationTracker from
 * createInvalidationTracker, which onOpen initialises against the live database. Each DAO getter
 * creates its implementation once and passes this database, so every DAO works through the same
 * helper and tracker.
 */
package sg.misarex.sgbustime.model.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

import sg.misarex.sgbustime.model.BusRouteDao;
import sg.misarex.sgbustime.model.BusRouteDao_Impl;
import sg.misarex.sgbustime.model.BusStopDao;
import sg.misarex.sgbustime.model.BusStopDao_Impl;
import sg.misarex.sgbustime.model.PostDao;
import sg.misarex.sgbustime.model.PostDao_Impl;

@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * DAO instances are created lazily; volatile makes a fully built instance visible to other
   * threads once a double-checked getter assigns it.
   */
  private volatile PostDao _postDao;

  private volatile BusStopDao _busStopDao;

  private volatile BusRouteDao _busRouteDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares the hash stored in room_master_table with the first hash passed at
    // the end of this call, so that literal and the one written in createAllTables must stay
    // equal.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS leaves an existing table untouched. Column names, types and NOT NULL flags
        // here must agree exactly with the TableInfo built in validateMigration, or a migrated
        // database fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Post` (`userId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // In BusStop only the TEXT key id is NOT NULL; every other column, latitude and longitude
        // included, may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BusStop` (`id` TEXT NOT NULL, `bus_stop_code` TEXT, `road_name` TEXT, `description` TEXT, `bus_services` TEXT, `latitude` REAL, `longitude` REAL, `created` TEXT, `modified` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BusRoute` (`id` INTEGER NOT NULL, `service_no` TEXT NOT NULL, `operator` TEXT NOT NULL, `direction` INTEGER NOT NULL, `stop_sequence` INTEGER NOT NULL, `bus_stop_code` TEXT NOT NULL, `distance` INTEGER NOT NULL, `wd_firstbus` TEXT NOT NULL, `wd_lastbus` TEXT NOT NULL, `sat_firstbus` TEXT NOT NULL, `sat_lastbus` TEXT NOT NULL, `sun_firstbus` TEXT NOT NULL, `sun_lastbus` TEXT NOT NULL, `created` TEXT, `modified` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BusService` (`id` INTEGER NOT NULL, `service_no` TEXT NOT NULL, `operator` TEXT NOT NULL, `direction` INTEGER NOT NULL, `category` TEXT NOT NULL, `origin_code` TEXT NOT NULL, `destination_code` TEXT NOT NULL, `am_peak_freq` TEXT NOT NULL, `am_offpeak_freq` TEXT NOT NULL, `pm_peak_freq` TEXT NOT NULL, `pm_offpeak_freq` TEXT NOT NULL, `loop_desc` TEXT NOT NULL, `created` TEXT, `modified` TEXT, PRIMARY KEY(`id`))");
        // dropAllTables leaves this bookkeeping table in place, so after a rebuild the INSERT OR
        // REPLACE below overwrites its one row instead of adding a duplicate.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"23b096f3bb3a9f28dc68216312ed5cef\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped, and every row in them is lost; the schema stays
        // empty until createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `Post`");
        _db.execSQL("DROP TABLE IF EXISTS `BusStop`");
        _db.execSQL("DROP TABLE IF EXISTS `BusRoute`");
        _db.execSQL("DROP TABLE IF EXISTS `BusService`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds callbacks registered on the database and can be null when none were
        // added, hence the guard.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set and the invalidation tracker initialised before the registered
        // callbacks run, so a callback that queries or writes already works against a tracked
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the migrated database; the first mismatch throws and aborts the open. Each Column
        // takes the name, type, a not-null flag and the column's position in the primary key,
        // where 0 means it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsPost = new HashMap<String, TableInfo.Column>(4);
        _columnsPost.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        // id is the only key column, so it gets position 1 while userId, title and body get 0; a
        // second key column would need position 2.
        _columnsPost.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPost.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsPost.put("body", new TableInfo.Column("body", "TEXT", true, 0));
        // No table declares foreign keys or indices, so every such set here is created empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPost = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPost = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPost = new TableInfo("Post", _columnsPost, _foreignKeysPost, _indicesPost);
        final TableInfo _existingPost = TableInfo.read(_db, "Post");
        // The exception message prints both the expected and the found TableInfo, which shows
        // which column differs.
        if (! _infoPost.equals(_existingPost)) {
          throw new IllegalStateException("Migration didn't properly handle Post(sg.misarex.sgbustime.model.Post).\n"
                  + " Expected:\n" + _infoPost + "\n"
                  + " Found:\n" + _existingPost);
        }
        // The capacity of 9 is BusStop's column count. Apart from id, every column is marked
        // nullable, just as the CREATE statement declares it.
        final HashMap<String, TableInfo.Column> _columnsBusStop = new HashMap<String, TableInfo.Column>(9);
        _columnsBusStop.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsBusStop.put("bus_stop_code", new TableInfo.Column("bus_stop_code", "TEXT", false, 0));
        _columnsBusStop.put("road_name", new TableInfo.Column("road_name", "TEXT", false, 0));
        _columnsBusStop.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsBusStop.put("bus_services", new TableInfo.Column("bus_services", "TEXT", false, 0));
        _columnsBusStop.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
        _columnsBusStop.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
        _columnsBusStop.put("created", new TableInfo.Column("created", "TEXT", false, 0));
        _columnsBusStop.put("modified", new TableInfo.Column("modified", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBusStop = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBusStop = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBusStop = new TableInfo("BusStop", _columnsBusStop, _foreignKeysBusStop, _indicesBusStop);
        final TableInfo _existingBusStop = TableInfo.read(_db, "BusStop");
        if (! _infoBusStop.equals(_existingBusStop)) {
          throw new IllegalStateException("Migration didn't properly handle BusStop(sg.misarex.sgbustime.model.BusStop).\n"
                  + " Expected:\n" + _infoBusStop + "\n"
                  + " Found:\n" + _existingBusStop);
        }
        // The schedule columns from wd_firstbus to sun_lastbus are required, while created and
        // modified may be NULL, matching createAllTables.
        final HashMap<String, TableInfo.Column> _columnsBusRoute = new HashMap<String, TableInfo.Column>(15);
        _columnsBusRoute.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBusRoute.put("service_no", new TableInfo.Column("service_no", "TEXT", true, 0));
        _columnsBusRoute.put("operator", new TableInfo.Column("operator", "TEXT", true, 0));
        _columnsBusRoute.put("direction", new TableInfo.Column("direction", "INTEGER", true, 0));
        _columnsBusRoute.put("stop_sequence", new TableInfo.Column("stop_sequence", "INTEGER", true, 0));
        _columnsBusRoute.put("bus_stop_code", new TableInfo.Column("bus_stop_code", "TEXT", true, 0));
        _columnsBusRoute.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0));
        _columnsBusRoute.put("wd_firstbus", new TableInfo.Column("wd_firstbus", "TEXT", true, 0));
        _columnsBusRoute.put("wd_lastbus", new TableInfo.Column("wd_lastbus", "TEXT", true, 0));
        _columnsBusRoute.put("sat_firstbus", new TableInfo.Column("sat_firstbus", "TEXT", true, 0));
        _columnsBusRoute.put("sat_lastbus", new TableInfo.Column("sat_lastbus", "TEXT", true, 0));
        _columnsBusRoute.put("sun_firstbus", new TableInfo.Column("sun_firstbus", "TEXT", true, 0));
        _columnsBusRoute.put("sun_lastbus", new TableInfo.Column("sun_lastbus", "TEXT", true, 0));
        _columnsBusRoute.put("created", new TableInfo.Column("created", "TEXT", false, 0));
        _columnsBusRoute.put("modified", new TableInfo.Column("modified", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBusRoute = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBusRoute = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBusRoute = new TableInfo("BusRoute", _columnsBusRoute, _foreignKeysBusRoute, _indicesBusRoute);
        final TableInfo _existingBusRoute = TableInfo.read(_db, "BusRoute");
        if (! _infoBusRoute.equals(_existingBusRoute)) {
          throw new IllegalStateException("Migration didn't properly handle BusRoute(sg.misarex.sgbustime.model.BusRoute).\n"
                  + " Expected:\n" + _infoBusRoute + "\n"
                  + " Found:\n" + _existingBusRoute);
        }
        // BusService is validated here just like the other tables, and it is also created,
        // dropped, tracked and cleared along with them.
        final HashMap<String, TableInfo.Column> _columnsBusService = new HashMap<String, TableInfo.Column>(14);
        _columnsBusService.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBusService.put("service_no", new TableInfo.Column("service_no", "TEXT", true, 0));
        _columnsBusService.put("operator", new TableInfo.Column("operator", "TEXT", true, 0));
        _columnsBusService.put("direction", new TableInfo.Column("direction", "INTEGER", true, 0));
        _columnsBusService.put("category", new TableInfo.Column("category", "TEXT", true, 0));
        _columnsBusService.put("origin_code", new TableInfo.Column("origin_code", "TEXT", true, 0));
        _columnsBusService.put("destination_code", new TableInfo.Column("destination_code", "TEXT", true, 0));
        _columnsBusService.put("am_peak_freq", new TableInfo.Column("am_peak_freq", "TEXT", true, 0));
        _columnsBusService.put("am_offpeak_freq", new TableInfo.Column("am_offpeak_freq", "TEXT", true, 0));
        _columnsBusService.put("pm_peak_freq", new TableInfo.Column("pm_peak_freq", "TEXT", true, 0));
        _columnsBusService.put("pm_offpeak_freq", new TableInfo.Column("pm_offpeak_freq", "TEXT", true, 0));
        _columnsBusService.put("loop_desc", new TableInfo.Column("loop_desc", "TEXT", true, 0));
        _columnsBusService.put("created", new TableInfo.Column("created", "TEXT", false, 0));
        _columnsBusService.put("modified", new TableInfo.Column("modified", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBusService = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBusService = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBusService = new TableInfo("BusService", _columnsBusService, _foreignKeysBusService, _indicesBusService);
        final TableInfo _existingBusService = TableInfo.read(_db, "BusService");
        if (! _infoBusService.equals(_existingBusService)) {
          throw new IllegalStateException("Migration didn't properly handle BusService(sg.misarex.sgbustime.model.BusService).\n"
                  + " Expected:\n" + _infoBusService + "\n"
                  + " Found:\n" + _existingBusService);
        }
      }
    }, "23b096f3bb3a9f28dc68216312ed5cef", "c816a3381cc18a2016136c29eb2df932");
    // The helper takes the database file name from the configuration and the callback above, so
    // creating, upgrading and opening that file all run through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory picks the concrete SQLite implementation; the base class then uses
    // the returned helper for its reads and writes.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Names must match the table names in the SQL above exactly, since the tracker reports changes
    // per named table.
    return new InvalidationTracker(this, "Post","BusStop","BusRoute","BusService");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread; the deletes, checkpoint and VACUUM below are blocking
    // database work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or, if one DELETE
      // throws, none of them is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Post`");
      _db.execSQL("DELETE FROM `BusStop`");
      _db.execSQL("DELETE FROM `BusRoute`");
      _db.execSQL("DELETE FROM `BusService`");
      super.setTransactionSuccessful();
    } finally {
      // Running in finally ensures that a failed delete still ends the transaction. It is then
      // rolled back, because setTransactionSuccessful was never reached.
      super.endTransaction();
      // A FULL WAL checkpoint copies logged changes into the main database file. The returned
      // cursor is closed at once because only this side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction on
      // this connection is still open, for example when clearAllTables is called from within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PostDao postDao() {
    // Double-checked locking: the unsynchronised read serves the common case, and the second check
    // under the lock stops two threads from each creating a PostDao_Impl, so every caller gets the
    // same instance.
    if (_postDao != null) {
      return _postDao;
    } else {
      synchronized(this) {
        if(_postDao == null) {
          _postDao = new PostDao_Impl(this);
        }
        return _postDao;
      }
    }
  }

  @Override
  public BusStopDao busStopDao() {
    // Same pattern as postDao: BusStopDao_Impl is built at most once, under the lock on this
    // database.
    if (_busStopDao != null) {
      return _busStopDao;
    } else {
      synchronized(this) {
        if(_busStopDao == null) {
          _busStopDao = new BusStopDao_Impl(this);
        }
        return _busStopDao;
      }
    }
  }

  @Override
  public BusRouteDao busRouteDao() {
    // The first caller creates BusRouteDao_Impl bound to this database, and later callers reuse it
    // without locking.
    if (_busRouteDao != null) {
      return _busRouteDao;
    } else {
      synchronized(this) {
        if(_busRouteDao == null) {
          _busRouteDao = new BusRouteDao_Impl(this);
        }
        return _busRouteDao;
      }
    }
  }
}
