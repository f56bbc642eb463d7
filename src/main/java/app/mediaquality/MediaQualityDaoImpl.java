/*
 * Implements MediaQualityDao over the media_quality table, with SQL held as string literals. An
 * insertion helper maps a MediaQuality2's eleven getters onto eleven positional placeholders, and
 * insertAll hands it the whole list. deleteByIds builds an IN list sized to its input at call
 * time, while deleteAll reuses the single prepared statement kept in a field. Each write method
 * makes the same __db calls in order: d(), then e() before the work, E() after it succeeds, and
 * j() in finally, so j() runs even when the work throws.
 */
package app.mediaquality;

import a1.h_2;
import a1.m_2;

import androidx.room.j0_2;

import d1.f_2;

import e1.k_2;

import java.util.Collections;
import java.util.List;

public final class MediaQualityDaoImpl implements MediaQualityDao {
  private final j0_2 __db;

  private final h_2<MediaQuality2> __insertionAdapterOfMediaQuality2;

  private final m_2 __preparedStmtOfDeleteAll;

  public MediaQualityDaoImpl(final j0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaQuality2 = new h_2<MediaQuality2>(__db) {
      @Override
      public String d() {
        // With INSERT OR REPLACE, a row that conflicts on a unique or primary key replaces the
        // stored row instead of failing. The column named format receives getExt().
        return "INSERT OR REPLACE INTO `media_quality` (`id`,`child_id`,`sub_child_id`,`owner_type`,`type`,`name`,`format`,`width`,`height`,`size`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(final k_2 statement, final MediaQuality2 entity) {
        // Positions 1 to 11 follow the column list above. A null String goes to O0 with only its
        // index; a non-null one goes to Q with the value.
        if (entity.getId() == null) {
          statement.O0(1);
        } else {
          statement.Q(1, entity.getId());
        }
        if (entity.getChildId() == null) {
          statement.O0(2);
        } else {
          statement.Q(2, entity.getChildId());
        }
        if (entity.getSubChildId() == null) {
          statement.O0(3);
        } else {
          statement.Q(3, entity.getSubChildId());
        }
        if (entity.getOwnerType() == null) {
          statement.O0(4);
        } else {
          statement.Q(4, entity.getOwnerType());
        }
        if (entity.getType() == null) {
          statement.O0(5);
        } else {
          statement.Q(5, entity.getType());
        }
        if (entity.getName() == null) {
          statement.O0(6);
        } else {
          statement.Q(6, entity.getName());
        }
        if (entity.getExt() == null) {
          statement.O0(7);
        } else {
          statement.Q(7, entity.getExt());
        }
        // width, height and size are primitives, so they are bound without a null check.
        statement.q0(8, entity.getWidth());
        statement.q0(9, entity.getHeight());
        statement.Z(10, entity.getSize());
        if (entity.getUrl() == null) {
          statement.O0(11);
        } else {
          statement.Q(11, entity.getUrl());
        }
      }
    };
    // Only the DUEL statement is kept; the others are built and never used.
    new m_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM media_quality WHERE id IS ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new m_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM media_quality WHERE owner_type IS 'DUEL'";
        return _query;
      }
    };
    new m_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM media_quality WHERE owner_type IS 'TRAINING'";
        return _query;
      }
    };
    new m_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM media_quality WHERE owner_type IS 'CARD'";
        return _query;
      }
    };
    new m_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM media_quality ";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<MediaQuality2> items) {
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfMediaQuality2.h(items);
      __db.E();
    } finally {
      __db.j();
    }
  }

  @Override
  public void deleteByIds(final List<String> ids) {
    __db.d();
    final StringBuilder _stringBuilder = f_2.b();
    _stringBuilder.append("DELETE FROM media_quality WHERE id IN (");
    // The SQL is rebuilt on every call because the IN list depends on ids.size(). The loop below
    // binds one value per element starting at position 1, so three ids use positions 1, 2 and 3.
    final int _inputSize = ids.size();
    f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final k_2 _stmt = __db.g(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      // A null id is bound through O0 at its position rather than skipped, which keeps later
      // positions aligned.
      if (_item == null) {
        _stmt.O0(_argIndex);
      } else {
        _stmt.Q(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.e();
    try {
      _stmt.T();
      __db.E();
    } finally {
      __db.j();
    }
  }

  @Override
  public void deleteAll() {
    __db.d();
    final k_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.e();
    try {
      _stmt.T();
      __db.E();
    } finally {
      __db.j();
      // The statement taken from a() is handed back through f() after j(), whether execution
      // succeeded or threw.
      __preparedStmtOfDeleteAll.f(_stmt);
    }
  }

  /**
   * Returns Collections.emptyList(), an immutable empty list.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
