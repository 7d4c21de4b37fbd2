/*
 * Writes an AddressDTO as one XML element whose children hold its fields, onto an XmlPull
 * serializer that is already inside a document. Before writing, prepare fills gaps in the DTO
 * itself, so the caller's object is changed: a null id becomes -1 and null text fields become
 * empty strings. Every child except streetNbr is always written; streetNbr appears only when set.
 */
package com.tellanor.sehcalc.trnsfrmr.xml;

import com.tellanor.sehc.da.model.shared.AddressConstants;
import com.tellanor.sehc.da.model.shared.AddressDTO;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;
import org.xmlpull.v1.XmlSerializer;

public class AddressXmlSerializer implements EntityXmlSerializer<AddressDTO>, AddressConstants {
    /**
     * The empty namespace writes elements without any namespace.
     */
    private String namespace = "";
    private String rootTagName;

    public AddressXmlSerializer(String rootTagName) {
        this.rootTagName = rootTagName;
    }

    /**
     * Defaults the element name to the DTO's simple class name, AddressDTO.
     */
    public AddressXmlSerializer() {
        this(AddressDTO.class.getSimpleName());
    }

    @Override
    public void appendToSerializer(XmlSerializer serializer, AddressDTO entity)
            throws IllegalArgumentException, IllegalStateException, IOException {
        // Must run first, because the getters below are used without null checks and id.toString()
        // needs a value.
        prepare(entity);
        serializer.startTag(namespace, rootTagName);
        {
            // id
            serializer.startTag(namespace, "id");
            serializer.text(entity.getId().toString());
            serializer.endTag(namespace, "id");
            // line 1
            serializer.startTag(namespace, "line1");
            serializer.text(entity.getLine1());
            serializer.endTag(namespace, "line1");
            // streetNbr is not defaulted in prepare, so a null number leaves the element out
            // instead of writing empty text.
            if (entity.getStreetNbr() != null) {
                serializer.startTag(namespace, "streetNbr");
                serializer.text(entity.getStreetNbr().toString());
                serializer.endTag(namespace, "streetNbr");
            }
            serializer.startTag(namespace, "route");
            serializer.text(entity.getRoute());
            serializer.endTag(namespace, "route");
            // line 2
            serializer.startTag(namespace, "line2");
            serializer.text(entity.getLine2());
            serializer.endTag(namespace, "line2");
            // city
            serializer.startTag(namespace, "city");
            serializer.text(entity.getCity());
            serializer.endTag(namespace, "city");
            // county
            serializer.startTag(namespace, "county");
            serializer.text(entity.getCounty());
            serializer.endTag(namespace, "county");
            // state
            serializer.startTag(namespace, "state");
            serializer.text(entity.getState());
            serializer.endTag(namespace, "state");
            // zip
            serializer.startTag(namespace, "zip");
            serializer.text(entity.getZip());
            serializer.endTag(namespace, "zip");
        }
        serializer.endTag(namespace, rootTagName);
    }

    /**
     * Changes the passed DTO in place. For example, an address with a null id and a null city is
     * written with id -1 and an empty city element, and the DTO keeps those values afterwards.
     */
    private void prepare(AddressDTO entity) {
        if (entity.getId() == null) {
            entity.setId(-1L);
        }
        entity.setLine1(StringUtils.defaultString(entity.getLine1()));
        entity.setRoute(StringUtils.defaultString(entity.getRoute()));
        entity.setLine2(StringUtils.defaultString(entity.getLine2()));
        entity.setCity(StringUtils.defaultString(entity.getCity()));
        entity.setCounty(StringUtils.defaultString(entity.getCounty()));
        entity.setState(StringUtils.defaultString(entity.getState()));
        entity.setZip(StringUtils.defaultString(entity.getZip()));
    }
}
