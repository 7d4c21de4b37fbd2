/*
 * Fixes PagingListView to FileMetadataDTO items; each constructor only forwards to the matching
 * superclass constructor.
 */
package com.beldaro.cda.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.alc.widget.AbsArrayPagingListLoader;
import com.beldaro.alc.widget.PagingListView;

public class FilePagingListView extends PagingListView<FileMetadataDTO> {

	/*
	 * Constructors
	 */

	public FilePagingListView(Context context) {
		super(context);
	}

	/**
	 * Takes an array loader typed for FileMetadataDTO, so a loader of another item type will not
	 * compile.
	 */
	public FilePagingListView(Context context, AbsArrayPagingListLoader<FileMetadataDTO> loader) {
		super(context, loader);
	}

	public FilePagingListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
