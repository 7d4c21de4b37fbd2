/*
 * Holds one row of the mi_trk_trip table. Start and end dates are kept internally as
 * epoch-millisecond Longs, and the odometer readings default to -1. The row also carries a
 * distance, reimbursement figures and flags, a note, a destination and a linked MiTrkVeh. Dates
 * can be set either as Date objects or directly as millis, and both routes write the same fields.
 * The nested Cols class and TBL_NM give the column and table names; the vehicle is held here as an
 * object but has a veh_id column.
 */
package com.beldaro.smalc.db.model.miTrk;

import android.provider.BaseColumns;

import com.beldaro.alc.util.DateTimeUtils;
import com.beldaro.smalc.db.model.DbObject;

import java.util.Date;

public class MiTrkTrip extends DbObject {
	
	private static final long serialVersionUID = 7530623381956037145L;
	
	private int id = -1;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	
	private String note;
	/**
	 * A size limit exposed to callers; neither setNote nor getNote checks it.
	 */
	public final static int MAX_SZ_DESCR = 100;
	public String getNote() {
		// Replaces a null note with "" in the field itself. After the first get the field stays
		// non-null until setNote(null) is called again.
		if ( note==null )
			note = "";
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	
	private Long startDateMillis;
	public Date getStartDate() {
		return DateTimeUtils.toDateNullSafe(startDateMillis);
	}
	public void setStartDate(Date startDate) {
		// A null date clears the stored millis instead of throwing, so the field stays nullable.
		if ( startDate!=null ){
			this.startDateMillis = startDate.getTime();
		}else{
			this.startDateMillis = null;
		}
	}
	
	/**
	 * -1 is the value before any odometer reading is set; endOdo uses the same default.
	 */
	private int startOdo = -1;
	public int getStartOdo() {
		return startOdo;
	}
	public void setStartOdo(int startOdo) {
		this.startOdo = startOdo;
	}
	
	private Long endDateMillis;
	public Date getEndDate() {
		return DateTimeUtils.toDateNullSafe(endDateMillis);
	}
	public void setEndDate(Date endDate) {
		if ( endDate!=null ){
			this.endDateMillis = endDate.getTime();
		}else{
			this.endDateMillis = null;
		}
	}
	
	private int endOdo = -1;
	public int getEndOdo() {
		return endOdo;
	}
	public void setEndOdo(int endOdo) {
		this.endOdo = endOdo;
	}
	
	private MiTrkVeh veh;
	public MiTrkVeh getVeh() {
		return veh;
	}
	public void setVeh(MiTrkVeh veh) {
		this.veh = veh;
	}
	
	private double dist;
	public double getDist() {
		return dist;
	}
	public void setDist(double dist) {
		this.dist = dist;
	}
	
	private double reimbAmt = 0;
	public double getReimbAmt() {
		return reimbAmt;
	}
	public void setReimbAmt(double reimbAmt) {
		this.reimbAmt = reimbAmt;
	}
	
	private boolean reimbExcl = false;
	public boolean isReimbExcl() {
		return reimbExcl;
	}
	public void setReimbExcl(boolean reimbExcl) {
		this.reimbExcl = reimbExcl;
	}
	
	/**
	 * Raw accessors for the same field behind getStartDate and setStartDate. They let storage code
	 * move the Long without converting it through Date.
	 */
	public Long getStartDateMillis() {
		return startDateMillis;
	}
	public void setStartDateMillis(Long startDateMillis) {
		this.startDateMillis = startDateMillis;
	}
	
	public Long getEndDateMillis() {
		return endDateMillis;
	}
	public void setEndDateMillis(Long endDateMillis) {
		this.endDateMillis = endDateMillis;
	}
	
	private boolean reimbSbmtd = false;
	public boolean isReimbSbmtd() {
		return reimbSbmtd;
	}
	public void setReimbSbmtd(boolean reimbSbmtd) {
		this.reimbSbmtd = reimbSbmtd;
	}
	
	private String dest;
	public String getDest() {
		return dest;
	}
	public void setDest(String dest) {
		this.dest = dest;
	}
	
	public final static class Cols implements BaseColumns{
		public static final String ID = "id";
        public static final String NOTE = "note";
        public static final String DEST = "dest";
        public static final String START_DATE_MILLIS = "start_date_millis";
        public static final String START_ODO = "start_odo";
        public static final String END_DATE_MILLIS = "end_date_millis";
        public static final String END_ODO = "end_odo";
        public static final String VEH_ID = "veh_id";
        public static final String DIST = "dist";
        public static final String REIMB_AMT = "reimb_amt";
        public static final String REIMB_EXCL = "reimb_excl";
        public static final String REIMB_SBMTD = "reimb_sbmtd";
	}
	
	public final static String TBL_NM = "mi_trk_trip";

}
