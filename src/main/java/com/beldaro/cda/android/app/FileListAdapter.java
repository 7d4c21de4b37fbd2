/*
 * Adapts a list of file metadata records to list rows, each showing the file's icon and name. The
 * constructor copies the given records in one at a time. getView inflates a fresh row for each
 * position and loads the icon bitmap from the record's icon URL, falling back to a transparent
 * image if loading throws. A drawable list is kept with its own getter and setter.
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

import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.alc.widget.WidgetUtils;
import com.beldaro.cda.android.R;

import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends ArrayAdapter<FileMetadataDTO>
{
   private static final String TAG = "cda.FileListAdapter";
   private Context context;
   private List<Drawable> fileDrawables;

   public FileListAdapter(Context context, List<FileMetadataDTO> files)
   {
      // getView below inflates its own layout, so the -1 resource id never reaches a row it
      // builds.
      super(context, -1);
      this.fileDrawables = new ArrayList<Drawable>();
      this.context = context;
      // Resolves to the list overload below, which adds each record through the superclass
      // single-item add; a null list throws.
      this.add(files);
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent)
   {
      final FileMetadataDTO file = this.getItem(position);
      final LayoutInflater inflator = LayoutInflater.from(context);
      final View view = inflator.inflate(R.layout.cda_file_list_item, null);
      final ImageView imageView = (ImageView)view.findViewById(R.id.img1);

      try
      {
         imageView.setImageBitmap(WidgetUtils.getImageBitmap(file.getIconUrl()));
      }
      catch (Exception e)
      {
         Log.e(TAG, e.getMessage(), e);
         imageView.setImageResource(R.drawable.alc_transparent32);
      }

      final TextView titleTextView = (TextView)view.findViewById(R.id.txt_file_name);
      titleTextView.setText(file.getName());

      return view;
   }

   /*
    * Add
    */

   public void add(List<FileMetadataDTO> files)
   {
      for (FileMetadataDTO f : files) { this.add(f); }
   }

   /*
    * File Drawables
    */

   public void setFileDrawables(List<Drawable> fileDrawables)
   { this.fileDrawables = fileDrawables; }

   public List<Drawable> getFileDrawables()
   { return fileDrawables; }
}
