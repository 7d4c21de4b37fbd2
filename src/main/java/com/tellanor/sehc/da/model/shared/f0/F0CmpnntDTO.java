/*
 * Serializable form component holding its label, kind, required flag, position, text input
 * settings, options, collected responses and a trash flag. The kind can be set either as the enum
 * or by its constant name through getTypeStr and setTypeStr. isInput decides from the kind, using
 * the non-input list in F0CmpnntConstants, whether the component collects an answer.
 */
package com.tellanor.sehc.da.model.shared.f0;

import com.tellanor.sehc.da.model.shared.AccountDTO;
import com.tellanor.sehc.da.model.shared.ILongId;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntConstants.F0CmpnntType;

import java.io.Serializable;
import java.util.List;

public class F0CmpnntDTO implements Serializable, ILongId
{
    private static final long serialVersionUID = 4623693641294597865L;

    private Long id = -1L;
    private AccountDTO acct;
    private String label = "";
    private F0CmpnntType type;
    private boolean req;
    /**
     * Starts at -1 until setPos assigns a position.
     */
    private int pos = -1;
    private F0CmpnntInputTxtDTO inputTxt;
    /**
     * Has no default, so it stays null until setOptns is called.
     */
    private List<F0CmpnntOptnDTO> optns;
    private List<F0CmpnntRespDTO> resps;
    private boolean trash;

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public F0CmpnntType getType()
    {
        return type;
    }

    /**
     * Returns the enum constant name, e.g. "DROPDOWN_LIST", not the display description. Returns
     * null when no type is set.
     */
    public String getTypeStr()
    {
        return type == null ? null : type.name();
    }

    public void setType(F0CmpnntType type)
    {
        this.type = type;
    }

    /**
     * Null or empty input leaves the current type unchanged. Any other string must match a
     * constant name exactly, e.g. "RADIO", or valueOf throws IllegalArgumentException; the
     * description "Radio" fails.
     */
    public void setTypeStr(String typeStr)
    {
        if (typeStr != null && !typeStr.equals(""))
        {
            this.type = F0CmpnntType.valueOf(typeStr);
        }
    }

    public boolean isReq()
    {
        return req;
    }

    public void setReq(boolean req)
    {
        this.req = req;
    }

    public int getPos()
    {
        return pos;
    }

    public void setPos(int pos)
    {
        this.pos = pos;
    }

    public F0CmpnntInputTxtDTO getInputTxt()
    {
        return inputTxt;
    }

    public void setInputTxt(F0CmpnntInputTxtDTO inputTxt)
    {
        this.inputTxt = inputTxt;
    }

    public List<F0CmpnntOptnDTO> getOptns()
    {
        return optns;
    }

    public void setOptns(List<F0CmpnntOptnDTO> optns)
    {
        this.optns = optns;
    }

    public AccountDTO getAcct()
    {
        return acct;
    }

    public void setAcct(AccountDTO acct)
    {
        this.acct = acct;
    }

    public boolean isTrash()
    {
        return trash;
    }

    public void setTrash(boolean trash)
    {
        this.trash = trash;
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public List<F0CmpnntRespDTO> getResps()
    {
        return resps;
    }

    public void setResps(List<F0CmpnntRespDTO> resps)
    {
        this.resps = resps;
    }


    /**
     * True for every kind except TEXT, e.g. CHECKBOX gives true and TEXT gives false. Also true
     * while type is still null, since the list holds no null.
     */
    public boolean isInput()
    {
        return !F0CmpnntType.getNonInputTypes().contains(type);
    }
}
