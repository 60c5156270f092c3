/*
 * Converter that wraps a URL string in an ExposedAction of type
 * EXTERNAL_NAVIGATION_WITH_CONFIRMATION whose target is that URL.
 */
package com.tormebex.util.exposed;

import com.tormebex.util.converter.Converter;
import com.tormebex.util.model.ActionType;
import com.tormebex.util.model.ExposedAction;

public final class ExternalNavigationFactory implements Converter {
  @Override
  public final Object create(Object value) {
    // The input must be a String; any other type fails here with a ClassCastException.
    String url = (String) value;
    ExposedAction.Builder builder = new ExposedAction.Builder();
    builder.type = ActionType.EXTERNAL_NAVIGATION_WITH_CONFIRMATION;
    builder.target = url;
    return builder.build();
  }
}
