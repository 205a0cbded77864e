/*
 * Contract each request meets: its HTTP verb, its content type, and writing its body to a stream.
 */
package uk.co.welsarex.models.apiv3.requests;

import java.io.IOException;
import java.io.OutputStream;

import uk.co.welsarex.models.apiv3.HttpContentType;

public interface IRequest {
	HttpRequestMethod method();
	HttpContentType contentType();
	void body(final OutputStream outputStream) throws IOException;
}
