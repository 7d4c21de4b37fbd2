/*
 * Writes a CnvssBlckCritrDTO as one XML element with optional accntId, locked and cnvsrIds
 * children. Unlike the other serializers, it has no prepare step and changes nothing on the DTO;
 * each child is written only when its value is non-null.
 */
package com.tellanor.sehcalc.trnsfrmr.xml;

import com.tellanor.sehc.da.model.shared.AddressDTO;
import com.tellanor.sehc.da.model.shared.CnvssBlckCritrConstants;
import com.tellanor.sehc.da.model.shared.CnvssBlckCritrDTO;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class CnvssBlckCritrDtoXmlSerializer implements EntityXmlSerializer<CnvssBlckCritrDTO>, CnvssBlckCritrConstants {
    /**
     * The empty namespace writes tags without any namespace.
     */
    private String namespace = "";
    private String rootTagName;

    public CnvssBlckCritrDtoXmlSerializer(String rootTagName) {
        this.rootTagName = rootTagName;
    }

    public CnvssBlckCritrDtoXmlSerializer() {
        this(AddressDTO.class.getSimpleName());
    }

    @Override
    public void appendToSerializer(XmlSerializer serializer, CnvssBlckCritrDTO entity)
            throws IllegalArgumentException, IllegalStateException, IOException {
        serializer.startTag(namespace, rootTagName);
        {
            // account id
            if (entity.getAccntId() != null) {
                serializer.startTag(namespace, "accntId");
                serializer.text(entity.getAccntId().toString());
                serializer.endTag(namespace, "accntId");
            }
            // locked
            if (entity.getLocked() != null) {
                serializer.startTag(namespace, "locked");
                serializer.text(entity.getLocked().toString());
                serializer.endTag(namespace, "locked");
            }
            // canvasser ids
            if (entity.getCnvsrIds() != null) {
                serializer.startTag(namespace, "cnvsrIds");
                {
                    for (Long cnvsrId : entity.getCnvsrIds()) {
                        serializer.startTag(namespace, "long");
                        serializer.text(cnvsrId.toString());
                        serializer.endTag(namespace, "long");
                    }
                }
                serializer.endTag(namespace, "cnvsrIds");
            }
        }
        serializer.endTag(namespace, rootTagName);
    }
}
