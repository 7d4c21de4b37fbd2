/*
 * Specializes the generic paging list view for profile items; each constructor passes its
 * arguments straight to the matching base constructor and adds no state of its own.
 */
package com.beldaro.cda.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.alc.widget.AbsArrayPagingListLoader;
import com.beldaro.alc.widget.PagingListView;

/**
 * The class for a paging list view of profiles based on PagingListView
 *
 */
public class ProfilePagingListView extends PagingListView<ProfileDTO> {

	public ProfilePagingListView(Context context) {
		super(context);
	}

	public ProfilePagingListView(Context context, AttributeSet attr) {
		super(context, attr);
	}

	/**
	 * Takes an array-backed loader that supplies the pages of profiles.
	 */
	public ProfilePagingListView(Context context,
			AbsArrayPagingListLoader<ProfileDTO> loader) {
		super(context, loader);
	}
}
