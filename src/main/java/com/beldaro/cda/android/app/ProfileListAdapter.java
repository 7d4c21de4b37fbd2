/*
 * Adapts a list of profiles to list rows showing an image, the contact's name and the company.
 * Images come from a separate drawable list matched to items by position, which the owner fills
 * through setProfileDrawables or by changing the list that getProfileDrawables returns.
 */
package com.beldaro.cda.android.app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.cda.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for ProfileDTO items, showing a drawable, the contact name and the company.
 *
 */
public class ProfileListAdapter extends ArrayAdapter<ProfileDTO> {
    
    private static final String TAG = "cda.ProfileListAdapter";
    
	private Context context;
	private List<Drawable> profileDrawables = new ArrayList<Drawable>();
	
	public ProfileListAdapter(Context context, List<ProfileDTO> profiles) {
		// Passes -1 as the layout resource because getView inflates its own row layout.
		super(context, -1);		
		this.context = context;
		
		add(profiles);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ProfileDTO profile = getItem(position);
		
		LayoutInflater inflator=LayoutInflater.from(context);
	
		//view is inflated with the cda_profile_list_item.xml layout
		View view = inflator.inflate(R.layout.cda_profile_list_item, null);
		
		final ImageView imageView = (ImageView) view.findViewById(R.id.img1);
		
		try {
			// If the drawable list is shorter than the items, get throws, and the catch shows the
			// transparent image just as it does for a null entry.
			final Drawable d = profileDrawables.get(position);
			
			if (d != null) {
				imageView.setImageDrawable(d);
			}
			else {
				imageView.setImageResource(R.drawable.alc_transparent32);
			}
		}
		catch (Exception e) {				
			Log.e(TAG, e.getMessage(), e);
			imageView.setImageResource(R.drawable.alc_transparent32);
		}
		
		final TextView titleTextView = (TextView) view.findViewById(R.id.txt_title);
		titleTextView.setText(profile.getContact().getName());

		final TextView subTitleTextView = (TextView) view.findViewById(R.id.txt_content);
		subTitleTextView.setText(profile.getContact().getCompany());

		return view;
	}
	
	public void add(List<ProfileDTO> profiles) {
		
		// Adds each profile in order, so positions follow the given list; an empty list adds
		// nothing.
		for (ProfileDTO p : profiles) {
			add(p);
		}
	}
	
	/**
	 * Sets the drawables shown for the profiles, matched by list position.
	 */
	public void setProfileDrawables(List<Drawable> profileDrawables) {
		// The given list itself is kept, so later changes the caller makes to it show up in the
		// rows.
		this.profileDrawables = profileDrawables;
	}
	
	/**
	 * 
	 * Returns the drawables shown for the profiles, matched by list position.
	 * 
	 */
	public List<Drawable> getProfileDrawables() {
		return profileDrawables;
	}
	
}
