/*
 * Room DAO for the BusRoute table: insertAll writes rows with a prepared insert inside one
 * transaction, and getAll reads every row back into BusRoute objects. The insertion adapter built
 * in the constructor holds the SQL and binds each field to its placeholder. Both methods go
 * through the same RoomDatabase.
 */
package sg.misarex.sgbustime.model;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class BusRouteDao_Impl implements BusRouteDao {
  /**
   * Shared by the insertion adapter and getAll.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBusRoute;

  public BusRouteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles its statement from createQuery and calls bind once for each entity it
    // inserts.
    this.__insertionAdapterOfBusRoute = new EntityInsertionAdapter<BusRoute>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception. Under
        // insertAll's transaction, the rows already inserted in that call are then rolled back
        // too.
        return "INSERT OR ABORT INTO `BusRoute`(`id`,`service_no`,`operator`,`direction`,`stop_sequence`,`bus_stop_code`,`distance`,`wd_firstbus`,`wd_lastbus`,`sat_firstbus`,`sat_lastbus`,`sun_firstbus`,`sun_lastbus`,`created`,`modified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BusRoute value) {
        stmt.bindLong(1, value.getId());
        if (value.getService_no() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getService_no());
        }
        if (value.getOperator() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOperator());
        }
        stmt.bindLong(4, value.getDirection());
        stmt.bindLong(5, value.getStop_sequence());
        if (value.getBus_stop_code() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBus_stop_code());
        }
        stmt.bindLong(7, value.getDistance());
        if (value.getWd_firstbus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWd_firstbus());
        }
        if (value.getWd_lastbus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWd_lastbus());
        }
        if (value.getSat_firstbus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSat_firstbus());
        }
        if (value.getSat_lastbus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSat_lastbus());
        }
        if (value.getSun_firstbus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSun_firstbus());
        }
        if (value.getSun_lastbus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSun_lastbus());
        }
        if (value.getCreated() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreated());
        }
        if (value.getModified() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getModified());
        }
      }
    };
  }

  @Override
  public void insertAll(BusRoute... objects) {
    // The order is begin, mark success, then end: endTransaction commits only if
    // setTransactionSuccessful ran, so any exception from insert undoes the whole batch.
    __db.beginTransaction();
    try {
      // With no arguments the varargs array is empty, and the transaction commits with no rows.
      __insertionAdapterOfBusRoute.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BusRoute> getAll() {
    // There is no WHERE or ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM busroute";
    // There are 0 arguments to bind; release in the finally block hands the pooled statement back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop; a missing column throws
      // IllegalArgumentException here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfServiceNo = _cursor.getColumnIndexOrThrow("service_no");
      final int _cursorIndexOfOperator = _cursor.getColumnIndexOrThrow("operator");
      final int _cursorIndexOfDirection = _cursor.getColumnIndexOrThrow("direction");
      final int _cursorIndexOfStopSequence = _cursor.getColumnIndexOrThrow("stop_sequence");
      final int _cursorIndexOfBusStopCode = _cursor.getColumnIndexOrThrow("bus_stop_code");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfWdFirstbus = _cursor.getColumnIndexOrThrow("wd_firstbus");
      final int _cursorIndexOfWdLastbus = _cursor.getColumnIndexOrThrow("wd_lastbus");
      final int _cursorIndexOfSatFirstbus = _cursor.getColumnIndexOrThrow("sat_firstbus");
      final int _cursorIndexOfSatLastbus = _cursor.getColumnIndexOrThrow("sat_lastbus");
      final int _cursorIndexOfSunFirstbus = _cursor.getColumnIndexOrThrow("sun_firstbus");
      final int _cursorIndexOfSunLastbus = _cursor.getColumnIndexOrThrow("sun_lastbus");
      final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
      final int _cursorIndexOfModified = _cursor.getColumnIndexOrThrow("modified");
      // getCount sizes the list up front; an empty table gives an empty list, never null.
      final List<BusRoute> _result = new ArrayList<BusRoute>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once.
      while(_cursor.moveToNext()) {
        final BusRoute _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpService_no;
        _tmpService_no = _cursor.getString(_cursorIndexOfServiceNo);
        final String _tmpOperator;
        _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
        final int _tmpDirection;
        _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
        final int _tmpStop_sequence;
        _tmpStop_sequence = _cursor.getInt(_cursorIndexOfStopSequence);
        final String _tmpBus_stop_code;
        _tmpBus_stop_code = _cursor.getString(_cursorIndexOfBusStopCode);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        final String _tmpWd_firstbus;
        _tmpWd_firstbus = _cursor.getString(_cursorIndexOfWdFirstbus);
        final String _tmpWd_lastbus;
        _tmpWd_lastbus = _cursor.getString(_cursorIndexOfWdLastbus);
        final String _tmpSat_firstbus;
        _tmpSat_firstbus = _cursor.getString(_cursorIndexOfSatFirstbus);
        final String _tmpSat_lastbus;
        _tmpSat_lastbus = _cursor.getString(_cursorIndexOfSatLastbus);
        final String _tmpSun_firstbus;
        _tmpSun_firstbus = _cursor.getString(_cursorIndexOfSunFirstbus);
        final String _tmpSun_lastbus;
        _tmpSun_lastbus = _cursor.getString(_cursorIndexOfSunLastbus);
        final String _tmpCreated;
        _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        final String _tmpModified;
        _tmpModified = _cursor.getString(_cursorIndexOfModified);
        // The values go to the constructor in the same order as the columns were read.
        _item = new BusRoute(_tmpId,_tmpService_no,_tmpOperator,_tmpDirection,_tmpStop_sequence,_tmpBus_stop_code,_tmpDistance,_tmpWd_firstbus,_tmpWd_lastbus,_tmpSat_firstbus,_tmpSat_lastbus,_tmpSun_firstbus,_tmpSun_lastbus,_tmpCreated,_tmpModified);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement run even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
