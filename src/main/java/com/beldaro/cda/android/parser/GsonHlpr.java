/*
 * Supplies a Gson configured to write every byte[] as a Base64 string and to read such strings
 * back into byte arrays, instead of Gson's default JSON array of numbers. The nested adapter
 * handles both directions and is registered for the byte[] type hierarchy.
 */
package com.beldaro.cda.android.parser;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class GsonHlpr {

  public static Gson getCstmGson() {
    Gson gson = new GsonBuilder()
      .disableHtmlEscaping()
      .registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdptr())
      .create();
    return gson;
  }

  private static class ByteArrayToBase64TypeAdptr implements JsonSerializer<byte[]>, JsonDeserializer<byte[]> {

    public byte[] deserialize(
      JsonElement json, 
      Type typeOfT, 
      JsonDeserializationContext context) throws JsonParseException {
      
      return Base64.decode(json.getAsString(), Base64.DEFAULT);
    }

    public JsonElement serialize(
      byte[] src, 
      Type typeOfSrc, 
      JsonSerializationContext context) {
      
      return new JsonPrimitive(new String(Base64.encode(src, Base64.DEFAULT)));
    }
  }
}
