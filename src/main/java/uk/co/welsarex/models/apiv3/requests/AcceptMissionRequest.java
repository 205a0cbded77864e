/*
 * Builds the JSON body of a POST for accepting a mission: Gson serializes the token and an
 * AcceptMissionDetails built from the mission ID, and body writes the text to the stream as UTF-8.
 */
package uk.co.welsarex.models.apiv3.requests;

import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import uk.co.welsarex.models.apiv3.HttpContentType;
import uk.co.welsarex.models.apiv3.jsonDetails.AcceptMissionDetails;
import uk.co.welsarex.utilities.Log;

public class AcceptMissionRequest extends Request implements IRequest {

	public String token;
	/**
	 * Gson takes each JSON key from the field name, so renaming this field changes the key the
	 * server receives.
	 */
	AcceptMissionDetails acceptmission;

	public AcceptMissionRequest(String token, Long missionId) {
		this.token = token;
		acceptmission = new AcceptMissionDetails(missionId);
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
		Log.d("AcceptMissionReq GSON", jsonString);

		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
		writer.write(jsonString);
		writer.flush();
		// Closing the writer also closes the wrapped stream, so body can write only once per
		// stream and must be the last write.
		writer.close();
		outputStream.close();
	}
}
