// Stand-in for the Facebook SDK, a sign-in service that is not rebuilt here. There is no Graph
// server: a request is kept as the last one sent, and its callback completes at once.
package com.facebook;

import android.os.Bundle;

public class GraphRequest {
	public static GraphRequest lastSent = null;
	public final AccessToken accessToken;
	public final String graphPath;
	public final HttpMethod httpMethod;
	private final Callback callback;

	public interface Callback {
		void onCompleted(GraphResponse response);
	}

	public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters,
			HttpMethod httpMethod, Callback callback) {
		this.accessToken = accessToken;
		this.graphPath = graphPath;
		this.httpMethod = httpMethod;
		this.callback = callback;
	}

	public void executeAsync() {
		lastSent = this;
		callback.onCompleted(new GraphResponse());
	}
}
