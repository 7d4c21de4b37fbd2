package com.beldaro.acord.model.shared.docsgn;

import com.beldaro.acord.model.shared.AccountDTO;
import com.beldaro.acord.model.shared.EmlDTO;
import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.acord.model.shared.FileMetadataType;
import com.beldaro.acord.model.shared.ILongId;
import com.beldaro.acord.model.shared.docovl.DocOvlDocDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The DocSgnRqstDTO class is meant to be used to transfer information back and forth between the client
 * and server.
 */
public class DocSgnRqstDTO implements Serializable, ILongId
{
   /**
    * Changing this value makes instances serialized under the old value fail to deserialize.
    */
   private static final long serialVersionUID = -2047301999716404673L;

   /**
    * Returns true only when fileType exactly and case-sensitively matches the name of one of
    * DocSgnRqstConsts.SRC_FILE_TYPES. A null or unknown type returns false.
    */
   public static boolean isVldSrcType( final String fileType )
   {
      for ( final FileMetadataType fileTypeEnum : DocSgnRqstConsts.SRC_FILE_TYPES )
      {
         // Compares against the enum constant's name(), so callers must pass the constant name
         // rather than any label.
         if ( fileTypeEnum.name().equals( fileType ) ) { return true; }
      } // for

      return false;
   } // method

   /**
    * {@link AccountDTO} that this {@link DocSgnRqstDTO} belongs to.
    */
   private AccountDTO             acct;

   /**
    * Message shown after a signature is submitted.
    */
   private String                 aftrSbmtSigMsg;
   /**
    * Flag for whether its considered "trashed"
    */
   private boolean                arch;

   /**
    * The method by which this {@link DocSgnRqstDTO} was created.
    */
   private DocSgnRqstConsts.CrtnMthd crtnMthd;

   /**
    * Time provided by the creator for when the {@link DocSgnRqstDTO} should expire
    */
   private String                 expDateStr;

   /**
    * User defined name for this {@link DocSgnRqstDTO}
    */
   private String                 name;

   /**
    * Email to issue when this {@link DocSgnRqstDTO} is completed
    */
   private EmlDTO                 onCmplEml;

   /**
    * The overlay document.
    */
   private DocOvlDocDTO           ovlDoc;

   /**
    * Reference identifier
    */
   private String                 refId;

   /**
    * The response for this sign request.
    */
   private DocSgnRespDTO          resp;

   /**
    * Email to issue to request signatures.
    */
   private EmlDTO                 rqstEml;

   /**
    * Signers
    */
   private List<DocSgnSgnrDTO>    sgntrs;

   /**
    * The status of this {@link DocSgnRqstDTO}; defaults to {@link DocSgnRqstConsts.Stat#DFT}.
    */
   private DocSgnRqstConsts.Stat  stat = DocSgnRqstConsts.Stat.DFT;

   /**
    * The source file to include in the {@link DocSgnRqstDTO}
    */
   private FileMetadataDTO        srcFile;

   /**
    * Information for the source file to include in the {@link DocSgnRqstDTO}
    */
   private List<DocSgnSrcFileInfoDTO> srcFileInfos;

   /**
    * The target folder of the {@link DocSgnRqstDTO}
    */
   private FileMetadataDTO           trgtFldr;

   /**
    * the date of creation in milliseconds
    */
   private Long                   crtTsMs;

   /**
    * the date of sending in milliseconds
    */
   private Long                   sndTsMs;

   /**
    * Whether payment is accepted
    */
   private boolean                acptPymt;

   /**
    * Repository identifier
    */
   private Long                   id = -1L;

   /**
    * Returns -1 until an id is assigned, and null if setId(null) was called.
    */
   @Override
   public Long getId()
   {
      return id;
   } // method getId

   @Override
   public void setId( final Long id )
   {
      this.id = id;
   } // method setId

   public DocOvlDocDTO getOvlDoc()
   {
      return ovlDoc;
   } // method getOvlDoc

   public void setOvlDoc( final DocOvlDocDTO ovlDoc )
   {
      this.ovlDoc = ovlDoc;
   } // method setOvlDoc

   public FileMetadataDTO getSrcFile()
   {
      return srcFile;
   } // method getSrcFile

   public void setSrcFile( final FileMetadataDTO srcFile )
   {
      this.srcFile = srcFile;
   } // method setSrcFile

   public FileMetadataDTO getTrgtFldr()
   {
      return trgtFldr;
   } // method getTrgtFldr

   public void setTrgtFldr( final FileMetadataDTO trgtFldr )
   {
      this.trgtFldr = trgtFldr;
   } // method setTrgtFldr

   public boolean isArch()
   {
      return arch;
   } // method isArch

   /**
    * Sets the "trashed" flag described on arch.
    */
   public void setArch( final boolean trsh )
   {
      arch = trsh;
   } // method setArch

   public AccountDTO getAcct()
   {
      return acct;
   } // method getAcct

   public void setAcct( final AccountDTO acct )
   {
      this.acct = acct;
   } // method setAcct

   /**
    * Creates an empty list on first access, so this never returns null, even after
    * setSgntrs(null). The live list is returned, so changes to it change this request.
    */
   public List<DocSgnSgnrDTO> getSgntrs()
   {
      if ( sgntrs == null )
      {
         sgntrs = new ArrayList<>();
      }

      return sgntrs;
   } // method getSgntrs

   /**
    * Stores the given list reference itself, so later changes by the caller show through here.
    */
   public void setSgntrs( final List<DocSgnSgnrDTO> sgntrs )
   {
      this.sgntrs = sgntrs;
   } // method setSgntrs

   public String getName()
   {
      return name;
   } // method getName

   public void setName( final String name )
   {
      this.name = name;
   } // method setName

   public DocSgnRespDTO getResp()
   {
      return resp;
   } // method getResp

   public void setResp( final DocSgnRespDTO resp )
   {
      this.resp = resp;
   } // method setResp

   /**
    * DFT unless setStat was called, and null if setStat(null) was called.
    */
   public DocSgnRqstConsts.Stat getStat()
   {
      return stat;
   } // method getStat

   public void setStat( final DocSgnRqstConsts.Stat stat )
   {
      this.stat = stat;
   } // method setStat

   /**
    * Null until set; unlike id, this has no default.
    */
   public Long getCrtTsMs()
   {
      return crtTsMs;
   } // method getCrtTsMs

   public void setCrtTsMs( final Long crtTsMs )
   {
      this.crtTsMs = crtTsMs;
   } // method setCrtTsMs

   public String getExpDateStr()
   {
      return expDateStr;
   } // method getExpDateStr

   public void setExpDateStr( final String expDateStr )
   {
      this.expDateStr = expDateStr;
   } // method setExpDateStr

   public Long getSndTsMs()
   {
      return sndTsMs;
   } // method getSndTsMs

   public void setSndTsMs( final Long sndTsMs )
   {
      this.sndTsMs = sndTsMs;
   } // method setSndTsMs

   public EmlDTO getRqstEml()
   {
      return rqstEml;
   } // method getRqstEml

   public void setRqstEml( final EmlDTO rqstEml )
   {
      this.rqstEml = rqstEml;
   } // method setRqstEml

   public String getRefId()
   {
      return refId;
   } // method getRefId

   public void setRefId( final String refId )
   {
      this.refId = refId;
   } // method setRefId

   public String getAftrSbmtSigMsg()
   {
      return aftrSbmtSigMsg;
   } // method getAftrSbmtSigMsg

   public void setAftrSbmtSigMsg( final String aftrSbmtSigMsg )
   {
      this.aftrSbmtSigMsg = aftrSbmtSigMsg;
   } // method setAftrSbmtSigMsg

   public boolean isAcptPymt()
   {
      return acptPymt;
   } // method isAcptPymt

   public void setAcptPymt( final boolean acptPymt )
   {
      this.acptPymt = acptPymt;
   } // method setAcptPymt

   /**
    * Creates an empty list on first access, so this never returns null. The returned list is the
    * field itself.
    */
   public List<DocSgnSrcFileInfoDTO> getSrcFileInfos()
   {
      if ( srcFileInfos == null )
      {
         srcFileInfos = new ArrayList<>();
      } // if

      return srcFileInfos;
   } // method getSrcFileInfos

   public void setSrcFileInfos( final List<DocSgnSrcFileInfoDTO> srcFileInfos )
   {
      this.srcFileInfos = srcFileInfos;
   } // method setSrcFileInfos

   public DocSgnRqstConsts.CrtnMthd getCrtnMthd()
   {
      return crtnMthd;
   } // method getCrtnMthd

   public void setCrtnMthd( final DocSgnRqstConsts.CrtnMthd crtnMthd )
   {
      this.crtnMthd = crtnMthd;
   } // method setCrtnMthd

   public EmlDTO getOnCmplEml()
   {
      return onCmplEml;
   } // method getOnCmplEml

   public void setOnCmplEml( final EmlDTO onCmplEml )
   {
      this.onCmplEml = onCmplEml;
   } // method setOnCmplEml
} // class DocSgnRqstDTO
