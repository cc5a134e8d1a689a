package app.core;

import java.util.Objects;

public class HttpException extends RuntimeException {
   public final int code;
   public final String message;
   public final transient Response2 response;

   public HttpException(Response2 response) {
      super(buildMessage(response));
      this.code = response.code();
      this.message = response.message();
      this.response = response;
   }

   public static String buildMessage(Response2 response) {
      Objects.requireNonNull(response, "response == null");
      return "HTTP " + response.code() + " " + response.message();
   }
}
