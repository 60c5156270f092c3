/*
 * Request model that is created only through its nested Builder, whose private constructor copies
 * each builder field into the request. Only the url has a getter.
 */
package com.tormebex.networking.model;

import java.util.HashMap;
import java.util.Map;

public final class HttpRequest {
  private String url;
  private HttpMethod method;
  private Map<String, String> headers;
  private String body;
  private Object tag;

  public final static class Builder {
    /**
     * Only url is public; the other builder fields are package-private, so code in another
     * package, such as RequestFactory, can set only the url.
     */
    public String url;

    HttpMethod method;
    Map<String, String> headers = new HashMap<>();
    String body;
    Object tag;

    public final HttpRequest build() {
      return new HttpRequest(this);
    }
  }

  private HttpRequest(Builder builder) {
    this.method = builder.method;
    // Takes the builder's map itself, not a copy, so a Builder reused after build shares its
    // headers with this request.
    this.headers = builder.headers;
    this.url = builder.url;
    this.body = builder.body;
    tag = builder.tag;
  }

  private HttpRequest() {
  }

  public final String getUrl() {
    return url;
  }
}
