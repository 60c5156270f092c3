/*
 * Lazily builds one shared Gson with HTML escaping turned off and one GsonObjectMapper around it.
 */
package com.tormebex.mapper.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tormebex.mapper.ObjectMapper;
import com.tormebex.mapper.gson.GsonObjectMapper;

import java.util.logging.Logger;

public class MapperProvider {

  private static Logger logger = Logger.getLogger(MapperProvider.class.getName());

  private static GsonObjectMapper objectMapper;

  private static Gson gson;

  private static final GsonBuilder gsonBuilder;
  static {
    gsonBuilder = new GsonBuilder();
    // Without this, Gson writes characters such as < and = as unicode escape sequences.
    gsonBuilder.disableHtmlEscaping();
  }

  private MapperProvider() { }

  public static ObjectMapper getObjectMapper() {
    if(objectMapper == null) {
      // Wraps the same Gson that getGson returns, so both paths share its settings.
      objectMapper = new GsonObjectMapper(getGson());
    }
    return objectMapper;
  }

  public static Gson getGson() {
    if(gson == null) {
      gson = gsonBuilder.create();
    }
    return gson;
  }
}
