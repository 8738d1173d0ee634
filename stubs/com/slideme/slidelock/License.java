// Stand-in for the SlideMe SlideLock licence client: the licence server can't be had here, so
// this one always refuses. No key, setting or date changes that.
package com.slideme.slidelock;

import android.content.Context;

import java.io.IOException;

public class License {
	public static class Rights {
	}

	public License(String name, String key, Context context) {
	}

	/** There is no licence server to ask: the answer is always empty. */
	public byte[] fetch() throws IOException {
		return new byte[0];
	}

	public void digest(byte[] response) {
	}

	/** No rights are ever granted. */
	public Rights getFullRights() {
		return null;
	}
}
