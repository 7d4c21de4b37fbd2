/*
 * Models a document as an ordered list of DocOvlPgDTO pages, each holding DocOvlFldDTO fields,
 * plus a nullable zoom factor. The static helpers gather fields across pages in page order.
 * updPgsPos sets each page's pos to its list index, and pos stays stale until it is called again
 * after pages change. setPgs leaves each page's doc reference untouched.
 */
package com.beldaro.acord.model.shared.docovl;

import com.beldaro.acord.model.shared.ILongId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocOvlDocDTO implements Serializable, ILongId {
	
	private static final long serialVersionUID = -7788032844671179898L;
	
	public static final List<DocOvlFldDTO> getFlds(DocOvlDocDTO doc) {
		List<DocOvlFldDTO> flds = new ArrayList<>();
		for (DocOvlPgDTO pg : doc.getPgs()) {
			flds.addAll(pg.getFlds());
		}
		return flds;
	}
	
	/**
	 * Later fields overwrite earlier ones that share an id, so all fields still at the default id
	 * -1 collapse into one entry.
	 */
	public static final Map<Long, DocOvlFldDTO> getFldsMap(DocOvlDocDTO doc) {
		Map<Long, DocOvlFldDTO> fldsMap = new HashMap<>();
		for (DocOvlPgDTO pg : doc.getPgs()) {
			for (DocOvlFldDTO fld : pg.getFlds()) {
				fldsMap.put(fld.getId(), fld);
			}
		}
		return fldsMap;
	}
	
	private Long id = -1L;
	private List<DocOvlPgDTO> pgs = new ArrayList<DocOvlPgDTO>();
	private Float pdfToImgZmFctr;
	
	public List<DocOvlPgDTO> getPgs() {
		return pgs;
	}
	public void setPgs(List<DocOvlPgDTO> pgs) {
		this.pgs = pgs;
	}
	@Override
	public Long getId() {
		return id;
	}
	@Override
	public void setId(Long id) {
		this.id = id;
	}
	public void updPgsPos() {
		for (int i = 0; i < pgs.size(); i++) {
			DocOvlPgDTO pg = pgs.get(i);
			pg.setPos(i);
		}
	}
	public Float getPdfToImgZmFctr() {
		return pdfToImgZmFctr;
	}
	public void setPdfToImgZmFctr(Float pdfToImgZmFctr) {
		this.pdfToImgZmFctr = pdfToImgZmFctr;
	}

}
