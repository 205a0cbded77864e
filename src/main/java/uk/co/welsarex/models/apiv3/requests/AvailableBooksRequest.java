/*
 * Builds a POST body holding only the token, which Gson turns into JSON and body writes to the
 * stream as UTF-8.
 */
package uk.co.welsarex.models.apiv3.requests;

import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import uk.co.welsarex.models.apiv3.HttpContentType;
import uk.co.welsarex.utilities.Log;

public class AvailableBooksRequest extends Request implements IRequest {

	public String token;

	public AvailableBooksRequest(String token) {
		this.token = token;
	}

	@Override
	public HttpRequestMethod method() {
		return HttpRequestMethod.POST;
	}

	@Override
	public HttpContentType contentType() {
		return HttpContentType.JSON;
	}

	@Override
	public void body(final OutputStream outputStream) throws IOException {
		// With Gson's default settings a null field is dropped, so a null token gives the body {}
		// rather than {"token":null}.
		String jsonString = new Gson().toJson(this);
		Log.d("AvailableBooksReq GSON", jsonString);

		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
		writer.write(jsonString);
		// Flush hands the buffered characters to the stream before the writer and stream are
		// closed.
		writer.flush();
		writer.close();
		outputStream.close();
	}
}
