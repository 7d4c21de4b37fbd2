/*
 * Drives a paging toolbar for a bound loader. The constructor looks up the next and previous
 * buttons in the given layout and sends their clicks to nextPage and prevPage. Each page method
 * rewrites the offset in the loader's load config, then calls load(), so the loader reads the new
 * offset on every call. setLoader must be called before any page method; assertLoader checks this
 * only when Java assertions are enabled.
 */
package com.beldaro.alc.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.R;

public class BasePagingToolBarViewManager {
  protected Context context;
  protected Button nextButton;
  protected Button prevButton;
  protected View innerView;
  protected LinearLayout parentView;
  protected AbsPagingViewManagerLoader<?> loader;

  public BasePagingToolBarViewManager(Context context, LinearLayout parentView) {
    this.context = context;
    this.parentView = parentView;

    nextButton = (Button) parentView.findViewById(R.id.btn_next);
    nextButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        nextPage();
      }
    });

    prevButton = (Button) parentView.findViewById(R.id.btn_prev);
    prevButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        prevPage();
      }
    });
  }

  public void setDisplayMsg(String msg) {
    TextView view = (TextView) parentView.findViewById(R.id.txt_display);
    view.setText(msg);
  }

  /**
   * Moves forward by one page, for example offset 20 and limit 10 become offset 30; this method
   * does not check the new offset against the total length.
   */
  public void nextPage() {
    assertLoader();

    int offset = loader.getLoadConfig().getOffset();
    offset += loader.getLoadConfig().getLimit();
    loader.getLoadConfig().setOffset(offset);
    loader.load();
  }

  public void prevPage() {
    assertLoader();

    int offset = loader.getLoadConfig().getOffset();
    // Clamped at zero, so offset 5 with limit 10 goes to 0 rather than -5.
    offset = Math.max(0, offset - loader.getLoadConfig().getLimit());
    loader.getLoadConfig().setOffset(offset);
    loader.load();
  }

  public void lastPage() {
    assertLoader();

    // Depends on the total length from the last load result, so a result must already exist. With
    // a total of 95 and a limit of 10, the offset becomes 85, which shows the final items 85 to
    // 94.
    int offset = loader.getLoadResult().getTotalLength();
    offset = Math.max(0, offset - loader.getLoadConfig().getLimit());
    loader.getLoadConfig().setOffset(offset);
    loader.load();
  }

  public void refreshPage() {
    assertLoader();

    // Reloads with the config unchanged, so the current page is fetched again.
    loader.load();
  }

  public void firstPage() {
    assertLoader();

    int offset = 0;
    loader.getLoadConfig().setOffset(offset);
    loader.load();
  }

  protected void assertLoader() {
    assert (loader != null) : "loader is not bound.";
  }

  public Button getPrevButton() {
    return prevButton;
  }

  public Button getNextButton() {
    return nextButton;
  }

  public View getInnerView() {
    return innerView;
  }

  public void setLoader(AbsPagingViewManagerLoader<?> loader) {
    this.loader = loader;
  }

  public AbsPagingViewManagerLoader<?> getLoader() {
    return loader;
  }
}
