/*
 * Converts target profiles between two shapes: the flattened database model, which stores address
 * and note fields as plain columns, and the nested TargetProfileDTO with its AddressDTO and
 * TargetProfileCanvassNoteDTO. It also writes a DTO list to an XML string. Building a DTO nests
 * the flat columns into new sub-objects, and building a database object flattens them back,
 * skipping any sub-object that is null. The DTO id holds the database ssId and the DTO aid holds
 * the database id.
 */
package com.tellanor.sehcalc.trnsfrmr;

import android.util.Xml;

import com.tellanor.sehc.da.model.shared.AddressDTO;
import com.tellanor.sehc.da.model.shared.TargetProfileCanvassNoteDTO;
import com.tellanor.sehc.da.model.shared.TargetProfileDTO;
import com.tellanor.sehcalc.db.model.TargetFlattenedProfile;
import com.tellanor.sehcalc.model.helper.CalendarHelper;
import com.tellanor.sehcalc.trnsfrmr.xml.EntityListXmlSerializer;
import com.tellanor.sehcalc.trnsfrmr.xml.TargetProfileXmlSerializer;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xmlpull.v1.XmlSerializer;

public class TargetProfileTransformer {
    public static TargetProfileDTO transformToDto(TargetFlattenedProfile obj) {
        TargetProfileDTO newObj = new TargetProfileDTO();
        newObj.setId(obj.getSsId());
        newObj.setAid(obj.getId());
        newObj.setName(obj.getName());
        newObj.setPhoneNumber(obj.getPhoneNumber());
        newObj.setEmail(obj.getEmail());
        // The address is rebuilt from line1, line2, city, county, state and zip only, so its id,
        // street number and route stay unset.
        AddressDTO address = new AddressDTO();
        address.setLine1(obj.getAddressLine1());
        address.setLine2(obj.getAddressLine2());
        address.setCity(obj.getAddressCity());
        address.setCounty(obj.getAddressCounty());
        address.setState(obj.getAddressState());
        address.setZip(obj.getAddressZip());
        newObj.setAddress(address);
        // A note object is attached only when the notes text is non-null and non-empty; an empty
        // string yields no canvassNote. When a note is attached, notesDateModified must be set,
        // because its millis are read without a check.
        if (StringUtils.isNotEmpty(obj.getNotes())) {
            TargetProfileCanvassNoteDTO note = new TargetProfileCanvassNoteDTO();
            note.setNote(obj.getNotes());
            note.setDateModifiedCalTimeInMillis(obj.getNotesDateModified().getTimeInMillis());
            newObj.setCanvassNote(note);
        }
        return newObj;
    }

    public static List<TargetProfileDTO> transformToDto(List<TargetFlattenedProfile> objs) {
        List<TargetProfileDTO> result = new ArrayList<TargetProfileDTO>();
        for (TargetFlattenedProfile obj : objs) {
            result.add(transformToDto(obj));
        }
        return result;
    }

    public static TargetFlattenedProfile transformToDbObj(TargetProfileDTO obj) {
        TargetFlattenedProfile newObj = new TargetFlattenedProfile();
        newObj.setId(obj.getAid());
        newObj.setSsId(obj.getId());
        newObj.setName(obj.getName());
        newObj.setPhoneNumber(obj.getPhoneNumber());
        newObj.setEmail(obj.getEmail());
        AddressDTO address = obj.getAddress();
        if (address != null) {
            // The DTO street number and route go to the separate AddressLine1Number and
            // AddressLine1Name columns, alongside the full line1 text.
            newObj.setAddressLine1(address.getLine1());
            newObj.setAddressLine1Number(address.getStreetNbr());
            newObj.setAddressLine1Name(address.getRoute());
            newObj.setAddressLine2(address.getLine2());
            newObj.setAddressCity(address.getCity());
            newObj.setAddressCounty(address.getCounty());
            newObj.setAddressState(address.getState());
            newObj.setAddressZip(address.getZip());
        }
        TargetProfileCanvassNoteDTO canvassNote = obj.getCanvassNote();
        // Without a note, the notes text and its modified date stay unset on the new object.
        if (canvassNote != null) {
            newObj.setNotes(canvassNote.getNote());
            newObj.setNotesDateModified(CalendarHelper.toCal(canvassNote.getDateModifiedCalTimeInMillis()));
        }
        return newObj;
    }

    public static List<TargetFlattenedProfile> transformToDbObj(List<TargetProfileDTO> objs) {
        List<TargetFlattenedProfile> result = new ArrayList<TargetFlattenedProfile>();
        for (TargetProfileDTO dto : objs) {
            result.add(transformToDbObj(dto));
        }
        return result;
    }
    
    /**
     * Writes a UTF-8 standalone document with a list root holding one element per profile. The
     * text is complete only after endDocument closes open tags and flushes.
     */
    public static String toXmlString(List<TargetProfileDTO> objs) throws IllegalArgumentException, IllegalStateException, IOException {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        serializer.setOutput(writer);
        serializer.startDocument("UTF-8", true);
        new EntityListXmlSerializer<TargetProfileDTO>(new TargetProfileXmlSerializer()).
                appendToSerializer(serializer, objs);
        serializer.endDocument();
        return writer.toString();
    }
}
