/*
 * A protobuf lite builder that sets latitude and longitude on the LatLng message it wraps.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.type.LatLng;

public final
class LatLngBuilder extends GeneratedMessageLite.Builder implements LatLngSource {
	public final void setLatitude2(double d) {
		// copyOnWrite makes the builder's instance its own mutable copy before the setter changes
		// it.
		this.copyOnWrite();
		((LatLng) this.instance).setLatitude(d);
	}

	public final void setLongitude2(double d) {
		this.copyOnWrite();
		((LatLng) this.instance).setLongitude(d);
	}

	public
	LatLngBuilder(GeneratedMessageLite defaultInstance) {
		super(defaultInstance);
	}
}
