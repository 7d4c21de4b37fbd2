/*
 * Holds one overlay field: its position and size on a page, its type, name, value and input
 * settings, and links to its DocOvlPgDTO and an optional DocSgnOvlFldCfgDTO. The id, coordinates
 * and size all start at -1 until set. The nm and val accessors never return null, while the boxed
 * Integer and Float fields and the references stay null until set.
 */
package com.beldaro.acord.model.shared.docovl;

import com.beldaro.acord.model.shared.ILongId;
import com.beldaro.acord.model.shared.docovl.DocOvlFldConsts.TxtAlgn;
import com.beldaro.acord.model.shared.docovl.DocOvlFldConsts.Type;
import com.beldaro.acord.model.shared.docsgn.DocSgnOvlFldCfgDTO;
import com.beldaro.acord.model.shared.file.FormFldEntryDTO;

import java.io.Serializable;

public class DocOvlFldDTO implements Serializable, ILongId {
	
	private static final long serialVersionUID = 6555127666385524661L;
	
	private Long id = -1L;
	/**
	 * Kept apart from rndrW and rndrH; nothing here derives one pair from the other or checks that
	 * the values are non-negative.
	 */
	private double x = -1, y = -1, w = -1, h = -1;
	/**
	 * Back-reference to the owning page; setting it does not add this field to that page's flds
	 * list.
	 */
	private DocOvlPgDTO pg;
	private Type type;
	/**
	 * DocSgnOvlFldCfgDTO keeps its own fld reference back to this object; neither setter updates
	 * the other side.
	 */
	private DocSgnOvlFldCfgDTO docSgnOvlFld;
	private String nm = "";
	private Float rndrW;
	private Float rndrH;
	private Long clntId;
	private Integer tabIdx;
	private FormFldEntryDTO formFldEntry;
	private Integer maxLen;
	/**
	 * rqrd and exclFromPrt are primitives, so they start as false rather than null.
	 */
	private boolean rqrd;
	private String val = "";
	private boolean exclFromPrt;
	private TxtAlgn txtAlgn;
	
	public double getX() {
		return x;
	}
	public void setX(double x) {
		this.x = x;
	}
	public double getY() {
		return y;
	}
	public void setY(double y) {
		this.y = y;
	}
	public DocOvlPgDTO getPg() {
		return pg;
	}
	public void setPg(DocOvlPgDTO pg) {
		this.pg = pg;
	}
	@Override
	public Long getId() {
		return id;
	}
	@Override
	public void setId(Long id) {
		this.id = id;
	}
	public Type getType() {
		return type;
	}
	public void setType(Type type) {
		this.type = type;
	}
	public String getNm() {
		// Stores "" in place of a null on read, so this getter never returns null.
		if (nm == null) {
			nm = "";
		}
		return nm;
	}
	public void setNm(String nm) {
		this.nm = nm == null ? "" : nm;
	}
	public double getW() {
		return w;
	}
	public void setW(double w) {
		this.w = w;
	}
	public double getH() {
		return h;
	}
	public void setH(double h) {
		this.h = h;
	}
	public DocSgnOvlFldCfgDTO getDocSgnOvlFld() {
		return docSgnOvlFld;
	}
	public void setDocSgnOvlFld(DocSgnOvlFldCfgDTO docSgnOvlFld) {
		this.docSgnOvlFld = docSgnOvlFld;
	}
	public Float getRndrW() {
		return rndrW;
	}
	public void setRndrW(Float rndrW) {
		this.rndrW = rndrW;
	}
	public Float getRndrH() {
		return rndrH;
	}
	public void setRndrH(Float rndrH) {
		this.rndrH = rndrH;
	}
	public Long getClntId() {
		return clntId;
	}
	public void setClntId(Long clntId) {
		this.clntId = clntId;
	}
	public Integer getTabIdx() {
		return tabIdx;
	}
	public void setTabIdx(Integer tabIdx) {
		this.tabIdx = tabIdx;
	}
	public FormFldEntryDTO getFormFldEntry() {
		return formFldEntry;
	}
	public void setFormFldEntry(FormFldEntryDTO formFldEntry) {
		this.formFldEntry = formFldEntry;
	}
	public Integer getMaxLen() {
		return maxLen;
	}
	public void setMaxLen(Integer maxLen) {
		this.maxLen = maxLen;
	}
	/**
	 * Same rule as getNm: an empty string, not null, stands for no value.
	 */
	public String getVal() {
		if (val == null) {
			val = "";
		}
		return val;
	}
	public void setVal(String val) {
		this.val = val == null ? "" : val;
	}
	public boolean isRqrd() {
		return rqrd;
	}
	public void setRqrd(boolean rqrd) {
		this.rqrd = rqrd;
	}
	public boolean isExclFromPrt() {
		return exclFromPrt;
	}
	public void setExclFromPrt(boolean exclFromPrt) {
		this.exclFromPrt = exclFromPrt;
	}
	public TxtAlgn getTxtAlgn() {
		return txtAlgn;
	}
	public void setTxtAlgn(TxtAlgn txtAlgn) {
		this.txtAlgn = txtAlgn;
	}
}
