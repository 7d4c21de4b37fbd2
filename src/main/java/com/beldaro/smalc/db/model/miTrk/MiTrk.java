/*
 * Holds a single reimbRate value with a local int id, and names the mi_trk table and its columns
 * for SQL code.
 */
package com.beldaro.smalc.db.model.miTrk;

import android.provider.BaseColumns;

import com.beldaro.smalc.db.model.DbObject;

import java.io.Serializable;

public class MiTrk extends DbObject implements Serializable{
	
	private static final long serialVersionUID = -1061347262778613032L;
	
	private int id = -1;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	
	private double reimbRate;
	public double getReimbRate() {
		return reimbRate;
	}
	public void setReimbRate(double reimbRate) {
		this.reimbRate = reimbRate;
	}
	
	/**
	 * ID here is "id", which is separate from the "_id" that BaseColumns._ID also supplies through
	 * this interface.
	 */
	public final static class Cols implements BaseColumns{
		public static final String ID = "id";
        public static final String REIMB_RATE = "reimb_rate";
	}
	
	public final static String TBL_NM = "mi_trk";

}
