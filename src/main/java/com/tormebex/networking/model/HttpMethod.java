/*
 * Lists the four HTTP verbs that a request model can carry.
 */
package com.tormebex.networking.model;

public enum HttpMethod {
  GET, POST, PUT, DELETE
}
