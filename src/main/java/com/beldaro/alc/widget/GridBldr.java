/*
 * Lays out items as a grid in a TableLayout. bind waits for the table's first global layout so its
 * measured width is known. bldLayout then works out how many fixed-width cells fit in a row, wraps
 * each subclass-built item view in a padded, centred container and fills TableRows left to right.
 * Items must be set with setItems before that first layout, because the build runs once and reads
 * the list at that moment. A tap on a cell passes its index and item to the LinearLayoutBuilder0
 * click listener, if one is set.
 */
package com.beldaro.alc.widget;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.beldaro.alc.app.LogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class GridBldr<T> {

    private final static String LOG_TAG = LogUtil.makeLogTag(GridBldr.class);
	protected Context context;
	protected TableLayout parentView;
	protected List<View> itemViews = new ArrayList<View>();
	protected LinearLayoutBuilder0.OnClickListItemListener<T> onClickLstnr;
	protected List<T> items = new ArrayList<T>();
    protected int parentWidth = -1;	
    /**
     * Padding in pixels on each side of every cell, so it counts twice in the cell width.
     */
    protected int cellPadding = 10;
    /**
     * Fixed width in pixels given to each item view.
     */
    protected int itemWidth = 100;
    
    
    
	public GridBldr(Context context) { 
		this.context = context;
	}
	
    public void bind(final TableLayout tl) {
    	
    	this.parentView = tl;
    	
        ViewTreeObserver vto = tl.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the build run once; without it every later
                // layout pass would add another full set of rows.
                tl.getViewTreeObserver()
                        .removeGlobalOnLayoutListener(this);
                bldLayout();
            }
        });
    }
    
    private void bldLayout() {
    
    	// Determine width of parent
        int parentWidth = parentView.getWidth();
        Log.d(LOG_TAG, "parentWidth: " + parentWidth);
        
        int itemCount = items.size();
        Log.d(LOG_TAG, "itemCount: " + itemCount);
        
        if (itemCount > 0) {
        	 // Determine cell width
        	 int cellWidth = itemWidth + cellPadding * 2;
             Log.d(LOG_TAG, "cellPadding: " + cellPadding);
             Log.d(LOG_TAG, "cellWidth: " + cellWidth);
             
             // A 500-pixel table with 120-pixel cells gives floor(4.17) = 4 columns. A table
             // narrower than one cell gives 0, and then every item gets its own row, because
             // colPos is at least 1 after each add.
             int colsPerRow = (int) Math.floor((double) parentWidth / cellWidth);
             Log.d(LOG_TAG, "colsPerRow: " + colsPerRow);
             
             
             // <----------- Begin building the Layout ------------>
             int colPos = 0;
             List<View> rowViews = new ArrayList<View>();
             
             // Create first row
             TableRow rowView = newRow();
             Log.d(LOG_TAG, "Started a new row");
             rowViews.add(rowView);
             
             for (int i = 0; i < itemCount; i++) {
                 final T item = (T) items.get(i);
                 // The index and item are copied into finals so each cell's listener reports its
                 // own position.
                 final int index = i;
                 
                 // Create root itemView
                 View childView = newItemView((T) items.get(i));
                 
                 // Add listener to itemView
                 childView.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) { 
                         if (onClickLstnr != null) {
                             onClickLstnr.onClick(index, item);
                         }
                     }
                 });
                 
                 // Build LayoutParams for itemView
                 LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth,
                         LinearLayout.LayoutParams.WRAP_CONTENT);
                 // The item view gets exactly itemWidth and wraps its content vertically.
                 childView.setLayoutParams(params);
                  
                 
                 // Create a container, necessary for padding and gravity
                 LinearLayout childWrapView = new LinearLayout(context);
                 childWrapView.setOrientation(LinearLayout.VERTICAL);
                 childWrapView.setPadding(cellPadding, cellPadding, cellPadding, cellPadding);
                 childWrapView.setGravity(Gravity.CENTER_HORIZONTAL);
                 
                 // Add our itemView to our wrapper
                 childWrapView.addView(childView);
                 // Add our wrapper to our row
                 rowView.addView(childWrapView);
                 Log.d(LOG_TAG, "Added view to row");
                 
                 colPos++;
                 // After colsPerRow cells the counter resets and a new row is opened and
                 // collected.
                 if (colPos >= colsPerRow) {
                     colPos = 0;
                     rowView = newRow();
                     Log.d(LOG_TAG, "Started a new row");
                     rowViews.add(rowView);
                 }
            }
             
             Log.d(LOG_TAG, "Number of rows:" + rowViews.size());
             // Add all rows to the tableLayout parent
             for (View v : rowViews) {
                 parentView.addView(v);
            }
         }
    }
	
	/**
	 * Overridable hook; every row in the grid comes from here.
	 */
	protected TableRow newRow() {
		TableRow v = new TableRow(context);
		return v;
	}

	public LinearLayoutBuilder0.OnClickListItemListener<T> getOnClickLstnr() {
		return onClickLstnr;
	}

	public void setOnClickLstnr(LinearLayoutBuilder0.OnClickListItemListener<T> onClickLstnr) {
		this.onClickLstnr = onClickLstnr;
	}

	public List<T> getItems() {
		return items;
	}

	public void setItems(List<T> items) {
		this.items = items;
	}

	protected abstract View newItemView(T item);

	public int getCellPadding() {
		return cellPadding;
	}

	/**
	 * The value is the padding on each side of a cell.
	 */
	public void setCellPadding(int cellSpacing) {
		this.cellPadding = cellSpacing;
	}

	public int getItemWidth() {
		return itemWidth;
	}

	public void setItemWidth(int itemWidth) {
		this.itemWidth = itemWidth;
	}
	
	
	
}
