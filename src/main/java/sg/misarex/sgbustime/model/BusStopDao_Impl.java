/*
 * Stores and reads BusStop rows in the Room database: insertAll writes a batch through one
 * prepared INSERT inside a single transaction, and getAll reads the whole table back into BusStop
 * objects. Both directions turn the bus_services list into one text column through the same
 * StringListConverters instance, so what bind writes is what fromString reads. Bind positions 1 to
 * 9 must follow the column list in the INSERT text, while the read side finds columns by name.
 */
package sg.misarex.sgbustime.model;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import sg.misarex.sgbustime.utils.StringListConverters;

@SuppressWarnings("unchecked")
public class BusStopDao_Impl implements BusStopDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertAll call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBusStop;

  /**
   * One converter instance serves both writing and reading, so bus_services is encoded and decoded
   * the same way.
   */
  private final StringListConverters __stringListConverters = new StringListConverters();

  public BusStopDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBusStop = new EntityInsertionAdapter<BusStop>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a row that breaks a table constraint makes the statement throw. In insertAll
        // that skips setTransactionSuccessful, so the whole batch is rolled back.
        return "INSERT OR ABORT INTO `BusStop`(`id`,`bus_stop_code`,`road_name`,`description`,`bus_services`,`latitude`,`longitude`,`created`,`modified`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BusStop value) {
        // Each nullable field is bound as SQL NULL when absent. Indexes are 1-based and follow the
        // column list above, from id at 1 to modified at 9.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getBus_stop_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBus_stop_code());
        }
        if (value.getRoad_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRoad_name());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        final String _tmp;
        // The list is stored as one string. Whatever the converter returns for it decides whether
        // column 5 gets NULL or text.
        _tmp = __stringListConverters.fromList(value.getBus_services());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // Coordinates are nullable Doubles, so a stop without a position is stored as NULL rather
        // than as a number.
        if (value.getLatitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getLongitude());
        }
        if (value.getCreated() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreated());
        }
        if (value.getModified() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getModified());
        }
      }
    };
  }

  @Override
  public void insertAll(BusStop... busStops) {
    // One transaction for the whole batch. Either every stop is stored, or, if any insert throws,
    // endTransaction rolls them all back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBusStop.insert(busStops);
      // Reached only when every insert succeeded. endTransaction commits only if this flag was
      // set.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BusStop> getAll() {
    // The name is lower case here, but SQLite matches table names without regard to case, so this
    // reads the BusStop table.
    final String _sql = "SELECT * FROM busStop";
    // Pooled query with no bound arguments. It goes back to the pool through release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name, so their order in the table does not matter. A missing column
      // throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBusStopCode = _cursor.getColumnIndexOrThrow("bus_stop_code");
      final int _cursorIndexOfRoadName = _cursor.getColumnIndexOrThrow("road_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfBusServices = _cursor.getColumnIndexOrThrow("bus_services");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
      final int _cursorIndexOfModified = _cursor.getColumnIndexOrThrow("modified");
      // Sized to the row count. An empty table gives an empty list, never null.
      final List<BusStop> _result = new ArrayList<BusStop>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BusStop _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpBus_stop_code;
        _tmpBus_stop_code = _cursor.getString(_cursorIndexOfBusStopCode);
        final String _tmpRoad_name;
        _tmpRoad_name = _cursor.getString(_cursorIndexOfRoadName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final List<String> _tmpBus_services;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfBusServices);
        _tmpBus_services = __stringListConverters.fromString(_tmp);
        final Double _tmpLatitude;
        // isNull is checked first so that a NULL coordinate comes back as null instead of a
        // number.
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final String _tmpCreated;
        _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        final String _tmpModified;
        _tmpModified = _cursor.getString(_cursorIndexOfModified);
        // Arguments are passed by position, so they must stay in the order of the BusStop
        // constructor.
        _item = new BusStop(_tmpId,_tmpBus_stop_code,_tmpRoad_name,_tmpDescription,_tmpBus_services,_tmpLatitude,_tmpLongitude,_tmpCreated,_tmpModified);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when reading a row throws, so the cursor is closed and the pooled query
      // released.
      _cursor.close();
      _statement.release();
    }
  }
}
