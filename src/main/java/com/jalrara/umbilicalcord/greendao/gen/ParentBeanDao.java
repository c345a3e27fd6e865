/*
 * Maps ParentBean objects to rows of the PARENT_BEAN table and back for greenDAO's AbstractDao.
 * Properties, createTable, the two bindValues overloads and both readEntity methods share one
 * column order: property ordinal n is SQL parameter n+1 and cursor column offset+n. The Long key
 * is the _id column. When the id is left unbound on insert, SQLite assigns it, and
 * updateKeyAfterInsert copies it back into the entity. Adding or moving a field means changing all
 * five of these places the same way.
 */
package com.jalrara.umbilicalcord.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalrara.umbilicalcord.bean.ParentBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PARENT_BEAN".
*/
public class ParentBeanDao extends AbstractDao<ParentBean, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable, which repeat it as a literal.
     */
    public static final String TABLENAME = "PARENT_BEAN";

    /**
     * Properties of entity ParentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. Id is
         * the only primary key and maps to the "_id" column, which readKey reads at offset+0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 is bound as parameter 2 and read at offset+1. This is the only column declared
         * NOT NULL.
         */
        public final static Property PartyA = new Property(1, String.class, "partyA", false, "PARTY_A");
        /**
         * Worked example of the mapping: ordinal 2 is bound as parameter 3 and read from cursor
         * column offset+2.
         */
        public final static Property MotherName = new Property(2, String.class, "motherName", false, "MOTHER_NAME");
        public final static Property MotherBirthday = new Property(3, String.class, "motherBirthday", false, "MOTHER_BIRTHDAY");
        public final static Property MotherCardNum = new Property(4, String.class, "motherCardNum", false, "MOTHER_CARD_NUM");
        public final static Property MotherCardType = new Property(5, String.class, "motherCardType", false, "MOTHER_CARD_TYPE");
        public final static Property MotherMobile = new Property(6, String.class, "motherMobile", false, "MOTHER_MOBILE");
        public final static Property FatherName = new Property(7, String.class, "fatherName", false, "FATHER_NAME");
        public final static Property FatherMobile = new Property(8, String.class, "fatherMobile", false, "FATHER_MOBILE");
        public final static Property FatherCardNum = new Property(9, String.class, "fatherCardNum", false, "FATHER_CARD_NUM");
        public final static Property FatherCardType = new Property(10, String.class, "fatherCardType", false, "FATHER_CARD_TYPE");
        public final static Property FatherBirthday = new Property(11, String.class, "fatherBirthday", false, "FATHER_BIRTHDAY");
        public final static Property Province = new Property(12, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(13, String.class, "city", false, "CITY");
        public final static Property District = new Property(14, String.class, "district", false, "DISTRICT");
        public final static Property Adress = new Property(15, String.class, "adress", false, "ADRESS");
        public final static Property ZipCode = new Property(16, String.class, "zipCode", false, "ZIP_CODE");
        public final static Property Email = new Property(17, String.class, "email", false, "EMAIL");
        public final static Property ExpectedDateOfChildbirth = new Property(18, String.class, "expectedDateOfChildbirth", false, "EXPECTED_DATE_OF_CHILDBIRTH");
        public final static Property PreBirthHospitalName = new Property(19, String.class, "preBirthHospitalName", false, "PRE_BIRTH_HOSPITAL_NAME");
        public final static Property PreBirthHospitalCode = new Property(20, String.class, "preBirthHospitalCode", false, "PRE_BIRTH_HOSPITAL_CODE");
        public final static Property BabyNumber = new Property(21, String.class, "babyNumber", false, "BABY_NUMBER");
        public final static Property ProductType = new Property(22, String.class, "productType", false, "PRODUCT_TYPE");
        public final static Property ConsentList = new Property(23, String.class, "consentList", false, "CONSENT_LIST");
        /**
         * Last ordinal, 24. That gives 25 columns in all, matching parameters 1 to 25 in
         * bindValues and offsets 0 to 24 in readEntity.
         */
        public final static Property ConsentInfoList = new Property(24, String.class, "consentInfoList", false, "CONSENT_INFO_LIST");
    }


    /**
     * Builds the DAO without a session.
     */
    public ParentBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The constructor DaoSession uses, passing its cloned, identity-scoped config.
     */
    public ParentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space is needed because the quoted table name is appended directly after
        // it. With ifNotExists false the string is empty, and creating an existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order. The inline numbers give each column's ordinal.
        db.execSQL("CREATE TABLE " + constraint + "\"PARENT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PARTY_A\" TEXT NOT NULL ," + // 1: partyA
                "\"MOTHER_NAME\" TEXT," + // 2: motherName
                "\"MOTHER_BIRTHDAY\" TEXT," + // 3: motherBirthday
                "\"MOTHER_CARD_NUM\" TEXT," + // 4: motherCardNum
                "\"MOTHER_CARD_TYPE\" TEXT," + // 5: motherCardType
                "\"MOTHER_MOBILE\" TEXT," + // 6: motherMobile
                "\"FATHER_NAME\" TEXT," + // 7: fatherName
                "\"FATHER_MOBILE\" TEXT," + // 8: fatherMobile
                "\"FATHER_CARD_NUM\" TEXT," + // 9: fatherCardNum
                "\"FATHER_CARD_TYPE\" TEXT," + // 10: fatherCardType
                "\"FATHER_BIRTHDAY\" TEXT," + // 11: fatherBirthday
                "\"PROVINCE\" TEXT," + // 12: province
                "\"CITY\" TEXT," + // 13: city
                "\"DISTRICT\" TEXT," + // 14: district
                "\"ADRESS\" TEXT," + // 15: adress
                "\"ZIP_CODE\" TEXT," + // 16: zipCode
                "\"EMAIL\" TEXT," + // 17: email
                "\"EXPECTED_DATE_OF_CHILDBIRTH\" TEXT," + // 18: expectedDateOfChildbirth
                "\"PRE_BIRTH_HOSPITAL_NAME\" TEXT," + // 19: preBirthHospitalName
                "\"PRE_BIRTH_HOSPITAL_CODE\" TEXT," + // 20: preBirthHospitalCode
                "\"BABY_NUMBER\" TEXT," + // 21: babyNumber
                "\"PRODUCT_TYPE\" TEXT," + // 22: productType
                "\"CONSENT_LIST\" TEXT," + // 23: consentList
                "\"CONSENT_INFO_LIST\" TEXT);"); // 24: consentInfoList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the SQL is DROP TABLE IF EXISTS "PARENT_BEAN". With false, dropping a
        // missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ParentBean entity) {
        // Every null field below is skipped rather than bound. Clearing first resets all 25
        // parameters to NULL, so a reused statement does not carry a value left over from the
        // previous entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so the INTEGER PRIMARY KEY AUTOINCREMENT column gets
        // a new id from SQLite on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check, matching the NOT NULL column, so partyA must be set before
        // the entity is saved.
        stmt.bindString(2, entity.getPartyA());
 
        // The same pattern repeats for every text field up to parameter 25: bind when present,
        // otherwise leave it NULL.
        String motherName = entity.getMotherName();
        if (motherName != null) {
            stmt.bindString(3, motherName);
        }
 
        String motherBirthday = entity.getMotherBirthday();
        if (motherBirthday != null) {
            stmt.bindString(4, motherBirthday);
        }
 
        String motherCardNum = entity.getMotherCardNum();
        if (motherCardNum != null) {
            stmt.bindString(5, motherCardNum);
        }
 
        String motherCardType = entity.getMotherCardType();
        if (motherCardType != null) {
            stmt.bindString(6, motherCardType);
        }
 
        String motherMobile = entity.getMotherMobile();
        if (motherMobile != null) {
            stmt.bindString(7, motherMobile);
        }
 
        String fatherName = entity.getFatherName();
        if (fatherName != null) {
            stmt.bindString(8, fatherName);
        }
 
        String fatherMobile = entity.getFatherMobile();
        if (fatherMobile != null) {
            stmt.bindString(9, fatherMobile);
        }
 
        String fatherCardNum = entity.getFatherCardNum();
        if (fatherCardNum != null) {
            stmt.bindString(10, fatherCardNum);
        }
 
        String fatherCardType = entity.getFatherCardType();
        if (fatherCardType != null) {
            stmt.bindString(11, fatherCardType);
        }
 
        String fatherBirthday = entity.getFatherBirthday();
        if (fatherBirthday != null) {
            stmt.bindString(12, fatherBirthday);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(13, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(14, city);
        }
 
        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(15, district);
        }
 
        String adress = entity.getAdress();
        if (adress != null) {
            stmt.bindString(16, adress);
        }
 
        String zipCode = entity.getZipCode();
        if (zipCode != null) {
            stmt.bindString(17, zipCode);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(18, email);
        }
 
        String expectedDateOfChildbirth = entity.getExpectedDateOfChildbirth();
        if (expectedDateOfChildbirth != null) {
            stmt.bindString(19, expectedDateOfChildbirth);
        }
 
        String preBirthHospitalName = entity.getPreBirthHospitalName();
        if (preBirthHospitalName != null) {
            stmt.bindString(20, preBirthHospitalName);
        }
 
        String preBirthHospitalCode = entity.getPreBirthHospitalCode();
        if (preBirthHospitalCode != null) {
            stmt.bindString(21, preBirthHospitalCode);
        }
 
        String babyNumber = entity.getBabyNumber();
        if (babyNumber != null) {
            stmt.bindString(22, babyNumber);
        }
 
        String productType = entity.getProductType();
        if (productType != null) {
            stmt.bindString(23, productType);
        }
 
        String consentList = entity.getConsentList();
        if (consentList != null) {
            stmt.bindString(24, consentList);
        }
 
        String consentInfoList = entity.getConsentInfoList();
        if (consentInfoList != null) {
            // Parameter 25 is the last placeholder. Its index is ordinal 24 plus one.
            stmt.bindString(25, consentInfoList);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ParentBean entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement. The
        // two overloads must keep identical indices.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Android's SQLiteStatement.bindString throws IllegalArgumentException for null, so a
        // ParentBean with a null partyA fails here before reaching SQL.
        stmt.bindString(2, entity.getPartyA());
 
        String motherName = entity.getMotherName();
        if (motherName != null) {
            stmt.bindString(3, motherName);
        }
 
        String motherBirthday = entity.getMotherBirthday();
        if (motherBirthday != null) {
            stmt.bindString(4, motherBirthday);
        }
 
        String motherCardNum = entity.getMotherCardNum();
        if (motherCardNum != null) {
            stmt.bindString(5, motherCardNum);
        }
 
        String motherCardType = entity.getMotherCardType();
        if (motherCardType != null) {
            stmt.bindString(6, motherCardType);
        }
 
        String motherMobile = entity.getMotherMobile();
        if (motherMobile != null) {
            stmt.bindString(7, motherMobile);
        }
 
        String fatherName = entity.getFatherName();
        if (fatherName != null) {
            stmt.bindString(8, fatherName);
        }
 
        String fatherMobile = entity.getFatherMobile();
        if (fatherMobile != null) {
            stmt.bindString(9, fatherMobile);
        }
 
        String fatherCardNum = entity.getFatherCardNum();
        if (fatherCardNum != null) {
            stmt.bindString(10, fatherCardNum);
        }
 
        String fatherCardType = entity.getFatherCardType();
        if (fatherCardType != null) {
            stmt.bindString(11, fatherCardType);
        }
 
        String fatherBirthday = entity.getFatherBirthday();
        if (fatherBirthday != null) {
            stmt.bindString(12, fatherBirthday);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(13, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(14, city);
        }
 
        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(15, district);
        }
 
        String adress = entity.getAdress();
        if (adress != null) {
            stmt.bindString(16, adress);
        }
 
        String zipCode = entity.getZipCode();
        if (zipCode != null) {
            stmt.bindString(17, zipCode);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(18, email);
        }
 
        String expectedDateOfChildbirth = entity.getExpectedDateOfChildbirth();
        if (expectedDateOfChildbirth != null) {
            stmt.bindString(19, expectedDateOfChildbirth);
        }
 
        String preBirthHospitalName = entity.getPreBirthHospitalName();
        if (preBirthHospitalName != null) {
            stmt.bindString(20, preBirthHospitalName);
        }
 
        String preBirthHospitalCode = entity.getPreBirthHospitalCode();
        if (preBirthHospitalCode != null) {
            stmt.bindString(21, preBirthHospitalCode);
        }
 
        String babyNumber = entity.getBabyNumber();
        if (babyNumber != null) {
            stmt.bindString(22, babyNumber);
        }
 
        String productType = entity.getProductType();
        if (productType != null) {
            stmt.bindString(23, productType);
        }
 
        String consentList = entity.getConsentList();
        if (consentList != null) {
            stmt.bindString(24, consentList);
        }
 
        String consentInfoList = entity.getConsentInfoList();
        if (consentInfoList != null) {
            stmt.bindString(25, consentInfoList);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the same reader works
        // when they follow other columns. For example, with offset 5, id is read from column 5 and
        // partyA from column 6.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ParentBean readEntity(Cursor cursor, int offset) {
        // Arguments are positional and must follow the ParentBean constructor's parameter order,
        // which matches the ordinals. Each NULL column becomes a null field. partyA has no null
        // check because its column is NOT NULL.
        ParentBean entity = new ParentBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // partyA
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // motherName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // motherBirthday
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // motherCardNum
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // motherCardType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // motherMobile
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fatherName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // fatherMobile
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // fatherCardNum
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // fatherCardType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // fatherBirthday
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // province
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // city
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // district
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // adress
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // zipCode
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // email
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // expectedDateOfChildbirth
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // preBirthHospitalName
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // preBirthHospitalCode
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // babyNumber
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // productType
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // consentList
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // consentInfoList
        );
        // A new instance per call. Filling an existing object is left to the overload below.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ParentBean entity, int offset) {
        // Fills an existing entity in place, reading the same offsets as the constructor-based
        // reader.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read without an isNull check, like the constructor path, because the column is NOT NULL.
        entity.setPartyA(cursor.getString(offset + 1));
        entity.setMotherName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMotherBirthday(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMotherCardNum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMotherCardType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMotherMobile(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFatherName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFatherMobile(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFatherCardNum(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFatherCardType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFatherBirthday(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setProvince(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCity(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDistrict(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAdress(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setZipCode(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setEmail(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setExpectedDateOfChildbirth(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPreBirthHospitalName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPreBirthHospitalCode(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setBabyNumber(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setProductType(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setConsentList(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // Offset 24 is the last column, matching the final bind parameter 25.
        entity.setConsentInfoList(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ParentBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the rowid is the _id value. For example, the first
        // insert into an empty table returns rowId 1, and the entity's id becomes 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ParentBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ParentBean entity) {
        // Unlike getKey, this dereferences entity directly, so a null entity throws
        // NullPointerException. A new, unsaved entity returns false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base DAO that ParentBean can be changed in place. The setter-based readEntity
        // and updateKeyAfterInsert both depend on this.
        return true;
    }
    
}
