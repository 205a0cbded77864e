/*
 * Four HTTP verbs; value() returns each one's text, the same as name().
 */
package uk.co.welsarex.models.apiv3.requests;

public enum HttpRequestMethod {
		GET, POST, PUT, DELETE;

		public String value() {
				// The empty default is returned only for a constant without a case.
				String result = "";

				switch (this) {
						case GET:
								result = "GET";
								break;

						case POST:
								result = "POST";
								break;

						case PUT:
								result = "PUT";
								break;

						case DELETE:
								result = "DELETE";
								break;
				}

				return result;
		}
}
