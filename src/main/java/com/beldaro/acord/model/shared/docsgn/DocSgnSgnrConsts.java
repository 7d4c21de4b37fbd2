package com.beldaro.acord.model.shared.docsgn;

import com.beldaro.acord.model.shared.docsgn.api.dto.Signer;

/**
 * Defines constants for a signer
 *
 */
public interface DocSgnSgnrConsts
{
   String    COLOR_SGND = "#008400";
   String    COLOR_NXT  = "#0066CC";
   String    COLOR_WT   = "#8E8E8E";
   /**
    * Interface fields are implicitly public static final.
    */
   static int MAX_SZ_CLNT_USR_ID = 36;
   /**
    * Allows only ASCII letters, digits, hyphens and underscores, at least one character. An empty
    * id fails.
    */
   static String REGEX_CLNT_USR_ID = "^[a-zA-Z0-9\\-_]+$";
   class Utils
   {
      public static Signer.Status toApiStatus(DocSgnSgnrStat stat )
      {
         Signer.Status status;
         // A null stat throws NullPointerException here. The default branch returns null only for
         // a constant that has no case above.
         switch(stat)
         {
            case NA:
               status = Signer.Status.NA;
               break;
            case NXT:
               status = Signer.Status.NEXT;
               break;
            case SGND:
               status = Signer.Status.SIGNED;
               break;
            case WT:
               status = Signer.Status.WAITING;
               break;
            default:
               status = null;
               break;
         }

         return status;
      } // method toApiStatus
   } // class Utils

   /**
    * The maximum size of an email address
    */
   static int MAX_SIZE_EML_ADDR = 255;

   /**
    * The label to use for email address
    */
   String LBL_EML_ADDR = "Email Address";

   /**
    * The maximum size of a name
    */
   static int MAX_SIZE_NM = 255;

   /**
    * The label to use for name
    */
   String LBL_NM = "Name";

   
} // interface DocSgnSgnrConsts
