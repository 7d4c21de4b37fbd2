/*
 * Holds one page of an overlay document: its position, its owning DocOvlDocDTO, the pgUrl, infoUrl
 * and thumbUrl strings, and the fields placed on it. pos stays -1 until DocOvlDocDTO.updPgsPos
 * sets it to the page's index.
 */
package com.beldaro.acord.model.shared.docovl;

import com.beldaro.acord.model.shared.ILongId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DocOvlPgDTO implements Serializable, ILongId {
	
	private static final long serialVersionUID = -8934933622395428312L;
	
	private Long id = -1L;
	private int pos = -1;
	private DocOvlDocDTO doc;
	private String pgUrl;
	private String infoUrl;
	private String thumbUrl;
	private List<DocOvlFldDTO> flds = new ArrayList<DocOvlFldDTO>();
	
	public int getPos() {
		return pos;
	}
	public void setPos(int pos) {
		this.pos = pos;
	}
	public String getPgUrl() {
		return pgUrl;
	}
	public void setPgUrl(String pgUrl) {
		this.pgUrl = pgUrl;
	}
	public List<DocOvlFldDTO> getFlds() {
		// Replaces a null list with a new empty one and keeps it. DocOvlDocDTO's helpers then see
		// no fields instead of null, and callers get the live list, so their changes stick.
		if (flds == null) {
			flds = new ArrayList<>();
		}
		return flds;
	}
	public void setFlds(List<DocOvlFldDTO> flds) {
		this.flds = flds;
	}
	public String getThumbUrl() {
		return thumbUrl;
	}
	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}
	@Override
	public Long getId() {
		return id;
	}
	@Override
	public void setId(Long id) {
		this.id = id;
	}
	public DocOvlDocDTO getDoc() {
		return doc;
	}
	public void setDoc(DocOvlDocDTO doc) {
		this.doc = doc;
	}
	public String getInfoUrl() {
		return infoUrl;
	}
	public void setInfoUrl(String infoUrl) {
		this.infoUrl = infoUrl;
	}
}
