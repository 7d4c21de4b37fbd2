/*
 * Writes a TargetProfileCanvassNoteDTO as one XML element whose id, dateModifiedCalTimeInMillis
 * and note children are always present. Before writing, prepare changes the DTO itself, turning a
 * null id into -1 and a null note into an empty string.
 */
package com.tellanor.sehcalc.trnsfrmr.xml;

import com.tellanor.sehc.da.model.shared.TargetProfileCanvassNoteConstants;
import com.tellanor.sehc.da.model.shared.TargetProfileCanvassNoteDTO;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;
import org.xmlpull.v1.XmlSerializer;

public class TargetProfileCanvassNoteXmlSerializer
        implements EntityXmlSerializer<TargetProfileCanvassNoteDTO>, TargetProfileCanvassNoteConstants {
    private String namespace = "";
    private String rootTagName;

    public TargetProfileCanvassNoteXmlSerializer(String rootTagName) {
        this.rootTagName = rootTagName;
    }

    /**
     * Defaults the element name to the DTO's simple class name.
     */
    public TargetProfileCanvassNoteXmlSerializer() {
        this(TargetProfileCanvassNoteDTO.class.getSimpleName());
    }

    @Override
    public void appendToSerializer(XmlSerializer serializer, TargetProfileCanvassNoteDTO entity)
            throws IllegalArgumentException, IllegalStateException, IOException {
        prepare(entity);
        serializer.startTag(namespace, rootTagName);
        {
            // id
            serializer.startTag(namespace, "id");
            serializer.text(entity.getId().toString());
            serializer.endTag(namespace, "id");
            // date modified
            serializer.startTag(namespace, "dateModifiedCalTimeInMillis");
            // The modified time is written as its decimal millisecond value.
            serializer.text(String.valueOf(entity.getDateModifiedCalTimeInMillis()));
            serializer.endTag(namespace, "dateModifiedCalTimeInMillis");
            // note
            serializer.startTag(namespace, "note");
            serializer.text(entity.getNote());
            serializer.endTag(namespace, "note");
        }
        serializer.endTag(namespace, rootTagName);
    }

    /**
     * For example, a note with a null id and null text is written with id -1 and an empty note
     * element, and the DTO keeps those values afterwards.
     */
    private void prepare(TargetProfileCanvassNoteDTO entity) {
        if (entity.getId() == null) {
            entity.setId(-1L);
        }
        entity.setNote(StringUtils.defaultString(entity.getNote()));
    }
}
