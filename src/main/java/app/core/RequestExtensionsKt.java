/*
 * Returns a copy of the request, built through newBuilder, whose body is replaced by a StubBody
 * that carries only the original content type and content length.
 */
package app.core;

public abstract class RequestExtensionsKt {
    public static final HttpResponse rebuildRequest(HttpResponse request) {
        Checks.checkParameter(request, "<this>");
        StubBody body = new StubBody(
                request.body().contentType(),
                request.body().contentLength()
        );
        return request.newBuilder().body(body).build();
    }
}
