/*
 * Adapts Gson to the ObjectMapper contract. Gson's JsonIOException and JsonSyntaxException become
 * the checked mapper exceptions, with the Gson error kept as the cause.
 */
package com.tormebex.mapper.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.tormebex.mapper.ObjectMapper;
import com.tormebex.mapper.exceptions.DeserializationMapperException;
import com.tormebex.mapper.exceptions.SerializationMapperException;

/**
 * Gson implementation of {@link ObjectMapper}
 */
public final class GsonObjectMapper implements ObjectMapper {

  private final Gson gson;

  /**
   * Construct a GsonObjectMapper
   * @param gson {@link Gson} instance used for mapping
   */
  public GsonObjectMapper(final Gson gson) {
    this.gson = gson;
  }

  @Override
  public String serialize(Object obj) throws SerializationMapperException {
    try {
      // Other runtime exceptions thrown by Gson are not caught and pass through unchanged.
      return gson.toJson(obj);
    } catch (JsonIOException | JsonSyntaxException e) {
      throw new SerializationMapperException("Failure serializing object", e);
    }
  }

  @Override
  public <T> T deserialize(String json, Class<T> clazz) throws DeserializationMapperException {
    try {
      // A null json string yields null. Malformed text surfaces as DeserializationMapperException.
      return gson.fromJson(json, clazz);
    } catch (JsonIOException | JsonSyntaxException e) {
      throw new DeserializationMapperException("Could not deserializeObject", e);
    }
  }

}
