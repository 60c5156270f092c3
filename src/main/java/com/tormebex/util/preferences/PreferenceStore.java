/*
 * Deprecated key-value persistence contract for strings, ints, booleans and whole objects. Objects
 * are serialized by a mapper, and mapper failures surface as checked exceptions.
 */
package com.tormebex.util.preferences;

import com.tormebex.mapper.exceptions.DeserializationMapperException;
import com.tormebex.mapper.exceptions.SerializationMapperException;

@Deprecated
public interface PreferenceStore {
  <T> void put(String key, T object) throws SerializationMapperException;

  void putString(String key, String value);

  void putInt(String key, int value);

  void putBoolean(String key, boolean value);

  boolean contains(String key);

  void remove(String key);

  <T> T get(String key, Class<T> type) throws DeserializationMapperException;

  String getString(String key, String defaultValue);

  int getInt(String key);

  boolean getBoolean(String key);
}
