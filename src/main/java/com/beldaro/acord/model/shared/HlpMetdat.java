/*
 * Catalogues help items, each with a numeric id, a display label and a reference to external
 * media. Each constant sets exactly one of the two media ids: the first twenty carry a YouTube
 * video id and the last carries a SlideShare id. isYoutubeVid and isSlideshare report which kind
 * an item is by testing for null. The ids run from 1 to 21 without repeats.
 */
package com.beldaro.acord.model.shared;

public enum HlpMetdat {
	VID_EDIT_AGENCY_PROFILE(1L, "Edit Agency Profile", "vN2eGaZ9YZc",null), 
	WO_CREATE_FOLDERS(2L, "Create Folders", "5XSaIeOtguU",null), 
	WO_CREATE_PROFILES(3L, "Create Profiles", "x1bqiwVPvzE",null), 
	WO_EMAIL_FORMS(4L, "Email Forms", "orO_jVUjXQo",null),
	WO_PRINT_FORMS(5L, "Print Forms", "rxmGYm_PWL8",null),
	VID_HOW_TO_FIND_ACORD_FORMS(6L, "How to find ACORD Forms", "-hM2Uf8dINo",null),
	VID_CREATE_FORM_ON_DESKTOP(7L, "Create Form on Desktop or Laptop PC", "v-lOiuKlowY",null),
	VID_CREATE_FORM_ON_TABLET(8L, "Create Form on Tablet", "BdjHBOjEWzM",null),
	VID_SHARE_SELF_SERVICE_CERTIFICATES(9L, "Share Self Service Certificates of Insurance", "C3R6W-QZyGM",null),
	VID_ASSOCIATE_CERTIFICATES_TO_PROFILES(10L, "Associate Certificates to Profiles", "-l87pHk8ef8",null),
	VID_UPLOAD_SIGNATURE_FILE(11L, "Upload Signature File", "DXj4Pl_A4yw",null),
	VID_ADVANCED_FILE_SEARCH(12L, "Advanced File Search", "VK_SZcwHYtg",null),
	VID_FILE_ACTIONS(13L, "File Actions", "S5AHgfGkKPQ",null),
	VID_FIND_FILES_IN_LARGE_FOLDER(14L, "Find Files if more than 10 files in a folder", "rp8RBC0GKCU",null),
	VID_CREATE_PROOF_OF_INSURANCE_ID_CARD(15L, "Create Proof of insurance id card", "Vzv-8B_3xr0",null),
	VID_CREATE_CERTIFICATE(16L, "Create Certificate", "uYzRFZBlfS0",null),
	VID_ADD_POLICY_COVERAGE_LIMITS(17L, "Add Policy Coverage Limits", "Zdf-Ev_KRcs",null),
	VID_ADD_DIGITAL_SIGNATURE_TO_DOCUMENT(18L, "Add Digitial Signature to a Document", "_WYm4x--OcQ",null),
	VID_ADD_CERTIFICATE_HOLDERS(19L, "Add Certificate Holders", "I2U2jFA1OJU",null),
	VID_MERGE_CERTIFICATES_WITH_HOLDERS(20L, "Merge Certificates with Holders", "2ctA6JlvNLM",null),
	/**
	 * This is the only constant with a null YouTube id, so it is the only one for which
	 * isSlideshare returns true.
	 */
	WO_E_SIGNATURES(21L, "e-Signatures", null,"35435202");

	private Long id;
	private String lbl;
	private String youtubeVidId;
	private String slideshareId;

	/**
	 * Constructor
	 * 
	 * @param id
	 * @param lbl
	 * @param youtubeVidId
	 *            null if not a YouTube video
	 * @param slideshareId
	 *            null if not a SlideShare presentation
	 */
	HlpMetdat(final Long id, final String lbl, final String youtubeVidId, final String slideshareId) {
		this.id = id;
		this.lbl = lbl;
		this.youtubeVidId = youtubeVidId;
		this.slideshareId = slideshareId;
	}

	public Long getId() {
		return id;
	}

	/**
	 * Returns the display label, not the constant's identifier. Enum.name() still returns the
	 * identifier, such as WO_PRINT_FORMS.
	 */
	public String getName() {
		return lbl;
	}

	public String getYoutubeVidId() {
		return youtubeVidId;
	}

	public String getSlideshareId() {
		return slideshareId;
	}

	/**
	 * A null id means the item is not of that kind, so these two checks depend on exactly one id
	 * being set per constant.
	 */
	public boolean isYoutubeVid() {
		return youtubeVidId != null;
	}

	public boolean isSlideshare() {
		return slideshareId != null;
	}
}
