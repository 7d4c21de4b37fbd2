/*
 * Collects shared constants: query parameter names, a message length cap, accepted source file
 * types, display labels and two CSS-style hex color strings. It also defines the Stat and CrtnMthd
 * enums and a helper that maps Stat onto DocMetadata.Status.
 */
package com.beldaro.acord.model.shared.docsgn;

import com.beldaro.acord.model.shared.FileMetadataType;
import com.beldaro.acord.model.shared.docsgn.api.dto.DocMetadata;

public class DocSgnRqstConsts {
	
	public static final String QPARAM_RID = "rid";
	public static final String QPARAM_DSPL = "dspl";
	public static final String QPARAM_V2 = "v2";
	public static final String QPARAM_A = "a";
	public static final String QPARAM_RTRN_URL = "returnUrl";
	/**
	 * Upper bound for the aftrSbmtSigMsg text; nothing in this class applies it.
	 */
	public static final int MAX_LEN_AFTR_SBMT_SIG_MSG = 2000;
	public static final FileMetadataType[] SRC_FILE_TYPES = new FileMetadataType[] {FileMetadataType.ACF, FileMetadataType.CF, FileMetadataType.pdf};
	public static final String LBL_EXP_DT = "Expiration Date";
	public static final String LBL_NM = "Name";
	public static final String LBL_TRGT_FLDR = "Target Folder";
	public static final String LBL_SRC_FILE_INFOS = "Document(s) for Signature";
	public static final String DEF_AFTR_SBMT_SIG_MSG = "Thank you for signing.  A copy will be sent to you once the document has been completed.";
	public static final String COLOR_PND = "#0066CC";
	public static final String COLOR_CMPL = "#008400";
	public static final String LBL_ACPT_PYMT = "Take Payment";
	
	public enum Stat {
		/**
		 * Each constant carries a display label read through getLbl; for example, PND shows as
		 * "Waiting for Response".
		 */
		DFT("Draft"), PND("Waiting for Response"), CMPL("Completed"), WTHDRW("Withdrawn");
		private Stat(String lbl) {
			this.lbl = lbl;
		}
		private String lbl;
		public String getLbl() {
			return lbl;
		}
	}
	
	public enum CrtnMthd {
		GUI, API;
	}
	
	public static class Utils {
		/**
		 * Maps each Stat one-to-one onto DocMetadata.Status, so DFT becomes DRAFT. All four Stat
		 * constants have a case, so the default null never occurs with them. A null argument
		 * throws NullPointerException, because Java switches on an enum value.
		 */
		public static DocMetadata.Status toApiStatus(DocSgnRqstConsts.Stat stat) {
			DocMetadata.Status status;
			switch (stat) {
			case DFT:
				status = DocMetadata.Status.DRAFT;
				break;
			case PND:
				status = DocMetadata.Status.PENDING;
				break;
			case CMPL:
				status = DocMetadata.Status.COMPLETED;
				break;
			case WTHDRW:
				status = DocMetadata.Status.WITHDRAWN;
				break;
			default:
				status = null;
			}
			return status;
		}
	}
	
}
