/*
 * Contract for a fragment that loads app profiles and passes the one the user picks to a listener.
 */
package com.beldaro.smalc.app.prfl;

import com.beldaro.smob.model.shared.appBldr.AppProfileDTO;

public interface AppPrflFrgmtIntf 
{
  public interface OnSlctAppPrflLstnr
  {
    public void onSlct(AppProfileDTO prfl);
  }

  public void load();  
  public OnSlctAppPrflLstnr getOnSlctAppPrflLstnr();
  public void setOnSlctAppPrflLstnr(OnSlctAppPrflLstnr onSlctAppPrflLstnr);

} // end AppPrflFrgmtIntf
