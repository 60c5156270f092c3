/*
 * Implements the store on Android SharedPreferences, turning objects into strings with an
 * ObjectMapper on write and parsing them back on read. Each write opens its own editor and saves
 * with apply, so every call is a separate edit and the write to disk is asynchronous.
 */
package com.tormebex.util.preferences;

import android.content.SharedPreferences;

import com.tormebex.mapper.ObjectMapper;
import com.tormebex.mapper.exceptions.DeserializationMapperException;
import com.tormebex.mapper.exceptions.SerializationMapperException;

@Deprecated
public final class SharedPreferencesStore implements PreferenceStore {
  private final SharedPreferences prefs;
  private final ObjectMapper mapper;

  public SharedPreferencesStore(SharedPreferences prefs, ObjectMapper mapper) {
    this.prefs = prefs;
    this.mapper = mapper;
  }

  @Override
  public final <T> void put(String key, T object) throws SerializationMapperException {
    // Serialization runs before the editor is used, so a SerializationMapperException leaves the
    // stored value unchanged.
    prefs.edit().putString(key, mapper.serialize(object)).apply();
  }

  @Override
  public final void putString(String key, String value) {
    prefs.edit().putString(key, value).apply();
  }

  @Override
  public final void putInt(String key, int value) {
    prefs.edit().putInt(key, value).apply();
  }

  @Override
  public final void putBoolean(String key, boolean value) {
    prefs.edit().putBoolean(key, value).apply();
  }

  @Override
  public final boolean contains(String key) {
    return prefs.contains(key);
  }

  @Override
  public final void remove(String key) {
    prefs.edit().remove(key).apply();
  }

  @Override
  public final <T> T get(String key, Class<T> clazz) throws DeserializationMapperException {
    // When the key is missing, an empty string is passed to the mapper.
    Object value = mapper.deserialize(prefs.getString(key, ""), clazz);
    // The cast is unchecked, so a stored value of the wrong type fails with a ClassCastException
    // at the caller, not here.
    return value == null ? null : (T) value;
  }

  @Override
  public final String getString(String key, String defaultValue) {
    return prefs.getString(key, defaultValue);
  }

  @Override
  public final int getInt(String key) {
    // A missing key reads as 0.
    return prefs.getInt(key, 0);
  }

  @Override
  public final boolean getBoolean(String key) {
    // A missing key reads as true, so an unset flag counts as true.
    return prefs.getBoolean(key, true);
  }
}
