package com.tellanor.sehcalc.db.sqlite.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import com.beldaro.alc.database.DatabaseUtil;
import com.beldaro.alc.model.BasePagingLoadResult;
import com.beldaro.alc.model.PagingLoadResult;
import com.tellanor.sehcalc.db.model.Address;
import com.tellanor.sehcalc.db.model.TargetFlattenedProfile;
import com.tellanor.sehcalc.model.TargetAddrCriteria;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TargetFlattenedProfileAddrDbOps {
    
    /**
     * The simple class name is cut to 23 characters, the longest tag that Log.isLoggable accepts
     * on older Android releases.
     */
    public static final String LOG_TAG = TargetFlattenedProfileAddrDbOps.class.getSimpleName().substring(0, 23);
    
    // Doubles single quotes so a value can sit inside an SQL string literal; null stays null.
    private static String escapeQuotes(final String value) {
        return value == null ? null : value.replace("'", "''");
    }
    
    // Case-insensitive match of a column against a value; a null value matches NULL columns.
    private static String matchColumn(final String column, final String value) {
        // For example, matchColumn("addr_cty", "St. John's") yields UPPER(addr_cty)=UPPER('St.
        // John''s'). A null value yields addr_cty IS NULL instead, because = never matches NULL in
        // SQL.
        return value == null ? column + " IS NULL" : "UPPER(" + column + ")=UPPER('" + escapeQuotes(value) + "')";
    }
    
    /**
     * getColumnIndex returns -1 for a missing name, so the cursor must carry all eight columns;
     * getDistinctTargetAddrs ensures this by aliasing each selected expression with its column
     * name.
     */
    public static Address loadMailAddr(final SQLiteDatabase db, final Cursor cursor) {
        int addressLine1ColumnIndex = cursor.getColumnIndex("addr_ln_1");
        int addressLine1NumberColumnIndex = cursor.getColumnIndex("addr_street_nbr");
        int addressLine1NameColumnIndex = cursor.getColumnIndex("addr_route");
        int addressLine2ColumnIndex = cursor.getColumnIndex("addr_ln_2");
        int addressCityColumnIndex = cursor.getColumnIndex("addr_cty");
        int addressCountyColumnIndex = cursor.getColumnIndex("addr_cnty");
        int addressStateColumnIndex = cursor.getColumnIndex("addr_st");
        int addressZipColumnIndex = cursor.getColumnIndex("addr_zp");
        
        Address result = new Address();
        result.setLine1(cursor.getString(addressLine1ColumnIndex));
        result.setStreetNbr(cursor.getInt(addressLine1NumberColumnIndex));
        result.setRoute(cursor.getString(addressLine1NameColumnIndex));
        result.setLine2(cursor.getString(addressLine2ColumnIndex));
        result.setCity(cursor.getString(addressCityColumnIndex));
        result.setCounty(cursor.getString(addressCountyColumnIndex));
        result.setState(cursor.getString(addressStateColumnIndex));
        result.setZip(cursor.getString(addressZipColumnIndex));
        
        return result;
    }
    
    /**
     * Maps each address column to itself; getDistinctTargetAddrs iterates these entries to build
     * its select list.
     */
    public static HashMap<String, String> getMailAddrProjectMap() {
        HashMap<String, String> projectionMap = new HashMap<String, String>();
        projectionMap.put("addr_ln_1", "addr_ln_1"); 
        projectionMap.put("addr_street_nbr", "addr_street_nbr"); 
        projectionMap.put("addr_route", "addr_route"); 
        projectionMap.put("addr_ln_2", "addr_ln_2");
        projectionMap.put("addr_cty", "addr_cty");
        projectionMap.put("addr_cnty", "addr_cnty");
        projectionMap.put("addr_st", "addr_st"); 
        projectionMap.put("addr_zp", "addr_zp");
        return projectionMap;
    }
    
    /**
     * Returns the five conditions joined by AND, with no leading WHERE, so the result works both
     * with appendWhere in the profile query and after the WHERE written by countTargetsAtAddr.
     * County, street number and route are not compared.
     */
    public static String getTargetsAtAddrInWhereClause(final Address addr) {
        StringBuilder inWhereBuilder = new StringBuilder();
        inWhereBuilder.append(" ").append(matchColumn("addr_ln_1", addr.getLine1())).append(" ");
        inWhereBuilder.append(" AND ").append(matchColumn("addr_ln_2", addr.getLine2())).append(" ");
        inWhereBuilder.append(" AND ").append(matchColumn("addr_st", addr.getState())).append(" ");
        inWhereBuilder.append(" AND ").append(matchColumn("addr_cty", addr.getCity())).append(" ");
        inWhereBuilder.append(" AND ").append(matchColumn("addr_zp", addr.getZip())).append(" ");
        String inWhere = inWhereBuilder.toString();
        return inWhere;
    }
    
    /**
     * Delegates to TargetFlattenedProfileDbOps.get with the address filter, so lazyLoad means
     * whatever that method makes of it.
     */
    public static List<TargetFlattenedProfile> getTargetsAtAddr(final SQLiteDatabase db, final Address addr, final boolean lazyLoad) {
        String inWhere = getTargetsAtAddrInWhereClause(addr);
        List<TargetFlattenedProfile> result = TargetFlattenedProfileDbOps.getInstance().get(db, inWhere, lazyLoad);
        return result;
    }
    
    /**
     * COUNT returns exactly one row even when nothing matches, so moveToFirst and getInt(0) then
     * read 0.
     */
    public static int countTargetsAtAddr(final SQLiteDatabase db, final Address addr) {
        String inWhere = getTargetsAtAddrInWhereClause(addr);
        StringBuilder qsBuilder = new StringBuilder();
        qsBuilder.append("SELECT COUNT(").append("id").append(") ");
        qsBuilder.append(" FROM ").append("trgt_fltnnd_prfl");
        qsBuilder.append(" WHERE ").append(inWhere);
        String qs = qsBuilder.toString();
        Cursor cursor = db.rawQuery(qs, null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        DatabaseUtil.closeCursor(cursor);
        return count;
    }
    
    // True when no target at the address is left unvisited.
    public static boolean isTargetAddrVisited(final SQLiteDatabase db, final Address addr) {
        // The address conditions name no table, which works because t1 is the only table in the
        // outer FROM. The NOT EXISTS subquery keeps a target only when the view has no row with
        // its id.
        String qs = "SELECT t1.id FROM trgt_fltnnd_prfl t1 WHERE ";
        String inWhere =  matchColumn("addr_ln_1", addr.getLine1()) + " ";
        inWhere +=  " AND " + matchColumn("addr_ln_2", addr.getLine2()) + " ";
        inWhere +=  " AND " + matchColumn("addr_cty", addr.getCity()) + " ";
        inWhere +=  " AND " + matchColumn("addr_st", addr.getState()) + " ";
        inWhere +=  " AND " + matchColumn("addr_zp", addr.getZip()) + " ";
        inWhere +=  " AND NOT EXISTS ( "+
                "SELECT v1.id FROM vw_trgt_flt_prfl_vstd v1 " +
                " WHERE  v1.id = t1.id" +
                ") ";
        qs += inWhere;
        
        if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
            Log.d(LOG_TAG, qs);
        }
        
        Cursor cursor = db.rawQuery(qs,  null);
        // An address with no targets at all also gives zero rows, so it is reported as visited.
        boolean allVisited = (cursor.getCount() == 0);
        DatabaseUtil.closeCursor(cursor);
        return allVisited;
    }
    
    /**
     * The SELECT DISTINCT is written by hand. Every column except the street number is upper-cased
     * and aliased back to its own name, so addresses that differ only in letter case collapse into
     * one row, and loadMailAddr still finds every column. Paging happens on the cursor, so the
     * whole distinct set is queried.
     */
    public static PagingLoadResult<Address> getDistinctTargetAddrs(final SQLiteDatabase db, final TargetAddrCriteria criteria, int firstResult, int maxResults) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setProjectionMap(getMailAddrProjectMap());
        qb.setTables("trgt_fltnnd_prfl");
        qb.setDistinct(true);
        
        StringBuilder qsBuilder = new StringBuilder();
        qsBuilder.append("SELECT DISTINCT");
        HashMap<String, String> projMap = getMailAddrProjectMap();
        Iterator<Map.Entry<String, String>> iterator = projMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            // projMap.get(entry.getValue()) returns the same column name, because every entry maps
            // a name to itself.
            if (entry.getKey().equals("addr_street_nbr")) {
                qsBuilder.append(" ").append(projMap.get(entry.getValue()));
            } else {
                qsBuilder.append(" UPPER(").append(projMap.get(entry.getValue())).append(") ").append(entry.getKey());
            }
            if (iterator.hasNext()) {
                qsBuilder.append(",");
            }
        }
        qsBuilder.append(" FROM ").append("trgt_fltnnd_prfl").append(" t1 WHERE 1=1");
        
        // This subquery is correlated with the outer t1 alias. The filter switch below wraps it in
        // NOT EXISTS for UNVISITED or EXISTS for VISITED; any other filter adds nothing, so every
        // address is listed.
        final String vstdQs =  "SELECT v1.id FROM vw_trgt_flt_prfl_vstd v1 "+
                                "WHERE v1.id = t1.id"
                                ;
        
        switch(criteria.getFilter()) {
        case UNVISITED: qsBuilder.append(" AND NOT EXISTS ( " + vstdQs + " )"); break;
        case VISITED: qsBuilder.append(" AND EXISTS ( " + vstdQs + " ) "); break;
        default: break;
        }
        
        // Both sorts put routes in ascending order and differ only in the direction of the street
        // number; any other value leaves SQLite's order.
        switch(criteria.getSort()) {
        case ASC_ST_NBR: 
            qsBuilder.append(" ORDER BY ").append("addr_route").append(" ASC, ").append("addr_street_nbr").append(" ASC");
            break;
        case DESC_ST_NBR: 
            qsBuilder.append(" ORDER BY ").append("addr_route").append(" ASC, ").append("addr_street_nbr").append(" DESC");
            break;
        default: break;
        }
        
        String qs = qsBuilder.toString();
        
        Cursor cursor = db.rawQuery(qs, null);
        
        List<Address> resultData = new ArrayList<Address>(); 
        int count = cursor.getCount();
        if (count > 0) {
            // For example, firstResult 20 with maxResults 10 reads positions 20 to 29.
            // moveToPosition returns false past the last row, so with 25 rows only 20 to 24 are
            // read, and a firstResult beyond the end gives an empty page.
            int maxPosition = firstResult + maxResults;
            for (int position = firstResult; (position < maxPosition) && (cursor.moveToPosition(position)); position++) {
                resultData.add(loadMailAddr(db, cursor));
            }
        }
        
        // count is the full distinct total, not the page size, so callers can work out how many
        // pages there are.
        PagingLoadResult<Address> result = new BasePagingLoadResult<Address>(resultData, firstResult, count);
        DatabaseUtil.closeCursor(cursor);
        return result;
    }
}
