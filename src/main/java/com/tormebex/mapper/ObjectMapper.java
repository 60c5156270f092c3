package com.tormebex.mapper;

import com.tormebex.mapper.exceptions.DeserializationMapperException;
import com.tormebex.mapper.exceptions.SerializationMapperException;

/**
 * Interface used to allow object mapping
 */
public interface ObjectMapper {

  /**
   * Serialize a class instance into a {@link String}
   * @param obj Object to be serialized
   * @return A {@link String} reference of the {@link Object}
   * @throws SerializationMapperException If there is a mapping error
   */
  String serialize(Object obj) throws SerializationMapperException;

  /**
   * Deserialize a {@link String} into a class instance.
   * @param <T> Generic class to be converted to.
   * @param json Json input
   * @param clazz Class type the json will be mapped into
   * @return A Object instance of type {@link Class}
   * @throws DeserializationMapperException If there is a mapping error
   */
  <T> T deserialize(String json, Class<T> clazz) throws DeserializationMapperException;
}
