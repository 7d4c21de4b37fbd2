/*
 * Maps users between the database User and UserDTO, copying only the two ids, and writes a UserDTO
 * list to an XML string. The database ssId becomes the DTO id and the database id becomes the DTO
 * aid; transformToDbObj reverses this.
 */
package com.tellanor.sehcalc.trnsfrmr;

import android.util.Xml;

import com.tellanor.sehc.da.model.shared.UserDTO;
import com.tellanor.sehcalc.db.model.User;
import com.tellanor.sehcalc.trnsfrmr.xml.EntityListXmlSerializer;
import com.tellanor.sehcalc.trnsfrmr.xml.UserXmlSerializer;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

public class UserTransformer {
    public static UserDTO transformToDto(User obj) {
        UserDTO newObj = new UserDTO();
        newObj.setId(obj.getSsId());
        newObj.setAid(obj.getId());
        return newObj;
    }

    /**
     * Keeps the input order; an empty list gives an empty result.
     */
    public static List<UserDTO> transformToDto(List<User> objs) {
        List<UserDTO> result = new ArrayList<UserDTO>();
        for (User obj : objs) {
            result.add(transformToDto(obj));
        }
        return result;
    }

    public static User transformToDbObj(UserDTO obj) {
        User newObj = new User();
        newObj.setId(obj.getAid());
        newObj.setSsId(obj.getId());
        return newObj;
    }
    
    /**
     * Writes a UTF-8 standalone document with a list root holding one UserXmlSerializer element
     * per user. endDocument closes open tags and flushes before the writer is read.
     */
    public static String toXmlString(List<UserDTO> objs) throws IllegalArgumentException, IllegalStateException, IOException {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        serializer.setOutput(writer);
        serializer.startDocument("UTF-8", true);
        new EntityListXmlSerializer<UserDTO>(new UserXmlSerializer()).
                appendToSerializer(serializer, objs);
        serializer.endDocument();
        return writer.toString();
    }
}
