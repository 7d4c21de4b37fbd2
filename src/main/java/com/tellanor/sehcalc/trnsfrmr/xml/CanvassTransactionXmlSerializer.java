/*
 * Writes a CanvassTransactionDTO as one XML element, nesting the user, target profile and form
 * response through their own serializers under the names user, targetProfile and formResp. Nested
 * parts are written only when non-null, while id, aid, type and occurrence date are always
 * written. Before writing, prepare replaces a null id or aid with -1 on the DTO itself.
 */
package com.tellanor.sehcalc.trnsfrmr.xml;

import com.tellanor.sehc.da.model.shared.CanvassTransactionConstants;
import com.tellanor.sehc.da.model.shared.CanvassTransactionDTO;
import com.tellanor.sehcalc.trnsfrmr.xml.f0.F0FormRespXmlSerializer;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class CanvassTransactionXmlSerializer implements EntityXmlSerializer<CanvassTransactionDTO>, CanvassTransactionConstants {
    private String namespace = "";
    private String rootTagName;

    public CanvassTransactionXmlSerializer(String rootTagName) {
        this.rootTagName = rootTagName;
    }

    public CanvassTransactionXmlSerializer() {
        this(CanvassTransactionDTO.class.getSimpleName());
    }

    @Override
    public void appendToSerializer(XmlSerializer serializer, CanvassTransactionDTO entity)
            throws IllegalArgumentException, IllegalStateException, IOException {
        prepare(entity);
        serializer.startTag(namespace, rootTagName);
        {
            // id
            serializer.startTag(namespace, "id");
            serializer.text(entity.getId().toString());
            serializer.endTag(namespace, "id");
            // aid
            serializer.startTag(namespace, "aid");
            serializer.text(entity.getAid().toString());
            serializer.endTag(namespace, "aid");
            // user
            if (entity.getUser() != null) {
                new UserXmlSerializer("user").appendToSerializer(serializer, entity.getUser());
            }
            // target profile
            if (entity.getTargetProfile() != null) {
                new TargetProfileXmlSerializer("targetProfile").appendToSerializer(serializer, entity.getTargetProfile());
            }
            // type
            serializer.startTag(namespace, "type");
            // Writes the enum constant's name, so type must be non-null.
            serializer.text(entity.getType().name());
            serializer.endTag(namespace, "type");
            // occurrence date
            serializer.startTag(namespace, "occurrenceDateCalTimeInMillis");
            // The occurrence time is written as its decimal millisecond value.
            serializer.text(String.valueOf(entity.getOccurrenceDateCalTimeInMillis()));
            serializer.endTag(namespace, "occurrenceDateCalTimeInMillis");
            // form response
            if (entity.getFormResp() != null) {
                new F0FormRespXmlSerializer("formResp").appendToSerializer(serializer, entity.getFormResp());
            }
        }
        serializer.endTag(namespace, rootTagName);
    }

    /**
     * Changes the passed DTO in place, so a transaction with no ids is written with id -1 and aid
     * -1 and keeps those values afterwards.
     */
    private void prepare(CanvassTransactionDTO entity) {
        if (entity.getId() == null) {
            entity.setId(-1L);
        }
        if (entity.getAid() == null) {
            entity.setAid(-1L);
        }
    }
}
