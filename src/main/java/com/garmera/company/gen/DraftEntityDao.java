/*
 * Maps DraftEntity objects to rows of one SQLite table and back. The eight columns keep one fixed
 * order everywhere: the Properties ordinals, the CREATE TABLE list, the 1-based bind indexes in
 * bindValues and the cursor offsets in readEntity. Adding or moving a field therefore means
 * changing all four together. The image path list is stored as a single TEXT value through
 * ImgPathConverter. A null id lets SQLite assign the key, which updateKeyAfterInsert copies back
 * into the entity.
 */
package com.garmera.company.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garmera.company.entity.DraftEntity;
import com.garmera.company.entity.DraftEntity.ImgPathConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "DRAFT_ENTITY", in the form greenDAO's generator gives for
 * {@link DraftEntity} (written by hand: the build runs no annotation processing).
 */
public class DraftEntityDao extends AbstractDao<DraftEntity, Long> {

    public static final String TABLENAME = "DRAFT_ENTITY";

    /**
     * Properties of entity DraftEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal used as the cursor offset, and bindValues binds at
         * ordinal + 1; for example, ImgPath is 7 and binds at 8. Only Id is marked as primary key,
         * mapped to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property CustomerId = new Property(3, String.class, "customerId", false, "CUSTOMER_ID");
        public final static Property CountryId = new Property(4, String.class, "countryId", false, "COUNTRY_ID");
        public final static Property CreateTime = new Property(5, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(6, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property ImgPath = new Property(7, String.class, "imgPath", false, "IMG_PATH");
    }

    /**
     * One converter instance serves both directions: list to column text on write, and column text
     * to list on read.
     */
    private final ImgPathConverter imgPathConverter = new ImgPathConverter();

    public DraftEntityDao(DaoConfig config) {
        super(config);
    }

    public DraftEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the call does nothing on an existing table; with false it fails if
        // the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on the INTEGER PRIMARY KEY means ids are never reused, even after the
        // newest row is deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"DRAFT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"CONTENT\" TEXT," + // 2: content
                "\"CUSTOMER_ID\" TEXT," + // 3: customerId
                "\"COUNTRY_ID\" TEXT," + // 4: countryId
                "\"CREATE_TIME\" INTEGER," + // 5: createTime
                "\"UPDATE_TIME\" INTEGER," + // 6: updateTime
                "\"IMG_PATH\" TEXT);"); // 7: imgPath
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table removes all saved drafts; with ifExists false the call throws on a
        // missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRAFT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DraftEntity entity) {
        // Statements are reused across rows, so clearing stops a value bound for an earlier entity
        // from leaking into a null field of this one.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, which means NULL, and SQLite then picks the next
        // key for the insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(4, customerId);
        }

        String countryId = entity.getCountryId();
        if (countryId != null) {
            stmt.bindString(5, countryId);
        }

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(6, createTime);
        }

        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(7, updateTime);
        }

        // A null list stays NULL in the column, and readEntity turns that NULL back into null
        // rather than an empty list.
        List<String> imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(8, imgPathConverter.convertToDatabaseValue(imgPath));
        }
    }

    /**
     * Binds the same values as the DatabaseStatement overload above, but for the raw Android
     * statement; the two must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DraftEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(4, customerId);
        }

        String countryId = entity.getCountryId();
        if (countryId != null) {
            stmt.bindString(5, countryId);
        }

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(6, createTime);
        }

        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(7, updateTime);
        }

        List<String> imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(8, imgPathConverter.convertToDatabaseValue(imgPath));
        }
    }

    /**
     * The offset is where this entity's columns begin in the cursor, so a row from a join can hold
     * other columns before them.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DraftEntity readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first so that SQL NULL becomes a Java null rather than
        // whatever getLong or getString would give for it.
        DraftEntity entity = new DraftEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // customerId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // countryId
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // createTime
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // updateTime
                cursor.isNull(offset + 7) ? null : imgPathConverter.convertToEntityProperty(cursor.getString(offset + 7)) // imgPath
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DraftEntity entity, int offset) {
        // Overwrites every field of the existing entity, setting null where the column is NULL, so
        // no earlier value survives a reload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCustomerId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCountryId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setUpdateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setImgPath(cursor.isNull(offset + 7) ? null : imgPathConverter.convertToEntityProperty(cursor.getString(offset + 7)));
    }

    @Override
    protected final Long updateKeyAfterInsert(DraftEntity entity, long rowId) {
        // Since _id is an INTEGER PRIMARY KEY it is the row id, so the insert's rowId is the new
        // key; the entity is updated in place.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DraftEntity entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DraftEntity entity) {
        // True once the caller has set an id or an insert has written one back through
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() on existing rows, which uses the key from getKey to find them.
        return true;
    }

}
