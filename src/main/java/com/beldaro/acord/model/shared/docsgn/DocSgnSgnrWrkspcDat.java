package com.beldaro.acord.model.shared.docsgn;

import com.beldaro.acord.model.shared.docovl.DocOvlDocDTO;

import java.io.Serializable;

/**
 * Data exchanged with client to client that reflects a docable in the work space for signing
 * 
 *
 *
 */
public class DocSgnSgnrWrkspcDat
   implements Serializable
{
   private static final long serialVersionUID = -3164918874199805886L;

   /**
    * Set independently of sgnRqst.getOvlDoc(). Nothing here keeps the two the same.
    */
   private DocOvlDocDTO    ovlDoc;
   /**
    * Defaults to false, so the workspace is editable unless set.
    */
   private boolean         rdOnly;
   private DocSgnRqstDTO  sgnRqst;
   /**
    * Null until set.
    */
   private String logoUrl;

   public DocSgnSgnrWrkspcDat()
   {
   } // constructor

   public DocOvlDocDTO getOvlDoc()
   {
      return ovlDoc;
   } // method getOvlDoc

   public void setOvlDoc( final DocOvlDocDTO ovlDoc )
   {
      this.ovlDoc = ovlDoc;
   } // method setOvlDoc

   public boolean isRdOnly()
   {
      return rdOnly;
   } // method isRdOnly

   public void setRdOnly( final boolean rdOnly )
   {
      this.rdOnly = rdOnly;
   } // method setRdOnly

   public DocSgnRqstDTO getSgnRqst()
   {
      return sgnRqst;
   } // method getSgnRqst

   public void setSgnRqst( final DocSgnRqstDTO sgnRqst )
   {
      this.sgnRqst = sgnRqst;
   } // method setSgnRqst

   public String getLogoUrl()
   {
      return logoUrl;
   } // method getLogoUrl

   public void setLogoUrl( final String logoUrl )
   {
      this.logoUrl = logoUrl;
   } // method setLogoUrl

} // class DocSgnSgnrWrkspcDat
