/*
 * Converts canvass transactions between the database model and the shared DTO, one at a time or as
 * lists, and writes a DTO list to an XML string. Nested users and target profiles go through
 * UserTransformer and TargetProfileTransformer. When a DTO is built, the form response is fetched
 * through CanvassTransactionHelper. When a database object is built, the form response is stored
 * as an XML string from F0FormRespTransformer. The DTO id carries the database ssId and the DTO
 * aid carries the database id, and the reverse mapping swaps them back.
 */
package com.tellanor.sehcalc.trnsfrmr;

import android.content.Context;
import android.util.Xml;

import com.tellanor.sehc.da.model.shared.CanvassTransactionDTO;
import com.tellanor.sehc.da.model.shared.TargetProfileDTO;
import com.tellanor.sehc.da.model.shared.UserDTO;
import com.tellanor.sehc.da.model.shared.f0.F0FormRespDTO;
import com.tellanor.sehcalc.db.model.CanvassTransaction;
import com.tellanor.sehcalc.helper.CanvassTransactionHelper;
import com.tellanor.sehcalc.model.helper.CalendarHelper;
import com.tellanor.sehcalc.trnsfrmr.xml.CanvassTransactionXmlSerializer;
import com.tellanor.sehcalc.trnsfrmr.xml.EntityListXmlSerializer;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

public class CanvassTransactionTransformer {
    /**
     * Needs a Context only to look up the form response by the transaction's local id. The user,
     * target profile and occurrence date are read without null checks, so they are expected to be
     * present.
     */
    public static CanvassTransactionDTO transformToDto(Context context, CanvassTransaction obj) {
        CanvassTransactionDTO newObj = new CanvassTransactionDTO();
        newObj.setId(obj.getSsId());
        newObj.setAid(obj.getId());
        UserDTO user = UserTransformer.transformToDto(obj.getUser());
        newObj.setUser(user);
        TargetProfileDTO targetProfile = TargetProfileTransformer.transformToDto(obj.getTargetFlattenedProfile());
        newObj.setTargetProfile(targetProfile);
        newObj.setType(obj.getType());
        newObj.setOccurrenceDateCalTimeInMillis(obj.getOccurrenceDate().getTimeInMillis());
        F0FormRespDTO formResp = new CanvassTransactionHelper(context).getFormRespByTransId(obj.getId());
        newObj.setFormResp(formResp);
        return newObj;
    }

    public static List<CanvassTransactionDTO> transformToDto(Context context, List<CanvassTransaction> objs) {
        List<CanvassTransactionDTO> result = new ArrayList<CanvassTransactionDTO>();
        for (CanvassTransaction obj : objs) {
            result.add(transformToDto(context, obj));
        }
        return result;
    }

    /**
     * A null user, target profile or form response is skipped, which leaves that field unset on
     * the new object.
     */
    public static CanvassTransaction transformToDbObj(CanvassTransactionDTO obj) {
        CanvassTransaction newObj = new CanvassTransaction();
        newObj.setId(obj.getAid());
        newObj.setSsId(obj.getId());
        if (obj.getUser() != null) {
            newObj.setUser(UserTransformer.transformToDbObj(obj.getUser()));
        }
        if (obj.getTargetProfile() != null) {
            newObj.setTargetFlattenedProfile(TargetProfileTransformer.transformToDbObj(obj.getTargetProfile()));
        }
        if (obj.getFormResp() != null) {
           // The checked IOException from the XML conversion is rethrown unchecked, so neither
           // this method nor the list overload declares an exception.
           try {
            newObj.setFormRespData(F0FormRespTransformer.toXmlString(obj.getFormResp()));
        } 
        catch (IOException e1) {
            throw new RuntimeException(e1);
        }
        }
        newObj.setOccurrenceDate(CalendarHelper.toCal(obj.getOccurrenceDateCalTimeInMillis()));
        newObj.setType(obj.getType());
        return newObj;
    }

    public static List<CanvassTransaction> transformToDbObj(List<CanvassTransactionDTO> objs) {
        List<CanvassTransaction> result = new ArrayList<CanvassTransaction>();
        for (CanvassTransactionDTO dto : objs) {
            result.add(transformToDbObj(dto));
        }
        return result;
    }
    
    /**
     * Builds a UTF-8 standalone document whose root is a list element wrapping one element per
     * transaction, in list order.
     */
    public static String toXmlString(List<CanvassTransactionDTO> objs) throws IllegalArgumentException, IllegalStateException, IOException {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        serializer.setOutput(writer);
        serializer.startDocument("UTF-8", true);
        new EntityListXmlSerializer<CanvassTransactionDTO>(new CanvassTransactionXmlSerializer()).
                appendToSerializer(serializer, objs);
        // endDocument closes any open tags and flushes the serializer, so the writer holds the
        // full document only after this call.
        serializer.endDocument();
        return writer.toString();
    } 
}
