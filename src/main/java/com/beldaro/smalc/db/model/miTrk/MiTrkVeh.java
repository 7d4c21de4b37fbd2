package com.beldaro.smalc.db.model.miTrk;

import com.beldaro.smalc.db.model.DbObject;

/**
 * Row model for mi_trk_veh: a vehicle whose trips are tracked.
 */
public class MiTrkVeh extends DbObject {

	private static final long serialVersionUID = 4418905379204317745L;

	/**
	 * -1 until the vehicle is stored; MiTrkVehDbOps.insUpd inserts on -1.
	 */
	private int id = -1;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	private String descr;
	public String getDescr() {
		return descr;
	}
	public void setDescr(String descr) {
		this.descr = descr;
	}
}
