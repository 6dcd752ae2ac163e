/*
 * A lazily created shared instance offers two steps that a caller chains to parse a reply: the
 * response body becomes text, then the text becomes a JSON object.
 */
package com.jallatro.downupdate;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class DataManager {
	private static DataManager dataManager = null;

	public static DataManager getIntance() {
		if (dataManager == null) {
			dataManager = new DataManager();
		}
		return dataManager;
	}

	public String httpResponseToString(HttpResponse httpResponse) throws IOException {
		// UTF-8 is used only when the response declares no charset of its own, and reading the
		// body consumes it.
		return EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
	}

	public JSONObject stringToJSONJsonObject(String data) throws JSONException {
		return new JSONObject(data);
	}
}
