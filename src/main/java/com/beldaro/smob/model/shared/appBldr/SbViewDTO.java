package com.beldaro.smob.model.shared.appBldr;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One node of a view tree: its type, position among its siblings, action, config and child views.
 * Field names are SbViewConstants' FIELD_ values.
 */
public class SbViewDTO implements Serializable {

	private static final long serialVersionUID = -3442412698375748765L;

	private Long id = -1L;
	private SbViewTypeDTO viewType;
	private int position;
	private SbViewActionDTO action;
	private SbViewCfgDTO cfg;
	/**
	 * The enclosing view, or null for the root. Each child points back here, so the tree can be
	 * walked both ways.
	 */
	private SbViewDTO parent;
	/**
	 * Starts as an empty list, never null until set, so children can be added straight away.
	 */
	private List<SbViewDTO> children = new ArrayList<SbViewDTO>();

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public SbViewTypeDTO getViewType() {
		return viewType;
	}

	public void setViewType(SbViewTypeDTO viewType) {
		this.viewType = viewType;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public SbViewActionDTO getAction() {
		return action;
	}

	public void setAction(SbViewActionDTO action) {
		this.action = action;
	}

	public SbViewCfgDTO getCfg() {
		return cfg;
	}

	public void setCfg(SbViewCfgDTO cfg) {
		this.cfg = cfg;
	}

	public void setParent(SbViewDTO parent) {
		this.parent = parent;
	}

	public List<SbViewDTO> getChildren() {
		return children;
	}

	public void setChildren(List<SbViewDTO> children) {
		this.children = children;
	}

}
