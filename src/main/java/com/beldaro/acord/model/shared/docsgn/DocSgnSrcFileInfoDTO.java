/*
 * Records one source file of a sign request: the stored file it refers to and which version of it,
 * its position, a name, a URL and a page count. The request keeps these entries in its source-file
 * list, and each entry points back to that request through rqst.
 */
package com.beldaro.acord.model.shared.docsgn;

import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.acord.model.shared.ILongId;

import java.io.Serializable;

/**
 * Recorded information on a source file of a document sign request
 *
 */
public class DocSgnSrcFileInfoDTO implements Serializable, ILongId
{
   private static final long serialVersionUID = 7757759314568018688L;

   /**
    * Stays -1 until a repository identifier is set, matching the request and signer DTOs.
    */
   private Long              id               = -1L;
   private DocSgnRqstDTO     rqst;
   private FileMetadataDTO   refFile;
   /**
    * Version of refFile; boxed, so it stays null until set.
    */
   private Long              refFileVer;
   /**
    * A primitive that starts at -1, so an entry whose position was never set can be told apart
    * from position 0.
    */
   private int               pos           = -1;
   private String            nm;
   private String            url;
   /**
    * Boxed, so it stays null until a page count is set.
    */
   private Integer           pgCnt;

   @Override
   public Long getId()
   {
      return id;
   }

   @Override
   public void setId( final Long id )
   {
      this.id = id;
   }

   public DocSgnRqstDTO getRqst()
   {
      return rqst;
   }

   public void setRqst( final DocSgnRqstDTO rqst )
   {
      this.rqst = rqst;
   }

   public FileMetadataDTO getRefFile()
   {
      return refFile;
   }

   public void setRefFile( final FileMetadataDTO refFile )
   {
      this.refFile = refFile;
   }

   public Long getRefFileVer()
   {
      return refFileVer;
   }

   public void setRefFileVer( final Long refFileVer )
   {
      this.refFileVer = refFileVer;
   }

   public int getPos()
   {
      return pos;
   }

   public void setPos( final int pos )
   {
      this.pos = pos;
   }

   public String getNm()
   {
      return nm;
   }

   public void setNm( final String nm )
   {
      this.nm = nm;
   }

   public String getUrl()
   {
      return url;
   }

   public void setUrl( final String url )
   {
      this.url = url;
   }

   public Integer getPgCnt()
   {
      return pgCnt;
   }

   public void setPgCnt( final Integer pgCnt )
   {
      this.pgCnt = pgCnt;
   }
}
