/*
 * Base screen for choosing a person from a paged search list. Subclasses supply the list adapter,
 * the page loader, the row click handler and how to start login. onCreate lays out the header,
 * search bar and list, then stores a fresh advanced-search ProfileCriteriaDTO in the shared
 * CdaAppData instance. Without credentials it hands off to login; otherwise it asks the paging
 * toolbar for the first page, or shows an alert when there is no data connection. The find button
 * writes the typed name into that same shared criteria object and requests the first page again.
 */
package com.beldaro.cda.android.app;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.beldaro.acord.constants.CDAConstants;
import com.beldaro.acord.model.shared.ProfileCriteriaDTO;
import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.view.ViewUtils;
import com.beldaro.alc.widget.AbsArrayPagingListLoader;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.cda.android.R;
import com.beldaro.cda.android.widget.ProfilePagingListView;

public abstract class AbsSelectProfileActivity extends AppSessionActivity
{
   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);

      // header
      setContentView(R.layout.cda_select_profile);
      // findViewById only sees views after setContentView above, so the title is set after it;
      // subclasses change the text by overriding newHeaderTitle.
      initTitleTextView(newHeaderTitle());

      // search bar
      initFindPanel();

      // result list view
      pagingListView = (ProfilePagingListView) findViewById(R.id.list_result);
      pagingListView.setAdapter(newListAdapter());
      pagingListView.setLoader(newLoader());
      pagingListView.setOnItemClickListener(newOnItemClickListener());

      // profile criteria
      initProfileCriteria();

      // redirect if not logged in
      if (null == ((CdaAppData)CdaAppData.getInst()).getCredentials(this)) { startLoginActivityForResult(); }
      else // if logged in
      {
         // Reached only with credentials. Offline, no page is requested and the list stays empty
         // until the find button is pressed, which requests a page with no connection check.
         if (NetworkUtil.isDataConnectionAvailable(this))
         {
            pagingListView.getPagingToolBar().firstPage();
         }
         else
         {
            DialogUtils.newMessageAlertDialog(this, "No network connection.  Please connect and try again", true).show();
         }
      }
   }

   protected ProfilePagingListView pagingListView;
   protected abstract ListAdapter newListAdapter();
   protected abstract AbsArrayPagingListLoader<ProfileDTO> newLoader();
   protected abstract AdapterView.OnItemClickListener newOnItemClickListener();
   /**
    * Called from onCreate when CdaAppData returns no credentials; in that case onCreate requests
    * no page itself.
    */
   protected abstract void startLoginActivityForResult();

   protected String newHeaderTitle()
   {
      return "Choose a Person";
   }

   protected void initTitleTextView(String title)
   {
      TextView titleView = (TextView) findViewById(R.id.txt_title);
      titleView.setText(title);
   }

   protected void initFindPanel()
   {
      // click [find]
      Button btnFind = (Button) findViewById(R.id.btn_find);
      btnFind.setOnClickListener(new View.OnClickListener()
      {
         public void onClick(View v)
         {
            ViewUtils.hideSoftInputFromWindow(v);
            EditText fldFind = (EditText) findViewById(R.id.fld_find);
            // This is the object stored by initProfileCriteria during onCreate; it is changed in
            // place, not replaced.
            ProfileCriteriaDTO criteria = (ProfileCriteriaDTO) CdaAppData.getInst().getProfileCriteria();
            criteria.setName(fldFind.getText().toString());
            // Every other text field is blanked so only the typed name is carried in the criteria;
            // the search type stays ADVANCED as set at creation.
            criteria.setAll("");
            criteria.setTag("");
            criteria.setExactTag("");
            criteria.setNote("");
            criteria.setDescription("");
            criteria.setPhoneNumber("");
            criteria.setFaxNumber("");
            criteria.setEmail("");
            criteria.setWebsite("");
            criteria.setAddress("");
            criteria.setAddressCity("");
            criteria.setAddressState("");
            criteria.setAddressZipCode("");
            criteria.setRelationshipType("");
            criteria.setCompanyName("");
            criteria.setGroup("");
            criteria.setFilterByFirstLetterProperty(null);

            // cause a search
            pagingListView.getPagingToolBar().firstPage();
         }
      });
   }

   /**
    * Replaces whatever criteria CdaAppData held, each time this screen is created.
    */
   protected void initProfileCriteria()
   {
      ProfileCriteriaDTO profileCriteria = new ProfileCriteriaDTO();
      profileCriteria.setSearchType(CDAConstants.SearchType.ADVANCED);
      ((CdaAppData)CdaAppData.getInst()).setProfileCriteria(profileCriteria);
   }
}
