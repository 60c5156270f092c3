/*
 * Declares the ID scalar, whose values generated code holds as java.lang.String.
 */
package com.tormebex.gamerepo.type;

import com.apollographql.apollo.api.ScalarType;

/**
 * Custom type declaration
 */
public enum  CustomType implements ScalarType {
  ID {
    @Override
    public String typeName() {
      return "ID";
    }

    @Override
    public String className() {
      return "java.lang.String";
    }
  };
}
