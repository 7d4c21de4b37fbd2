/*
 * Serializable holder for one signer of a document sign request: email address, name, a client
 * user id, a signing status, a place in the signing order, and a link back to the owning request.
 * Its properties are plain getters and setters with no checks.
 */
package com.beldaro.acord.model.shared.docsgn;

import com.beldaro.acord.model.shared.ILongId;

import java.io.Serializable;

public class DocSgnSgnrDTO implements Serializable, ILongId
{
   private static final long serialVersionUID = 8072989992600948278L;

   @Override
   public Long getId()
   {
      return id;
   }

   @Override
   public void setId(final Long id)
   {
      this.id = id;
   }

   public DocSgnRqstDTO getRqst()
   {
      return rqst;
   }

   public String getClntUsrId()
   {
      return clntUsrId;
   }

   public void setClntUsrId(final String clntUsrId)
   {
      this.clntUsrId = clntUsrId;
   } // method setClntUsrId

   public void setRqst(final DocSgnRqstDTO rqst)
   {
      this.rqst = rqst;
   }

   public String getEmlAddr()
   {
      return emlAddr;
   }

   public void setEmlAddr(final String emlAddr)
   {
      this.emlAddr = emlAddr;
   }

   public Integer getSeq()
   {
      return seq;
   }

   public void setSeq(final Integer seq)
   {
      this.seq = seq;
   }

   public String getNm()
   {
      return nm;
   }

   public void setNm(final String nm)
   {
      this.nm = nm;
   }

   public DocSgnSgnrStat getStat()
   {
      return stat;
   }

   public void setStat(final DocSgnSgnrStat stat)
   {
      this.stat = stat;
   }

   public Boolean getSndRqstEml()
   {
      return sndRqstEml;
   }

   public void setSndRqstEml(final Boolean sndRqstEml)
   {
      this.sndRqstEml = sndRqstEml;
   } // method setSndRqstEml

   /**
    * Link to the owning request, whose signer list holds signers like this one.
    */
   private DocSgnRqstDTO          rqst;
   private String                 emlAddr;
   private String                 nm;
   /**
    * DocSgnSgnrConsts limits these ids to 36 letters, digits, hyphens or underscores, but no check
    * is made here.
    */
   private String                 clntUsrId;
   private DocSgnSgnrStat         stat;
   /**
    * Stays -1 until a repository identifier is set, the same default the request and source-file
    * DTOs use.
    */
   private Long                   id     = -1L;
   /**
    * Starts at 1; DocSgnSgnrCmprtr sorts by this first, so signers with equal values fall back to
    * name order.
    */
   private Integer                seq    = 1;
   /**
    * Boxed, so null (never set) differs from false.
    */
   private Boolean                sndRqstEml;
}
