/*
 * Bridges a Retrofit Callback to a ResponseCallback. A successful HTTP response passes its body to
 * onSuccess. An unsuccessful one is turned into a NetworkResult by the supplied converter. A
 * transport failure is logged with its URL and wrapped as NetworkResult.NetworkThrowable.
 */
package com.tormebex.networking.request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

import android.util.Log;

import com.tormebex.networking.ResponseCallback;
import com.tormebex.networking.model.NetworkResult;

import java.io.IOException;

import okhttp3.HttpUrl;

public class ApiCallback<R, E> implements Callback<R> {

  private static final String TAG = "a";

  private final ResponseCallback<R, E> callback;

  private final Converter<Response<R>, NetworkResult<E>> responseConverter;

  public ApiCallback(final ResponseCallback<R, E> callback,
      final Converter<Response<R>, NetworkResult<E>> responseConverter) {
    this.callback = callback;
    this.responseConverter = responseConverter;
  }

  @Override
  public void onResponse(final Call<R> call, final Response<R> response) {
    // isSuccessful means a status from 200 to 299. The body passed on can still be null, for
    // example with a 204.
    if (response.isSuccessful()) {
      callback.onSuccess(response.body());
    } else {
      try {
        // If conversion throws IOException, onResponseFailed receives null, so implementations
        // must handle a null error.
        callback.onResponseFailed(responseConverter.convert(response));
      } catch (final IOException ignored) {
        // The error response could not be converted
        callback.onResponseFailed(null);
      }
    }
  }

  @Override
  public void onFailure(final Call<R> call, final Throwable t) {
    // Reached when no usable response arrived, for example a connection error or a cancelled call.
    final HttpUrl url = call.request().url();
    Log.e(TAG, "Failure while performing network call to " + url, t);

    callback.onResponseFailed(new NetworkResult.NetworkThrowable(t));
  }
}
