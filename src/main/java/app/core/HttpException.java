/*
 * Unchecked exception that wraps a retrofit Response, with a message such as "HTTP 404 Not Found".
 * It copies the code and message into fields, and buildMessage rejects a null response before any
 * field is read.
 */
package app.core;

import retrofit2.Response;

import java.util.Objects;

public class HttpException extends RuntimeException {
   public final int code;
   public final String message;
   public final transient Response response;

   public HttpException(Response response) {
      super(buildMessage(response));
      this.code = response.code();
      this.message = response.message();
      this.response = response;
   }

   public static String buildMessage(Response response) {
      Objects.requireNonNull(response, "response == null");
      return "HTTP " + response.code() + " " + response.message();
   }
}
