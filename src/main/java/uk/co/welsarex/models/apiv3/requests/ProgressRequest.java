/*
 * Builds the POST body that uploads progress: the token and a ProgressDetails made from an app ID
 * and a list of attempts, turned into JSON by Gson and written as UTF-8.
 */
package uk.co.welsarex.models.apiv3.requests;

import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;

import uk.co.welsarex.models.apiv3.HttpContentType;
import uk.co.welsarex.models.apiv3.jsonDetails.ProgressDetails;
import uk.co.welsarex.models.dao.Attempt;
import uk.co.welsarex.utilities.Log;

/**
 * The JSON keys are token and progress; ProgressDetails wraps the app ID and the attempts list,
 * so the body grows with the number of attempts.
 */
public class ProgressRequest extends Request implements IRequest {

	String token;
	ProgressDetails progress;

	/**
	 * Nothing is serialized here; the JSON is built only when body runs.
	 */
	public ProgressRequest(String token, String appId, List<Attempt> attempts) {
		this.token = token;
		progress = new ProgressDetails(appId, attempts);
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
		String jsonString = new Gson().toJson(this);
		// The whole body, attempts included, goes to the debug log, so a long list makes a long
		// log line.
		Log.d("ProgressRequest GSON", jsonString);

		BufferedWriter writer = new BufferedWriter(
				new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
		writer.write(jsonString);
		writer.flush();
		writer.close();
		// body closes the stream, so it must be the last write and should run once per stream.
		outputStream.close();
	}
}
