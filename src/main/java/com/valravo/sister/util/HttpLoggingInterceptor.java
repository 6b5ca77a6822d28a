/*
 * An OkHttp interceptor that writes each request and its response to Logger2. The amount logged
 * depends on a Level that can be changed at any time. NONE passes the call straight through. BASIC
 * logs the request line and the status line with timing. HEADERS adds every header. BODY also
 * decodes and logs the bodies, and pretty-prints JSON responses. The response body is buffered and
 * read through a clone, so the caller still receives the full body after it has been logged.
 */
package com.valravo.sister.util;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;
import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

import logging.Logger2;

public class HttpLoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Volatile because setLevel may run on another thread than intercept. intercept reads it once
     * into a local, so a single call never mixes two levels.
     */
    private volatile HttpLoggingInterceptor.Level level;

    /**
     * Returns true for any Content-Encoding other than "identity", for example "gzip". Such bodies
     * are not decoded as text.
     */
    private boolean hasEncodedBody(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Returns "HTTP/1.0" only for HTTP_1_0 and "HTTP/1.1" for every other protocol value.
     */
    private static String protocolName(Protocol protocol) {
        return protocol == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1";
    }

    public HttpLoggingInterceptor() {
        this.level = HttpLoggingInterceptor.Level.NONE;
    }

    public HttpLoggingInterceptor setLevel(HttpLoggingInterceptor.Level level) {
        // A null level is rejected here, so intercept can compare the field without a null check.
        Objects.requireNonNull(level, "level == null. Use Level.NONE instead.");
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        HttpLoggingInterceptor.Level level = this.level;
        Request request = chain.request();
        if(level == HttpLoggingInterceptor.Level.NONE) {
            return chain.proceed(request);
        } else {
            boolean logBody = level == HttpLoggingInterceptor.Level.BODY;
            // The levels are cumulative. BODY implies HEADERS, and both imply the BASIC request
            // and response lines.
            boolean logHeaders = logBody || level == HttpLoggingInterceptor.Level.HEADERS;
            RequestBody requestBody = request.body();
            boolean hasRequestBody = requestBody != null;
            Connection connection = chain.connection();
            // The connection is null when no connection is available to the chain, so the protocol
            // defaults to HTTP/1.1 for the log line.
            Protocol protocol = connection != null?connection.protocol():Protocol.HTTP_1_1;
            String requestStartMessage = "--> " + request.method() + ' ' + request.url() + ' ' + protocolName(protocol);
            if(!logHeaders && hasRequestBody) {
                // Only at BASIC is the body size appended to the start line. At higher levels it
                // appears as a Content-Length line instead. A value of -1 means the length is
                // unknown.
                requestStartMessage = requestStartMessage + " (" + requestBody.contentLength() + "-byte body)";
            }

            Logger2.print(requestStartMessage);
            if(logHeaders) {
                if(hasRequestBody) {
                    if(requestBody.contentType() != null) {
                        Logger2.log("Content-Type: " + requestBody.contentType());
                    }

                    if(requestBody.contentLength() != -1L) {
                        Logger2.log("Content-Length: " + requestBody.contentLength());
                    }
                }

                Headers headers = request.headers();
                int size = headers.size();

                for(int i = 0; i < size; ++i) {
                    String name = headers.name(i);
                    // Content-Type and Content-Length were already printed from the body above, so
                    // they are skipped here to avoid printing them twice.
                    if(!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                        if("Authorization".equalsIgnoreCase(name)) {
                            // the credential value is never written to the log
                            Logger2.print(name + ": <redacted>");
                        }else {
                            Logger2.log(name + ": " + headers.value(i));
                        }
                    }
                }

                if(logBody && hasRequestBody) {
                    if(this.hasEncodedBody(request.headers())) {
                        Logger2.log("--> END " + request.method() + " (encoded body omitted)");
                    } else {
                        Buffer buffer = new Buffer();
                        // The body is written into a separate buffer so it can be read for
                        // logging. The charset comes from the body's content type and falls back
                        // to UTF-8.
                        requestBody.writeTo(buffer);
                        Charset charset = UTF8;
                        MediaType contentType = requestBody.contentType();
                        if(contentType != null) {
                            charset = contentType.charset(charset);
                        }

                        Logger2.log("");
                        Logger2.log(buffer.readString(charset));
                        Logger2.log("--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)");
                    }
                } else {
                    Logger2.log("--> END " + request.method());
                }
            }

            long startNs = System.nanoTime();
            // The timer covers only the downstream call, not the request logging above.
            Response response = chain.proceed(request);
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
            ResponseBody responseBody = response.body();
            String bodySize = logHeaders?"":", " + responseBody.contentLength() + "-byte body";
            Logger2.log("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url() + " (" + tookMs + "ms" + bodySize + ')');
            if(logHeaders) {
                Headers headers = response.headers();
                int size = headers.size();

                for(int i = 0; i < size; ++i) {
                    Logger2.log(headers.name(i) + ": " + headers.value(i));
                }

                if(logBody && HttpHeaders.promisesBody(response)) {
                    if(this.hasEncodedBody(response.headers())) {
                        Logger2.log("<-- END HTTP (encoded body omitted)");
                    } else {
                        BufferedSource source = responseBody.source();
                        // Asking for Long.MAX_VALUE bytes buffers the whole response body in the
                        // source.
                        source.request(9223372036854775807L);
                        Buffer buffer = source.getBuffer();
                        Charset charset = UTF8;
                        MediaType contentType = responseBody.contentType();
                        if(contentType != null) {
                            charset = contentType.charset(charset);
                        }

                        // The body is skipped only when the declared length is exactly 0. An
                        // unknown length (-1) is still printed.
                        if(responseBody.contentLength() != 0L) {
                            Logger2.log("");

                            try {
                                // Tries to parse the text as a JSON object and print it with
                                // 4-space indentation. Any failure falls back to the raw text
                                // below. Both paths read a clone, so the buffered bytes stay
                                // unread for the caller.
                                Logger2.log("jsonresult   " + request.method() + "   " + (request.url()) + "   " + (new JSONObject(buffer.clone().readString(charset))).toString(4));
                            } catch (Throwable e) {
                                Logger2.log(buffer.clone().readString(charset));
                            }
                        }

                        // The reported size is the number of bytes actually buffered, not the
                        // declared Content-Length.
                        Logger2.log("<-- END HTTP (" + buffer.size() + "-byte body)");
                    }
                } else {
                    Logger2.log("<-- END HTTP");
                }
            }

            return response;
        }
    }

    /**
     * NONE through BODY is the order of increasing detail. intercept tests for NONE, HEADERS and
     * BODY by equality, so every other value logs at the BASIC amount.
     */
    public static enum Level {
        NONE,
        BASIC,
        HEADERS,
        BODY;

        private Level() {
        }
    }
}
