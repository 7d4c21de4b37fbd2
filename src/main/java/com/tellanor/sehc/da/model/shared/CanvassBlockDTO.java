/*
 * Plain serializable holder for one canvass block: its id and name, lock and completion flags, who
 * holds the lock, the target associations and the form. Every field is read and written through
 * its own getter and setter, with no checks and no link between fields.
 */
package com.tellanor.sehc.da.model.shared;

import com.tellanor.sehc.da.model.shared.f0.F0FormDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CanvassBlockDTO implements Serializable{


	private static final long serialVersionUID = -5784419843444147804L;
	/**
	 * Starts at -1 rather than null, so getId returns a non-null value until setId is given null.
	 */
	private Long id = -1L;
	private String name = "";
	/**
	 * The locked flag, lockedBy and lckOwner are set separately, and nothing here keeps them
	 * consistent. For example, locked can be false while lckOwner is still set.
	 */
	private boolean locked;
	private LockHolder lockedBy;
	private boolean compl;
	private UserDTO lckOwner;
	/**
	 * Starts as an empty list. The getter returns this same list, so a caller's changes alter the
	 * block. The setter stores the given list without copying it.
	 */
	private List<CanvassBlockTargetAssocDTO> canvassBlockTargetAssocs = new	ArrayList<CanvassBlockTargetAssocDTO>();
	private F0FormDTO form;
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public boolean isLocked() {
		return locked;
	}
	public void setLocked(boolean locked) {
		this.locked = locked;
	}
	public List<CanvassBlockTargetAssocDTO> getCanvassBlockTargetAssocs() {
		return canvassBlockTargetAssocs;
	}
	public void setCanvassBlockTargetAssocs(
			List<CanvassBlockTargetAssocDTO> canvassBlockTargetAssocs) {
		this.canvassBlockTargetAssocs = canvassBlockTargetAssocs;
	}
	public F0FormDTO getForm() {
		return form;
	}
	public void setForm(F0FormDTO form) {
		this.form = form;
	}
	/**
	 * Has a single constant, so the only non-null value lockedBy can hold is BROWSER.
	 */
	public enum LockHolder{
		BROWSER
	}
	public LockHolder getLockedBy() {
		return lockedBy;
	}
	public void setLockedBy(LockHolder lockedBy) {
		this.lockedBy = lockedBy;
	}
	public UserDTO getLckOwner() {
		return lckOwner;
	}
	public void setLckOwner(UserDTO lckOwner) {
		this.lckOwner = lckOwner;
	}
	public boolean isCompl() {
		return compl;
	}
	public void setCompl(boolean compl) {
		this.compl = compl;
	}

	
}
